/*
 * Receives SMS Retriever broadcasts and hands the outcome to a listener. On success it cuts the
 * verification code out of the message text; on timeout it signals that instead. Other status
 * codes and actions are ignored.
 */
package hammer.system.onsport.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    interface SmsCodeListener {
        fun onCodeReceived(code: String)
        fun onTimeout()
    }

    var listener: SmsCodeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if(SmsRetriever.SMS_RETRIEVED_ACTION == intent.action)
        {
            val bundle = intent.extras;
            // A broadcast with no extras makes the !! throw here.
            val status : Status = bundle!!.get(SmsRetriever.EXTRA_STATUS) as Status

            when(status.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    val extractedSMS : String = bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String

                    if (listener != null) {
                        //Extract the authorization code
                        val firstIndexChar = "<#> Your ExampleApp code is: "
                        // Removes the fixed prefix and keeps the text before the first newline,
                        // e.g. "<#> Your ExampleApp code is: 4821\nAbCd" gives "4821"; a message
                        // without the prefix yields its whole first line.
                        val code = extractedSMS.replace(firstIndexChar, "").split("\n".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        listener!!.onCodeReceived(code)

                    }
                }

                CommonStatusCodes.TIMEOUT -> {
                    listener?.onTimeout()
                }
            }
        }
    }
}
