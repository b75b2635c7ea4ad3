package app.observers

/**
 * Marks a fragment that HostActivity shows fullscreen (drawn behind the status bar).
 */
interface ClearableView
