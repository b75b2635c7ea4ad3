/*
 * Shows a loyalty detail screen built with view binding. onCreateView inflates ViewBundle and
 * obtains an ApplicationViewModel from a factory given the application and 13. Clicks on the
 * action view go to ClickHandler2 with 26, and onDestroyView drops the binding.
 */
package loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.balance.history.ViewModelFactory
import app.binding.ViewBundle
import app.listitems.ClickHandler2

class LoyaltyDetailFragment : Fragment() {
    companion object{
        const val DEFAULT_INDEX = 0
    }


    /**************************************** Fields *********************************************/
    private var binding: ViewBundle? = null


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout using view binding
        binding = ViewBundle.inflate(layoutInflater)

        // create viewModel
        val application = requireNotNull(activity).application
        // pass application as parameter to viewModelFactory
        val viewModel = ViewModelProvider(this, ViewModelFactory(application, 13))[ApplicationViewModel::class.java]

        // attach click listener
        binding!!.action.setOnClickListener(ClickHandler2(26, this))

        return binding!!.container
    }

    // on destroyView
    override fun onDestroyView() {
        // The binding is cleared before super so this fragment no longer holds the destroyed
        // views. The binding!! uses in onCreateView rely on the assignment at the top of that
        // method.
        binding = null
        super.onDestroyView()
    }
}
