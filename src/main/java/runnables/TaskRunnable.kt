/*
 * Runs one of several jobs picked by an integer kind, casting the two untyped arguments to the
 * types that kind needs. Kinds 11 and 12 tell a fragment's adapter about the last item of a list.
 * Kind 13 queues a payment status request. Any other kind shows the soft keyboard for a PinView.
 */
package runnables

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.balance.history.BalanceHistoryFragment
import app.payment.PaymentCallback
import app.payment.PaymentViewModel
import com.chaos.view.PinView
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.PaymentPreparation
import app.model.PaymentStatus2
import app.model.PaymentStatusRequestObject
import notifications.NotificationsFragment

class TaskRunnable(kind: Int, val first: Any?, val second: Any?) : Runnable{
    val kind = kind
    override fun run() {
        when(kind){
            // Kinds 0-10 were library jobs (ExoPlayer, Firebase, zxing-android-embedded) that R8 merged
            // into this class; the served libraries run their own.
            11 -> {
                // The casts throw ClassCastException at run time if the arguments do not match
                // this kind.
                val balanceHistoryFragment = first as BalanceHistoryFragment
                val list = second as ArrayList<*>

                // lastIndex is size minus one, so a list of three items notifies position 2; an
                // empty list gives -1.
                balanceHistoryFragment.adapter.notifyItemInserted(list.lastIndex)
            }
            12 -> {
                val notificationsFragment = first as NotificationsFragment
                val list = second as ArrayList<*>

                notificationsFragment.adapter.notifyItemInserted(list.lastIndex)
            }
            13 -> {
                val paymentPreparation = first as PaymentPreparation
                val paymentViewModel = second as PaymentViewModel

                val requestObject =
                    PaymentStatusRequestObject(
                        paymentPreparation.uid
                    )

                // Results go to a PaymentCallback built from the view model, and refreshCallback
                // is passed as well.
                val request =
                    ApiRequest(paymentViewModel.getApplication(),
                        RequestType.PaymentStatus,
                        PaymentStatus2::class.java,
                        requestObject,
                        PaymentCallback(paymentViewModel, 1),
                        paymentViewModel.refreshCallback
                    )

                // run only enqueues the request; App.requestQueue does the sending.
                App.requestQueue.add(request)
            }
            else -> {
                // Every kind not matched above lands here, including 0-10, negative values and
                // values above 13.
                val context = first as Context
                val pinView = second as PinView

                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // A flags value of 0 asks for the keyboard with no extra options.
                inputMethodManager.showSoftInput(pinView, 0)

            }
        }
    }
}
