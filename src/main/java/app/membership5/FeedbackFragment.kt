/*
 * Shows the feedback layout backed by a MembershipViewModel. It hands image taps to a click
 * handler and observes the loading and error state. When a result with request code 121 and
 * RESULT_OK comes back, it reloads the stored chain into viewModel.membership.
 */
package app.membership5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.ChangeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.ButtonImageBinding
import app.listitems.ClickHandler2
import app.model.Chain
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R

class FeedbackFragment : BaseFragment() {
    companion object {
        const val NONE = 0
    }

    lateinit var viewModel: MembershipViewModel
    lateinit var binding: ButtonImageBinding
    /**
     * onActivityResult acts only on results with this code and ignores all others.
     */
    private val requestCode = 121
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chain is reloaded from storage and the result data is not read; when the context is
        // null, the reload is skipped.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            context?.let {
                viewModel.membership.value = Chain.ChainStore.loadChain(it)
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        binding.lifecycleOwner = this
        // The factory receives the application; requireNotNull throws if the fragment has no
        // activity.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 8)).get(MembershipViewModel::class.java)
        binding.viewModel = viewModel
        binding.imageView.setOnClickListener(
            ClickHandler2(19, this)
        )
        viewModel.isLoading6.observe(viewLifecycleOwner, ChangeObserver(12, this))
        viewModel.isError.observe(viewLifecycleOwner, ObserverDispatcher(18, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
