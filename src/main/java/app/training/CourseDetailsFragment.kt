/*
 * Shows a course's details screen. It inflates the layout, builds a TrainingViewModel through
 * ViewModelFactory and seeds it from two JSON fragment arguments, "gymOnline" and "serviceData".
 * It then watches the training info and the customer order request. The view model is assigned
 * only in onCreateView, so onActivityResult and onResume rely on that having run first. Whenever
 * the screen resumes, or a matching result comes back with RESULT_OK, it asks the view model to
 * refresh.
 */
package app.training

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.nfg.fizkult.R

import app.binding.TabbedPagerBinding
import app.balance.ViewModelFactory
import app.model.GymId
import app.model.Service2
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import account.ChangeObserver

import hammer.system.onsport.network.gson

class CourseDetailsFragment : BaseFragment() {

    companion object {
        const val noneCode = 0
        const val none = 0
    }

    /**
     * Code sent with a started activity; onActivityResult ignores every result that carries any
     * other code.
     */
    val requestCode = 4433
    lateinit var viewModel: TrainingViewModel
    lateinit var binding: TabbedPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_details, container, false)
        binding.lifecycleOwner = this
        // requireNotNull throws IllegalArgumentException if the fragment has no activity at this
        // point.
        val vmf = ViewModelFactory(requireNotNull(activity).application, 6)
        viewModel = ViewModelProvider(this, vmf).get(TrainingViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)

        // Gson returns null for a null JSON string, so a missing argument just skips the
        // assignment below instead of failing.
        val club = gson.fromJson(arguments?.getString("gymOnline"), GymId::class.java)
        club?.let { viewModel.membershipInfo.value = it }

        val course = gson.fromJson(arguments?.getString("serviceData"), Service2::class.java)
        course?.let { viewModel.loadTrainingInfo(it) }

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next onCreateView.
        viewModel.trainingInfo.observe(viewLifecycleOwner, ObserverDispatcher(10, this))
        viewModel.customerOrderRequest.observe(viewLifecycleOwner, ChangeObserver(7, this))

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)
        activity?.title = getString(R.string.course_details_navigation_bar_title)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // Reloads from whatever trainingInfo currently holds; if it is still null, nothing
                // is reloaded.
                viewModel.trainingInfo.value?.let { viewModel.loadTrainingInfo(it) }
            }
        }
    }

    override fun onResume() {

        super.onResume()
        // Runs on every resume, including the return from a screen started with requestCode, so
        // availability stays current.
        viewModel.refreshAvailability()
    }
}
