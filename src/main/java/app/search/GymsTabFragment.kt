/*
 * Shows the gyms of the selected chain as map markers and lets the user switch chain by tapping
 * the toolbar title. onCreateView inflates the layout and starts async map setup, and onMapReady
 * subscribes to the filtered gym list only after the tiles have loaded. onCreateOptionsMenu wires
 * the host toolbar, the search listener and the title to the view model. onActivityResult reloads
 * the chain and its gyms after a pick. Each lifecycle callback is forwarded to the MapView, which
 * the Maps SDK needs in order to render and release its resources.
 */
package app.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nfg.fizkult.databinding.FragmentGymsTabBinding
import app.callbacks.CallbackRouter
import account.ChangeObserver
import app.model.Chain
import app.observers.BaseFragment
import app.observers.BaseToolbarActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import com.nfg.fizkult.R

class GymsTabFragment: BaseFragment(), OnMapReadyCallback {

    /**
     * Passed to startActivityForResult and matched again in onActivityResult, so only results from
     * the chain picker trigger a reload.
     */
    @JvmField val requestCode = 1000

    val mapListeners = ArrayList<Marker>()

    /**
     * This is built directly rather than through ViewModelProvider, so each fragment instance gets
     * its own model. The model's init already reads the stored chain and requests gyms. The first
     * access must happen while the fragment is attached, or requireNotNull throws.
     */
    val viewModel by lazy { GymsViewModel(requireNotNull(activity).application) }
    private var _binding: FragmentGymsTabBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding: FragmentGymsTabBinding get() = _binding!!
    /**
     * Set only inside the map-loaded callback, so it stays null until the tiles have rendered.
     */
    var mapReadyCallback: GoogleMap? = null

    init {
        subtitle = "GymsTabFragment"
    }

    override fun onMapReady(map: GoogleMap) {
        // If the view lifecycle is already gone when loading finishes, no observer is attached and
        // the markers are not populated.
        map.setOnMapLoadedCallback {
            mapReadyCallback = map
            // The markers follow the (filtered) list once the tiles are there; a marker opens its club.
            viewLifecycleOwnerLiveData.value?.let { owner ->
                viewModel.filteredGymsLiveData.observe(owner, ChangeObserver(17, this))
            }
        }
        map.setOnMarkerClickListener(CallbackRouter(29, this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.gym_tab_fragment_menu, menu)

        // activity may be null; the is-check then fails, and only the loadGyms call below still
        // runs.
        activity.let { hostActivity ->
            if (hostActivity is BaseToolbarActivity) {
                (hostActivity.findCachedView(R.id.toolbarTitle) as TextView?)?.let { title ->
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_point_bottom, 0)
                }
                (hostActivity.findCachedView(R.id.toolbarTitle) as TextView?)?.let { title ->
                    title.setOnClickListener {
                        startActivityForResult(Intent(hostActivity, ChainPickerActivity::class.java), requestCode)
                    }
                }
                hostActivity.queryListener = SearchQueryListener(this)

                // Setting the value on the next line fires this observer at once, so the title
                // shows the stored chain's name immediately.
                viewModel.locationLiveData.observe(this@GymsTabFragment) { chain ->
                    hostActivity.title = chain?.name
                }
                viewModel.locationLiveData.value = Chain.ChainStore.loadChain(hostActivity)

                viewModel.loadGyms()
            }
        }

        // loadGyms sends nothing while locationLiveData holds null.
        viewModel.loadGyms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called, and none of the toolbar, search or
        // chain wiring happens.
        setHasOptionsMenu(true)

        _binding = FragmentGymsTabBinding.inflate(inflater, container, false)

        observeViewModel(viewModel)

        // The MapView must receive onCreate with the saved state before getMapAsync; onMapReady is
        // called later, on the main thread.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this@GymsTabFragment)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        _binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The parameter shadows the field, so this.requestCode is needed; a cancelled picker
            // (any resultCode other than RESULT_OK) leaves the current chain.
            resultCode == Activity.RESULT_OK && requestCode == this.requestCode -> {
                context?.let {
                    viewModel.locationLiveData.value = Chain.ChainStore.loadChain(it)
                    viewModel.loadGyms()
                }
            }
        }
    }

    companion object {

        const val CHAIN_CODE = 0
    }

}
