/*
 * Turns an AvailableFeaturesViewModel's state into UI: error messages become dialogs, changes to
 * its isLoading property show or hide a loading dialog, and boolState values make the host
 * BaseToolbarActivity close its search. observeViewModel stores the view model that
 * loadingCallback and onDestroy later read, and until it runs both do nothing. Hiding the fragment
 * or building its options menu also closes the host's search, provided the host is a
 * BaseToolbarActivity. Hiding the fragment also resets the toolbar title view.
 */
package app.observers

import android.view.Menu
import android.view.MenuInflater
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.dialog.CommonDialog
import app.dialog.LoadingDialog
import com.nfg.fizkult.R

open class BaseFragment: Fragment() {

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun showLoading(fragment: BaseFragment) {
            // The dialog is shown when no view model is attached or its loading flag is false;
            // loadingCallback clears that flag just before calling here, so a change of isLoading
            // to true always gets past this check.
            if (fragment.baseViewModel == null || !fragment.baseViewModel!!.loading) {
                // Each call makes a new dialog and replaces the stored reference, which is the one
                // loadingCallback later dismisses.
                fragment.loadingDialog = LoadingDialog(null)
                fragment.loadingDialog!!.show(fragment.childFragmentManager, "loadingDialog")
            }
        }
        @JvmStatic
        fun showError(fragment: BaseFragment, message: String) {
            val branch_io_link_data = CommonDialog(message, null, false)
            branch_io_link_data.show(fragment.childFragmentManager,"errorDialog")
        }
    }

    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Set by observeViewModel; while null, showLoading shows its dialog unconditionally and
     * loadingCallback does nothing.
     */
    private var baseViewModel: AvailableFeaturesViewModel? = null

    var subtitle = ""

    /** Clears the views a subclass keeps; called from onDestroyView. */
    open fun clearViews() {}



    fun observeViewModel(baseViewModel: AvailableFeaturesViewModel) {
        this.baseViewModel = baseViewModel
        // Null and empty messages are both ignored; a shown message is cleared.
        baseViewModel.errorMessage?.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                showError(this, message)
                // Resetting to null stops the same message from being shown again when LiveData
                // re-delivers its latest value to a reactivated observer.
                baseViewModel.errorMessage.setValue(null)
            }
        }
        // Any non-null state asks the host to leave its search mode half a second later.
        this.baseViewModel?.boolState?.observe(viewLifecycleOwner) { state ->
            val host = activity as? BaseToolbarActivity
            if (state != null && host != null) {
                // If the fragment has no view at this moment, no close is scheduled.
                view?.postDelayed({ host.closeSearch() }, 500L)
            }
        }
    }

    // Shows or hides the loading dialog when the view model's loading flag changes
    val loadingCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            baseViewModel?.apply {
                // When isLoading turns true, the flag is cleared first so showLoading's check lets
                // the dialog through; when it turns false, the flag is set and the current dialog,
                // if any, is dismissed.
                if (isLoading.get()) {
                    loading = false
                    showLoading(this@BaseFragment)
                }
                else  {
                    loading = true
                    loadingDialog?.dismiss()
                }
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (activity as? BaseToolbarActivity)?.apply {
            closeSearch()
            // The view is looked up by R.id.toolbarTitle in the activity; if it is absent, both
            // resets are skipped.
            val toolbarSubtitle: TextView? = findViewById(R.id.toolbarTitle)
            toolbarSubtitle?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            toolbarSubtitle?.setOnClickListener(null)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (activity as? BaseToolbarActivity)?.apply {
            closeSearch()
        }
        // Clearing after super leaves subclasses an empty menu; FreezePriceListFragment only sets
        // the title after this.
        menu.clear()
    }

    override fun onDestroy() {
        // Detaches loadingCallback from isLoading so later changes no longer reach a destroyed
        // fragment.
        baseViewModel?.isLoading?.removeOnPropertyChangedCallback(loadingCallback)
        super.onDestroy()
    }
}
