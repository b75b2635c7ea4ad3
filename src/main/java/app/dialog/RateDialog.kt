/*
 * Builds an alert dialog from the rating layout with three actions. Rate and cancel go to
 * RateClickListener with codes 0 and 1, and later only dismisses. While the fragment has an
 * activity, onCreate opens an editor on App.prefs and keeps it in editor.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.nfg.fizkult.R
import hammer.system.onsport.App

class RateDialog : DialogFragment() {
    var tvLater: TextView? = null
    var tvCancel: TextView? = null
    var editor: SharedPreferences.Editor? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val params = window?.attributes
        // -1 is MATCH_PARENT, so the dialog spans the screen width; the change takes effect only
        // once the attributes are written back to the window.
        params?.width = -1
        window?.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_app_rate, null)
        builder.setView(v)

        val tvDescription = v.findViewById<View>(R.id.tv_description) as TextView?
        tvLater = v.findViewById<View>(R.id.tv_later) as TextView?
        tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView?

        val tvRate = v.findViewById<View>(R.id.tv_rate) as TextView?
        tvRate?.setOnClickListener(RateClickListener(this, 0))
        // Later closes the dialog without touching the preferences.
        tvLater?.setOnClickListener { dismiss() }
        tvCancel?.setOnClickListener(RateClickListener(this, 1))

        return builder.create()
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            // The editor is created only here, so it stays null if onCreate runs with no activity.
            this.editor = App.prefs.edit()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
