/*
 * Shows a full-width loading dialog on a transparent window, with a title card that appears only
 * when a non-empty title was given.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.nfg.fizkult.R

class LoadingDialog(
    private val title: String? = null
) : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // The width fills the screen, and the height follows the content; the transparent
        // background means no window frame shows around the layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)

        // A null or empty title hides the whole card instead of showing it blank.
        if (title.isNullOrEmpty()) {
            view.findViewById<CardView>(R.id.cvTitleContainer).visibility = View.GONE
        } else {
            view.findViewById<CardView>(R.id.cvTitleContainer).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvTitle).text = title
        }

        return view
    }
}
