/*
 * Shows the details of one class schedule entry and connects its screen to
 * ScheduleDetailViewModel. onCreateView inflates the data-bound layout, gets the view model and
 * fills it from the fragment arguments: either a ready Schedule as JSON, or a request object that
 * fetches a schedule list from the server. It then subscribes the observer classes to the view
 * model's LiveData streams on the view lifecycle. Results from activities started with
 * cancelRequestCode or bookRequestCode come back through onActivityResult and either update the
 * view model or start a reload. Destroying the view empties pendingCallbacks.
 */
package app.screens.order

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.DetailsBinding
import app.model.Schedule
import app.model.ScheduleRequestObject
import app.observers.BaseFragment
import app.observers.ClearableView
import app.roomrent.RoomRentCallbacks
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson

/** Observer of the screen's event streams (gym, back, screen, registered, links, schedule). */
private typealias ScheduleDetailObserver = OrderLiveDataObserver

/** Observer of the pay button, employee, order, cancel and sign-in streams. */
private typealias ScheduleDetailStateObserver = OrderResultObserver

class ScheduleDetailFragment : BaseFragment(), ClearableView {

    companion object {
        /**
         * Passed to OrderClickListener as its argument for the image click.
         */
        const val UNSET = 0;
    }

    /**
     * Emptied by clearViews every time the view is destroyed.
     */
    private val pendingCallbacks = mutableMapOf<Any, Any>();
    /**
     * Public to Java callers that start activities for a result; onActivityResult matches on this
     * value and on bookRequestCode.
     */
    @JvmField val cancelRequestCode = 7766;
    @JvmField val bookRequestCode = 1221;
    lateinit var binding: DetailsBinding;
    lateinit var viewModel: ScheduleDetailViewModel;

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from the cancel flow sets isRegistered to true. Any other result code,
        // including the user backing out, reloads the schedule from the server instead.
        if (requestCode == cancelRequestCode) {
            if (resultCode == Activity.RESULT_OK)
                viewModel.isRegistered.value = true;
            else
                viewModel.loadSchedules();

        }
        // Only a successful booking refreshes availability; other results with this code are
        // ignored.
        if (requestCode == bookRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.refreshAvailability();
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        Log.e("ScheduleDetFragment", "OnCreateView}");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_details_new, container, false);
        // Lets the data-bound expressions in the layout follow LiveData values.
        binding.lifecycleOwner = this

        // The view model is scoped to this fragment, so the same instance and its state survive
        // configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            requireNotNull(this.activity).application,
            22
        )).get(ScheduleDetailViewModel::class.java);

        // Assigned before any argument is applied, so the layout bindings see every later change.
        binding.viewModel = viewModel;

        observeViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback);

        binding.refreshLayout.setOnRefreshListener(RoomRentCallbacks(1, this));
        binding.image.setOnClickListener(OrderClickListener(this, UNSET));

        // Both arguments are read independently. When neither is present, setSchedule is never
        // called from here.
        arguments?.getString("scheduleJsonData")?.let {
            Log.e("ScheduleDetFragment", "Showing schedule: $it}");
            viewModel.setSchedule(gson.fromJson(it, Schedule::class.java));
        }

        arguments?.getString("scheduleRequestObject")?.let {
            val requestObject = gson.fromJson(it, ScheduleRequestObject::class.java)
            // Loading is turned on before the request is queued. The GymSchedule response is
            // parsed as ArrayList<Schedule> through ScheduleListTypeToken and handed to
            // RoomRentCallbacks, while failures go to the view model's refreshCallback.
            viewModel.isLoading.set(true);
            ApiRequest(
                viewModel.getApplication<Application>(),
                RequestType.GymSchedule,
                ScheduleListTypeToken().type,
                requestObject,
                RoomRentCallbacks(2, viewModel),
                viewModel.refreshCallback
            ).also { App.requestQueue.add(it) };
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onCreateView. LiveData hands each observer the
        // latest value once the view starts, so a schedule set above still reaches these
        // observers.
        viewModel.inProgress.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 0));
        viewModel.isEnabled.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 1));
        viewModel.isSaving.observe(viewLifecycleOwner, ScheduleDetailStateObserver(this, 1));
        viewModel.dataState.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 2));
        viewModel.orderRequest.observe(viewLifecycleOwner, ScheduleDetailStateObserver(this, 2));
        viewModel.isRegistered.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 3));
        viewModel.isCancelled.observe(viewLifecycleOwner, ScheduleDetailStateObserver(this, 3));
        viewModel.scheduleItems.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 4));
        viewModel.isEmpty.observe(viewLifecycleOwner, ScheduleDetailStateObserver(this, 4));
        viewModel.schedule.observe(viewLifecycleOwner, ScheduleDetailObserver(this, 5));
        // schedule has two observers, one of each observer class.
        viewModel.schedule.observe(viewLifecycleOwner, ScheduleDetailStateObserver(this, 0));

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        pendingCallbacks.clear();
    }

}
