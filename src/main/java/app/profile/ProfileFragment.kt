/*
 * Runs the profile screen. onCreateView builds a ProfileViewModel through a factory, binds it as
 * the form state and wires several views to click listeners chosen by an integer selector.
 * onViewCreated then subscribes observers to the view model's LiveData fields, which works because
 * viewModel is already assigned by that point. Menu items either set callRequested, which reaches
 * its observer, or call signOut. When the image crop activity returns, the cropped picture is
 * loaded into the photo view.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseFragment
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import com.theartofdev.edmodo.cropper.CropImage

class ProfileFragment : BaseFragment() {

    lateinit var binding: app.binding.FormBinding3
    val cachedItems = mutableMapOf<String, View?>()

    lateinit var viewModel: app.profile.ProfileViewModel
    companion object { const val DEFAULT_INT = 0 }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // The extra is read before the result code is checked and is null when the intent
                // or extra is missing.
                val result = intent?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK crop is shown; Glide loads the returned uri into
                    // binding.photo.
                    Glide.with(binding.photo).load(result!!.uri).into(binding.photo)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("ProfileFragment", "onCreateView")
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        // requireNotNull throws if the fragment has no activity; the provider is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, app.balance.history.ViewModelFactory(requireNotNull(activity).application, 23)).get(app.profile.ProfileViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setFormState(viewModel)

        observeViewModel(viewModel)
        binding.imageThird.setOnClickListener(app.profile.ProfileClickListener(this, DEFAULT_INT))

        // layoutBottom and imageSecond share selector 1, so both trigger the same listener
        // behaviour; layoutRoot and imageFirst below likewise share ActionClickListener(5, this).
        binding.layoutBottom.setOnClickListener(app.profile.ProfileClickListener(this, 1))
        binding.imageSecond.setOnClickListener(app.profile.ProfileClickListener(this, 1))

        binding.layoutRoot.setOnClickListener(app.servicelist.ui.ActionClickListener(5, this))
        binding.imageFirst.setOnClickListener(app.servicelist.ui.ActionClickListener(5, this))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Setting true notifies the ProfileDataObserver(this, 2) registered on callRequested
            // in onViewCreated.
            R.id.menu_action_change -> viewModel.callRequested.value = true
            // The answer's device token replaces the customer's and the screen closes (smsEnabled).
            R.id.menu_action_sign_out -> viewModel.signOut()
        }
        // super's result is returned even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers are removed in onDestroyView and added
        // again when the view is rebuilt.
        viewModel.smsEnabled.observe(viewLifecycleOwner, app.profile.ProfileActionObserver(this, DEFAULT_INT))
        viewModel.profile.observe(viewLifecycleOwner, app.profile.ProfileDataObserver(this, DEFAULT_INT))
        // This observer receives no fragment reference, unlike the others.
        viewModel.settings.observe(viewLifecycleOwner, app.membership7.PlaceholderObserver(1))

        viewModel.smsSent.observe(viewLifecycleOwner, app.profile.ProfileDataObserver(this, 1))
        viewModel.emailSent.observe(viewLifecycleOwner, app.profile.ProfileActionObserver(this, 1))
        viewModel.callRequested.observe(viewLifecycleOwner, app.profile.ProfileDataObserver(this, 2))
        viewModel.personalDataRequest.observe(viewLifecycleOwner, app.profile.ProfileActionObserver(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.profile_navigation_bar_title)
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The scroll offset is stored under "scrollY" before super saves the rest of the state.
        outState.putInt("scrollY", binding.scrollContainer.scrollY)
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Emptied on every onDestroyView.
     */
    override fun clearViews() {
        cachedItems.clear()
    }

}
