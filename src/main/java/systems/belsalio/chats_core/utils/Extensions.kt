/*
 * Provides small UI helpers: alert dialogs, link spans for URLs found in text, byte counts in the
 * largest fitting unit, and strings written as unicode escapes.
 */
package systems.belsalio.chats_core.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import systems.belsalio.chats_core.R
import java.util.regex.Pattern

/**
 * Binary unit sizes; GB, 1073741824, still fits an Int.
 */
const val GB = 1024 * 1024 * 1024
const val MB = 1024 * 1024
const val K = 1024

fun Context.showAlert(
    @StringRes titleResId: Int? = null,
    message: String,
    @StringRes positiveResId: Int,
    @StringRes negativeResId: Int? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    AlertDialog.Builder(this).run {
        titleResId?.let { setTitle(it) }
        negativeResId?.let { setNegativeButton(it) { _, _ -> negativeAction?.invoke() } }
        setMessage(message)
        setPositiveButton(positiveResId) { _, _ -> positiveAction?.invoke() }
        create().apply {
            setOnShowListener {
                getButton(AlertDialog.BUTTON_POSITIVE)?.let {
                }
                getButton(AlertDialog.BUTTON_NEGATIVE)?.let {
                }
            }
            show()
        }
    }
}

fun parseUrl(text: String): SpannableString {
    val pattern = Pattern.compile("[Hh][Tt][Tt][Pp][Ss]?://[-a-zA-Z0-9+&@#/%?\\[\\]=~_|!:,.;]*[-a-zA-Z0-9\\[\\]+&@#/%=~_|]")
    val spannable = SpannableString(text)

    with(spannable) {
        val span = pattern.matcher(this)
        while (span.find()) setSpan(URLSpan(span.group()), span.start(), span.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannable
}

fun Context.showErrorAlert(error: Throwable) =
    error.message?.let { showAlert(titleResId = null, message = it, positiveResId = R.string.chats_ok, positiveAction = {}) }
        ?: showAlert(titleResId = null, message = "Unknown error", positiveResId = R.string.chats_ok, positiveAction = {})

fun TextView.showSize(size: Long?) {
    // Null, zero or negative sizes show the empty-size text; other sizes use integer division, so
    // 1536 shows as 1 kilobyte and 1048575 as 1023 kilobytes.
    val readableSize = size?.takeIf { it > 0 }?.let {
        if (it < K) "$it ${resources.getString(R.string.size_bytes)}"
        else if (it < MB) "${it / K} ${resources.getString(R.string.size_kilobytes)}"
        else if (it < GB) "${it / MB} ${resources.getString(R.string.size_megabytes)}"
        else "${it / GB} ${resources.getString(R.string.size_gigabytes)}"
    } ?: resources.getString(R.string.size_empty)
    text = readableSize
}

fun String.toUtf16String(): String {
    val sb = StringBuilder()
    for (i in this.indices) {
        sb.append("\\u")
        sb.append(String.format("%04x", this[i].code))
    }
    return sb.toString()
}
