/*
 * Sets up process-wide state at application start. It writes a fresh local-settings file with
 * calendar sync on and reads it back for the log. On Lollipop and older it installs a trust store
 * built from an asset, then builds the shared Volley queue and preferences and registers the
 * notification channel. The queue and preferences live in the companion object, so they can be
 * used only after onCreate has run.
 */
package hammer.system.onsport

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.nfg.fizkult.R
import app.model.LocalSettings
import app.ui.common.GymScreen
import java.io.BufferedInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import util.PriceFormatter

class App : Application() {
    val PREF_NAME = "wcl_prefs";

    override fun onCreate() {
        super.onCreate()

        val localSettingsJson = PriceFormatter.toJson(LocalSettings(
            true
        ))
        try {
            // Mode 0 is MODE_PRIVATE, which replaces the file on each launch, so settings saved
            // earlier are reset to the value built above.
            OutputStreamWriter(openFileOutput(GymScreen.LocalSettings.value, 0)).use { writer ->
                writer.write(localSettingsJson)
            }
        } catch (e: IOException) {
            // The settings are left unsaved when the file cannot be written
        }

        Log.e("ProfileViewModel", "Calendar sync enabled: true, Saved local settings: ${
            PriceFormatter.toJson(LocalSettings.LocalSettingsLoader.load(this))
        }")

        // Trust the certificate bundled in the assets on old Android versions
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // The keystore password comes from a string resource; a missing asset or a wrong
            // password throws here uncaught and stops startup.
            val keystore = KeyStore.getInstance("PKCS12")
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            val context: SSLContext
            BufferedInputStream(assets.open("2.pfx")).use { fis ->
                keystore.load(fis, getString(R.string.pfx).toCharArray())
            }
            tmf.init(keystore)
            context = SSLContext.getInstance("TLS")
            context.init(null, tmf.trustManagers, null)
            // Only HttpsURLConnection instances opened after this line use the new factory; it is
            // installed before the Volley queue below is created.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        }
        requestQueue = Volley.newRequestQueue(applicationContext)
        prefs = applicationContext.getSharedPreferences(PREF_NAME, 0)


        // Create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            val name: String = getString(R.string.app_name)
            val description = getString(R.string.channel_description)
            // Notifications posted on API 26+ must name the id mainChannel to use this channel;
            // recreating it on later launches does not reset its importance.
            val channel = NotificationChannel("mainChannel", name, NotificationManager.IMPORTANCE_HIGH)
            channel.setDescription(description)
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Public setters make the backing fields public too, so Java reads App.requestQueue / App.prefs.
    companion object AppAccessors {
        /**
         * Reading either field before App.onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: SharedPreferences
        lateinit var requestQueue: RequestQueue
    }
}
