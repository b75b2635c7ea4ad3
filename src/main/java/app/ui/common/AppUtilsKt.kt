/*
 * Gathers independent top-level helpers that share no state. The two intent readers parse JSON
 * extras with the shared gson instance, but only after PriceFormatter.isValid accepts the text,
 * and buildSignature relies on toHex to render its digest.
 */
@file:JvmName("AppUtilsKt")

package app.ui.common

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import util.PriceFormatter
import app.model.Gym
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Fades from opaque to transparent over 600 ms and back, forever, so the view pulses until the
 * animation is cancelled.
 */
fun createFadeAnimation(): AlphaAnimation {
    val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
    fadeAnimation.duration = 600 // Animation duration in milliseconds
    fadeAnimation.interpolator = LinearInterpolator() // Animation interpolator (optional)
    fadeAnimation.repeatCount = Animation.INFINITE // Repeat the animation indefinitely
    fadeAnimation.repeatMode = Animation.REVERSE
    return fadeAnimation
}

/**
 * Stops at the first denied permission, and an empty array yields true.
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    var hasAllPermissions = true
    for (permission in permissions) {
        //you can return false inside this for loop
        hasAllPermissions =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (!hasAllPermissions) {
            return false
        }
    }
    return hasAllPermissions
}

/**
 * Values below 12 use the month plurals. Otherwise whole years come from integer division, so 18
 * months reads as one year, and null gives an empty string.
 */
fun formatDuration(app: Application, months: Int?): String {
    months?.let {
        return if (it < 12) {
            app.resources.getQuantityString(R.plurals.common_plural_month, it, it)
        } else {
            app.resources.getQuantityString(R.plurals.common_plural_year, it / 12, it / 12)
        }
    }
    return ""
}

/**
 * Returns null when the intent is null, the selected_gyms_data extra is absent or
 * PriceFormatter.isValid rejects it.
 */
fun getSelectedGyms(data: Intent?): ArrayList<Gym>? {
    var gyms: ArrayList<Gym>? = null
    data?.let {
        val selectedGymsJson = data.getStringExtra("selected_gyms_data")
        if (selectedGymsJson != null && PriceFormatter.isValid(selectedGymsJson)) {
            gyms = gson.fromJson<ArrayList<Gym>>(
                selectedGymsJson,
                object : TypeToken<ArrayList<Gym>>() {}.type
            )
        }
    }
    return gyms
}

/**
 * Follows the same rules as getSelectedGyms but reads the uidList extra, and it may be called on a
 * null intent.
 */
fun Intent?.getUidList(): ArrayList<String>? {
    var uidList: ArrayList<String>? = null
    this?.let {
        val uidListJson = it.getStringExtra("uidList")
        if (uidListJson != null && PriceFormatter.isValid(uidListJson)) {
            uidList = gson.fromJson<ArrayList<String>>(
                uidListJson,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
    }
    return uidList
}

/**
 * Formats a fixed instant as yyyy-MM-dd in UTC and sums the decimal digits of gymUid, so 123 gives
 * 6. That sum is appended to the date text to form the HMAC-SHA256 key, the date text itself is
 * signed and the hex digest is returned. A missing algorithm or a bad key is rethrown as
 * SignatureException.
 */
fun buildSignature(gymUid: Long): String {
    val cal = Calendar.getInstance()
    // 2021-02-01T00:00:00Z
    cal.timeInMillis = 1612137600000L
    Calendar.getInstance()
    val utcPricesDate = cal.time
    val yyyyMMdd = utcPricesDate?.let {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
    } ?: ""
    val gymUidString = gymUid.toString()
    var checkNumber = 0
    for (i in 0 until gymUidString.length) {
        checkNumber += gymUidString[i] - '0'
    }
    var secret = yyyyMMdd
    secret += checkNumber
    return try {
        val signingKey = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance(signingKey.algorithm)
        mac.init(signingKey)
        val rawHmac = mac.doFinal(yyyyMMdd.toByteArray(Charsets.UTF_8))
        toHex(rawHmac)
    } catch (e: NoSuchAlgorithmException) {
        throw SignatureException("Error building signature, no such algorithm in device")
    } catch (e: InvalidKeyException) {
        throw SignatureException("Error building signature, invalid data")
    }
}

/**
 * Each byte becomes two lowercase hex digits, so a 32-byte HMAC yields 64 characters.
 */
fun toHex(bytes: ByteArray): String {
    val formatter = Formatter(StringBuilder(bytes.size * 2))
    for (b in bytes) {
        formatter.format("%02x", b)
    }
    return formatter.toString()
}
