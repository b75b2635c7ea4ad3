/*
 * Shows a payment page in a WebView and returns to the caller once the page reaches one of the
 * payment's exit URLs. onCreate parses a Payment from the JSON in the "paymentObject" extra,
 * configures the WebView and loads its formUrl. PaymentWebClient checks each navigation in a fixed
 * order: failUrl or returnUrl first, then plain web URLs, then "bank" links for an external app.
 * The client shows the progress bar when a navigation starts and hides it when a page finishes.
 */
package hammer.system.onsport.screens.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import app.model.Payment

/**
 * Вэб вью для проведения оплаты
 */
class PaymentWebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        // If parsing gives null, the WebView is neither configured nor loaded, and the screen
        // stays empty.
        val payment = gson.fromJson(intent.getStringExtra("paymentObject"), Payment::class.java)
        if (payment != null) {
            with(findViewById<WebView>(R.id.webView)) {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                // The client gets the payment so it can match navigations against failUrl and
                // returnUrl.
                webViewClient = PaymentWebClient(progressBar, this@PaymentWebViewActivity, payment)
            }

            // Without a formUrl the WebView is configured but never loads a page.
            payment.formUrl?.let { findViewById<WebView>(R.id.webView).loadUrl(it) }
        }


    }

    class PaymentWebClient(
        private val progressBar: ProgressBar,
        private val activity: PaymentWebViewActivity,
        private val payment: Payment
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            progressBar.visibility = View.VISIBLE
            Log.e("PaymentWeb", "Request url: ${request?.url}")
            val url = request?.url
            // Matching is by substring, so an exit URL followed by query parameters still matches.
            // Both exit URLs give RESULT_OK, so the result code alone does not tell success from
            // failure; only orderId is passed back.
            if (url != null && (
                    (!payment.failUrl.isNullOrEmpty() && url.toString().contains(payment.failUrl))
                    || (!payment.returnUrl.isNullOrEmpty() && url.toString().contains(payment.returnUrl))
            )) {
                val intent = Intent()
                intent.putExtra("orderId", payment.orderId)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return false
            }
            // A null URL or any other plain http/https URL stays inside the WebView.
            if (url == null || url.toString().startsWith("http://") || url.toString().startsWith("https://")) {
                return false
            } else if (url.toString().startsWith("bank")) {
                val openBankAppIntent = Intent(Intent.ACTION_VIEW)
                openBankAppIntent.data = url
                return if (openBankAppIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(openBankAppIntent)
                    true
                } else {
                    false
                }
            }
            // Any other scheme gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar.visibility = View.GONE
        }

    }

}
