package app.dialog

/**
 * Kotlin form of CommonDialog's constructor: the arguments left out take their defaults (no title,
 * no cancel button, the layout's cancel text).
 */
fun CommonDialog(message: String, title: String? = null, showCancel: Boolean = false, cancelText: String? = null) =
    CommonDialog(message, title, showCancel, cancelText, 0)
