package app.ui.common;

/**
 * When a snapping list tells its listener about the snapped position: on every scroll step, or only
 * once scrolling has settled.
 */
public enum ScrollNotifyMode {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
