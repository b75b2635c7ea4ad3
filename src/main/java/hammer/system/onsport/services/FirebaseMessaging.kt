/*
 * Receives push messages, runs any action encoded as JSON under the "data" key, and shows a system
 * notification when the message also has a title and a text. The registerDevice action and
 * onNewToken both build a signed DeviceRegistrationRequest and add it to the shared
 * App.requestQueue. State is shared through App.prefs: onNewToken stores "firebase_token", the
 * action path reads it back, and a successful action response stores "auth_token".
 */
package hammer.system.onsport.services

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nfg.fizkult.R
import app.ui.common.DateTime
import app.ui.common.buildSignature
import hammer.system.onsport.App
import hammer.system.onsport.navigation.PortalActivity
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import app.model.ApiCommonResponse
import app.model.Chain
import app.model.DeviceAction
import app.model.DeviceRegistrationRequest
import app.model.RegisterDevice
import app.model.RemoteNotification

class FirebaseMessaging: FirebaseMessagingService() {


    /**
     * Serves as both the notification id and the PendingIntent request code, and grows by one
     * after each notify so pushes don't replace each other. It starts at 0 for each new service
     * object.
     */
    var notificationId = 0

    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("Firebase", "Message received ${message.data}")

        // A message without a data map is dropped before either the action path or the
        // notification path runs.
        if (message.data.isEmpty()) return

        // The action runs independently of the notification, so one message can both trigger an
        // action and show a push.
        if (message.data["data"].isNullOrEmpty().not()) {
            Log.e("Firebase", "Message data received ${message.data}")
            handleData(message.data["data"])
        }

        Log.e("Firebase", "Message received $message")

        // Both title and text are required; a message that only carries "data" stops here after
        // its action ran.
        if (message.data["title"].isNullOrEmpty() || message.data["text"].isNullOrEmpty()) return

        showPushNotification(message.data)

    }

    private fun handleData(data:String?) {

        if (data == null) return

        val remoteNotification = gson.fromJson(data, RemoteNotification::class.java)

        // The safe call covers a null parse result, which falls through to the else branch like
        // any unknown action.
        when (remoteNotification?.action) {

            DeviceAction.registerDevice -> {
                // Without a stored chain or its code, re-registration is skipped silently.
                val chain = Chain.ChainStore.loadChain(applicationContext) ?: return
                val code = chain.code ?: return
                // Unix time in seconds
                val timeStamp = DateTime().millis / 1000
                // This is the token saved by onNewToken; if none was saved yet, an empty string is
                // sent.
                val deviceToken = App.prefs.getString("firebase_token", "")
                // The signature is built from the same timestamp that goes into the request, so
                // both must use this one value.
                val hash = buildSignature(timeStamp)

                val deviceRegistrationRequest =
                    DeviceRegistrationRequest(code, deviceToken, timeStamp, hash)

                // The new token authorises the app's later requests; a failure keeps the old one.
                val request = ApiRequest<RegisterDevice>(applicationContext,
                    RequestType.RegisterDevice,
                    RegisterDevice::class.java,
                    deviceRegistrationRequest, { response ->
                        App.prefs.edit().putString("auth_token", response.token).apply()
                    }, {})
                App.requestQueue.add(request)
                return
            }

            else -> return
        }


    }

    private fun showPushNotification(data:MutableMap<String, String>) {
        val intent = Intent(this, PortalActivity::class.java)
        val data = data
        Log.e("Firebase", "Putting link_data in intent: ${data["data"]}")

        // Kotlin's toString on a null value yields the text "null", so the extra is always
        // present.
        intent.putExtra("notificationData", data["data"].toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The per-notification request code keeps each push's PendingIntent and its extras
        // separate; FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        Log.e("Firebase", "Showing push with title=${data["title"]} text=${data["text"]}")

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8 and later, the notification only appears if a channel with this id has been
        // created.
        val builder = NotificationCompat.Builder(this, "mainChannel")
        builder.apply {
            setSmallIcon(R.drawable.ic_logo_mini)
            setContentTitle(data["title"])
            setContentText(data["text"])
            setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            setAutoCancel(true)
            setSound(soundUri)
            setStyle(NotificationCompat.BigTextStyle().bigText(data["text"]))
            setContentIntent(pendingIntent)
        }
        val manager = NotificationManagerCompat.from(this)
        manager.apply {
            val id = notificationId
            val notification = builder.build()
            // With a null tag, the id alone identifies the notification.
            notify(null, id, notification)
            notificationId++
        }
    }

    override fun onNewToken(token: String) {
        // The token is stored before the empty check, so an empty token still overwrites the saved
        // one.
        App.prefs.edit().putString("firebase_token", token).apply()
        if (token.isEmpty()) return
        val chain = Chain.ChainStore.loadChain(applicationContext) ?: return
        // Unix time in seconds
        val timeStamp = DateTime().millis / 1000
        // Unlike the registerDevice action, a null code does not stop the request here.
        val code = chain.code
        val hash = buildSignature(timeStamp)
        val deviceRegistrationRequest =
            DeviceRegistrationRequest(code, token, timeStamp, hash)
        // Both callbacks are empty, so this response never updates "auth_token".
        val request = ApiRequest<ApiCommonResponse>(applicationContext,
            RequestType.RegisterDevice,
            ApiCommonResponse::class.java,
            deviceRegistrationRequest, {}, {})
        App.requestQueue.add(request)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
