package systems.belsalio.chats_core.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The XXX zone offset is used only from API 24; older devices format and parse without a zone.
 */
val DATE_TIME_ISO: SimpleDateFormat =
    SimpleDateFormat(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"
        } else {
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        }, Locale.getDefault()
    )

val DATE_CHAT: SimpleDateFormat =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
