package systems.belsalio.chats_core.utils

import android.os.Build
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The XXX zone offset is used only from API 24; older devices format and parse without a zone.
 */
val DATE_TIME_ISO: SimpleDateFormat =
    object : SimpleDateFormat(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"
        } else {
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        }, Locale.getDefault()
    ) {
        // "S" reads all its digits as milliseconds, so the server's microseconds are cut to the first three.
        override fun parse(source: String, pos: ParsePosition): Date? =
            super.parse(source.replaceFirst(Regex("(\\.\\d{3})\\d+"), "\$1"), pos)
    }

val DATE_CHAT: SimpleDateFormat =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
