/*
 * Runs a phone-confirmation code screen: the "phone_to_confirm" argument goes to the view model
 * factory, the layout binds to PhoneVerificationViewModel, and its LiveData are observed for the
 * view lifecycle. A watcher on pinView1 queues a PhoneConfirmation request once four characters
 * are present. It sends the view model's otpCode and sets isLoading first, so a second request is
 * not queued while one is pending. pinView1 also takes focus and gets a TaskRunnable posted 200 ms
 * later.
 */
package phoneconfirmation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.PinCodeBinding
import app.model.PhoneConfirmation
import app.model.PhoneConfirmationRequestObject
import app.observers.BaseFragment
import runnables.TaskRunnable
import app.viewmodel2.ViewModelFactory
import app.membership4.ScreenClickListener
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class PhoneConfirmationFragment : BaseFragment() {

    lateinit var viewModel: PhoneVerificationViewModel
    lateinit var binding: PinCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Falls back to an empty string when there are no arguments or no such key. A key stored
        // with a null value still yields null.
        val phoneToConfirm = if (arguments != null) {
            if (arguments?.containsKey("phone_to_confirm") == true) arguments?.getString("phone_to_confirm") else ""
        } else {
            ""
        }

        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, phoneToConfirm)).get(PhoneVerificationViewModel::class.java)
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_phone_confirmation, container, false)
        binding.lifecycleOwner = this
        binding.model = viewModel

        observeViewModel(viewModel)
        viewModel.codeSent.observe(viewLifecycleOwner, ActionObserver(this, 0))
        viewModel.phone.observe(viewLifecycleOwner, TextObserver(this, 0))
        viewModel.confirmed.observe(viewLifecycleOwner, ActionObserver(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, TextObserver(this, 1))
        viewModel.screen.observe(viewLifecycleOwner, ActionObserver(this, 2) )
        viewModel.error.observe(viewLifecycleOwner, TextObserver(this, 2))

        binding.pinView1.addTextChangedListener(object : TextWatcher {
            override
            fun afterTextChanged(s: Editable?) {
                // Submit the code as soon as all four digits are entered
                if (s?.length == 4) {
                    if (!viewModel.isLoading.get()) {
                        // The code that is sent comes from otpCode, not from s, and nothing is
                        // sent while otpCode is null.
                        val code = viewModel.otpCode.value
                        if (code != null) {
                            // Set before queueing, so the isLoading check above skips further
                            // input until the flag is cleared.
                            viewModel.isLoading.set(true)
                            val request = ApiRequest(viewModel.getApplication(), RequestType.PhoneConfirmation, PhoneConfirmation::class.java, PhoneConfirmationRequestObject(code),
                                    AuthResponseCallback(viewModel, 0), OtpRequestCallback(viewModel))
                            App.requestQueue.add(request)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        context?.let { context ->
            binding.pinView1.apply {
                // Errors from focusing or posting are only printed, so the screen still opens.
                try {
                    requestFocus()
                    // Runs 200 ms later on the view's thread, after the focus request.
                    postDelayed(TaskRunnable(14, context, this), 200)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        val confirm = ScreenClickListener(9, this)
        binding.icon.setOnClickListener(confirm)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Only the title is set here. This fragment inflates no menu items.
        activity?.setTitle(R.string.phone_confirmation_navigation_bar_title)
    }

    companion object {

        const val DEFAULT_CODE2 = 0
    }
}
