package loyalty2

import account.ChangeObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.balance.history.ViewModelFactory
import app.binding.ScrollListBinding
import app.listitems.ClickHandler
import app.listitems.ClickHandler2
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R

class LoyaltyFragment : BaseFragment() {

    private val tierAdapter = LoyaltyCardAdapter()
    private val benefitAdapter = LoyaltyBonusAdapter()
    private val offerAdapter = LoyaltyConditionsAdapter()

    private lateinit var binding: ScrollListBinding
    private lateinit var viewModel: LoyaltyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty, container, false)
        binding.lifecycleOwner = this
        requireActivity().application.let {
            viewModel = ViewModelProvider(this, ViewModelFactory(it, 12)).get(LoyaltyViewModel::class.java)
        }
        binding.viewModel = viewModel
        binding.iconLeft.setOnClickListener(ClickHandler(25, this))
        binding.iconRight.setOnClickListener(ClickHandler2(19, this))
        observeViewModel(viewModel)

        binding.listSecond.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listSecond.adapter = tierAdapter
        binding.listFirst.adapter = benefitAdapter
        binding.listThird.adapter = offerAdapter
        val snapper = LinearSnapHelper()
        binding.listSecond.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                snapper.findSnapView(recyclerView.layoutManager)?.let { view ->
                    val position = recyclerView.getChildAdapterPosition(view)
                    benefitAdapter.setItems(tierAdapter.getBonuses(position))
                    offerAdapter.setItems(tierAdapter.getConditions(position))
                }
            }
        })
        snapper.attachToRecyclerView(binding.listSecond)

        viewModel.loyaltyList.observe(viewLifecycleOwner, ObserverDispatcher(23, this))
        viewModel.selectedLoyaltyData.observe(viewLifecycleOwner, ChangeObserver(18, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        getActivity()?.setTitle(R.string.loyalty_navigation_bar_title)
    }
}
