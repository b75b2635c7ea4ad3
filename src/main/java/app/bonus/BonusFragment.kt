package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import app.binding.SwipeRefreshBinding
import app.callbacks2.MultiCallback
import app.listitems.ClickHandler2
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.createFadeAnimation
import com.nfg.fizkult.R

/**
 * The bonus balance (Screen.Bonus): the cached amount at once, then the one from updateBonus.
 * Pull to refresh asks again; the text blinks until an amount is known.
 */
class BonusFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = 0
    }

    lateinit var viewModel: BonusViewModel
    lateinit var binding: SwipeRefreshBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonus, container, false)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 1))[BonusViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // The toolbar's back arrow.
        binding.imageView.setOnClickListener(ClickHandler2(9, this))
        binding.refreshLayout.setOnRefreshListener(MultiCallback(16, this))
        binding.textView.startAnimation(createFadeAnimation())
        viewModel.balanceText.observe(viewLifecycleOwner, BonusFragmentObserver(this, 0))
        // The history event opens the operation history, the info event the info dialog.
        viewModel.isLoading5.observe(viewLifecycleOwner, BonusFragmentObserver(this, 1))
        viewModel.isError.observe(viewLifecycleOwner, ObserverDispatcher(2, this))
        viewModel.isLoading.addOnPropertyChangedCallback(refreshCallback)
        return binding.root
    }

    /** Stops the pull-to-refresh spinner once the request has ended. */
    private val refreshCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (!viewModel.isLoading.get()) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.bonus)
    }

    override fun onDestroyView() {
        viewModel.isLoading.removeOnPropertyChangedCallback(refreshCallback)
        super.onDestroyView()
    }
}
