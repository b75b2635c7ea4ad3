package app.observers

/** A screen that clears the views it keeps when its view goes; HostActivity shows it full screen. */
interface ClearableView {
    fun clearViews()
}
