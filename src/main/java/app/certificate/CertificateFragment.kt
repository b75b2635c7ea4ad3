package app.certificate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseFragment
import app.binding.SwipeListBinding2
import com.nfg.fizkult.R
import app.ui.common.GymScreen
import app.ui.common.getSelectedGyms
import app.balance.ViewModelFactory
import app.model.CertificateBuyItem
import app.model.Gym

class CertificateFragment : BaseFragment() {

    private lateinit var viewModel: CertificateViewModel
    @JvmField var binding: SwipeListBinding2? = null
    private lateinit var adapter: CertificateAdapter
    private val requestCode = 1098

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: results from other requests and cancelled picks are ignored, so
        // the current gym stays.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val selectedGyms = getSelectedGyms(data)
            // A null or empty selection leaves the current gym and price list unchanged.
            if (selectedGyms.isNullOrEmpty()) return
            // Only the first selected gym is used, even if several come back.
            val gym = selectedGyms[0].toSummary()
            // The gym must be set before fetchPriceList, which does nothing while
            // certificateLiveData is null.
            viewModel.certificateLiveData.value = gym
            viewModel.fetchPriceList()
            // Saved under CertificateGym so the next onCreateView restores this choice.
            Gym.GymStorage.saveGym(requireContext(), gym, GymScreen.CertificateGym)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_certificate,
            container,
            false
        )
        val factory = ViewModelFactory(
            requireNotNull(this.activity).application,
            5
        )
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(CertificateViewModel::class.java)
        binding!!.lifecycleOwner = this@CertificateFragment
        binding!!.viewModel = this@CertificateFragment.viewModel

        binding!!.icon.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), GymListActivity::class.java),
                requestCode
            )
        }
        adapter = CertificateAdapter(BuyClickAction {
            startActivity(
                Intent(this@CertificateFragment.requireActivity(), CreateOrderActivity2::class.java).apply {
                    val bundle = Bundle()
                    bundle.putParcelable(CreateOrderFragment.CertificatePackage, it)
                    putExtra(HostBuilder.Bundle, bundle)
                }
            )
        })
        binding!!.recyclerView.setAdapter(adapter)
        binding!!.recyclerView.itemAnimator = null

        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.fetchPriceList()
        }

        // An empty result shows the Blank element; a non-empty one shows the Certificate element
        // for the current gym.
        viewModel.items.observe(viewLifecycleOwner) {
            if (it.isEmpty()) showNoCard()
            else showCard(it)
        }
        viewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            // Only true switches to the Empty state; false leaves the list as it is.
            if (it) showNoGym()
        }
        // The observers above are registered first, so the value set here reaches them. With no
        // saved gym the Empty state is shown and nothing is fetched.
        val gym = Gym.GymStorage.loadGym(requireContext(), GymScreen.CertificateGym)
        if (gym != null) {
            viewModel.certificateLiveData.value = gym
            viewModel.fetchPriceList()
        } else {
            viewModel.loadFailedLiveData.value = true
        }
        return binding!!.root
    }

    private fun showCard(items: ArrayList<CertificateBuyItem>) {
        // With no gym set, the loaded items are not shown.
        viewModel.certificateLiveData.value?.let {
            adapter.items = CertificateAdapterElement.Certificate(it, items).toList()
        }
    }

    private fun showNoCard() {
        adapter.items = CertificateAdapterElement.Blank().toList()
    }

    private fun showNoGym() {
        adapter.items = CertificateAdapterElement.Empty().toList()
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view so it is not kept until the next onCreateView.
        binding = null
        super.onDestroyView()
        clearViews()
    }
}
