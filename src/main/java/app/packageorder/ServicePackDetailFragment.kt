/*
 * Shows one service pack, backed by a PackageOrderViewModel: its services appear as a list of
 * rounded cards and its durations as chips. onCreateView decodes the gym and pack from JSON
 * arguments and builds the view model through a factory that receives them. It then hooks seven
 * LiveData fields to PackagePriceNavObserver and PackagePriceDataObserver instances, told apart by
 * an index. Chip clicks go to PackageTabClickListener with the chip's duration, and the button
 * goes to ScreenClickListener. Pull-to-refresh and activity results both go to
 * PackagePriceResultHandler. dayPickerAdapter reads and writes viewModel3.titleData, so viewModel3
 * must be assigned before its rows are bound or clicked.
 */
package app.packageorder

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EventBindingBase
import app.booking.visitdate.ViewModelFactory
import app.membership4.ScreenClickListener
import app.model.GymId
import app.model.GymPackage
import app.model.PackageService
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import com.google.android.material.chip.Chip
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.activity.result.contract.ActivityResultContracts
class ServicePackDetailFragment : BaseFragment() {
    companion object{
        const val DEFAULT_ID = 0
        const val REQUEST_ID = DEFAULT_ID
    }

    /************************************** Fields **************************************/
    lateinit var binding: EventBindingBase
    /**
     * Assigned in onCreateView before anything else uses it; dayPickerAdapter and populateDayChips
     * both read it.
     */
    lateinit var viewModel3: PackageOrderViewModel
    /**
     * Registered anew in each onCreateView; activity results come back to a
     * PackagePriceResultHandler built for this fragment.
     */
    lateinit var resultLauncher : ActivityResultLauncher<Intent>
    /**
     * Views looked up by id, kept for the life of the view.
     */
    @JvmField val cache = LinkedHashMap<Int, View>()

    /**
     * Holds PackageService items; onBind casts to that type, so any other item type throws
     * ClassCastException.
     */
    @JvmField val serviceAdapter : ItemAdapter  = ItemAdapter(ArrayList<PackageService>(),
        R.layout.item_service_pack_service,
        object :
        // get an instance of ItemAdapter.ItemCallbacks class with PackageService data class on it
        ItemAdapter.ItemCallbacks {
        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            item as PackageService

            // A lone row gets all corners rounded and no separator. Otherwise the first row is
            // rounded at the top and the last at the bottom without a separator. Middle rows get
            // back the background the row was inflated with and toggle the separator.
            val container = view.findViewById<RelativeLayout>(R.id.dataContainer)
            // The row's inflated background is saved in a tag once, on its first bind, before any
            // rounded drawable replaces it. Unit stands in for a null background, so the tag is
            // non-null and later binds do not overwrite it.
            if (container.getTag(R.id.dataContainer) == null) {
                container.setTag(R.id.dataContainer, container.background ?: Unit)
            }
            // With three rows, position 0 gets the top shape, position 2 gets the bottom shape
            // without a separator, and position 1 gets the saved background; with two rows there
            // is no middle row. The outer check keeps a single row out of the when, so 0 and
            // itemCount - 1 never match the same row.
            if (adapter.itemCount != 1 ){
                when(position){
                    0 ->{
                        view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                            AppCompatResources.getDrawable(requireContext(),
                                R.drawable.background_rounded16_top)
                        view.findViewById<View>(R.id.separatorBottom).isGone = false
                    }
                    adapter.itemCount -1 ->{
                        view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                            AppCompatResources.getDrawable(requireContext(),
                                R.drawable.background_rounded16_bottom)
                        view.findViewById<View>(R.id.separatorBottom).isGone = true
                    }
                    else ->{
                        // The tag is read with as?, so a stored Unit becomes null and the row gets
                        // no background, just as it was inflated.
                        container.background = container.getTag(R.id.dataContainer) as? Drawable
                        view.findViewById<View>(R.id.separatorBottom).isGone = false
                    }
                }
            }else{
                view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                    AppCompatResources.getDrawable(requireContext(),
                        R.drawable.background_rounded16)
                view.findViewById<View>(R.id.separatorBottom).isGone = true
            }
            view.findViewById<TextView>(R.id.title).text = item.name
            val isUnlimited = item.unlimited
            // Unlimited takes precedence over quantity. Otherwise a non-null quantity is formatted
            // into the count string, and a null quantity leaves the text empty.
            view.findViewById<TextView>(R.id.tvValue).text = if(isUnlimited == true){
                getString(R.string.common_unlimited)
            }else{
                val quantity = item.quantity
                if(quantity != null){
                    getString(R.string.service_pack_details_service_count, quantity)
                }else{
                    null
                }
            }

        }
    })

    /**
     * Rows are plain strings; the row whose text equals titleData's current value shows the filled
     * check, and every other row shows a gray circle.
     */
    @JvmField val dayPickerAdapter : ItemAdapter = ItemAdapter(ArrayList<String>(),
        R.layout.item_simple_data_picker,
        object :
            // get an instance of ItemAdapter.ItemCallbacks class with String data on it
            ItemAdapter.ItemCallbacks {
            override fun onBind(
                view: View,
                item: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                item as String

                // udpate ui
                view.findViewById<TextView>(R.id.title).text = item

                // if separatorBottom is visible, then Top of the next item doesn't needed
                view.findViewById<View>(R.id.separatorTop).isGone = position > 0

                // Both icons are set explicitly because row views are reused between positions.
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(
                    ContextCompat.getDrawable(view.context ,
                        if(item == viewModel3.titleData.value) R.drawable.ic_ok_filled else R.drawable.circle_gray)
                )
            }

            override fun onItemClick(
                view: View,
                item: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                item as String
                // titleData is set before selectPriceItem is called, so that call already sees the
                // chosen string.
                viewModel3.titleData.value = item
                viewModel3.selectPriceItem()
            }
        })



    /**
     * The steps run in a fixed order. The binding comes first because everything below writes to
     * it, then the view model, which populateDayChips and the observers read.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout using databinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_price_item, parent, false)
        // operate with dataBinding
        binding.lifecycleOwner = this

        // invoke resultLauncher
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),PackagePriceResultHandler(this))

        // parse gym and price list item from the arguments
        val gym = gson.fromJson(arguments?.getString("simpleGym"), GymId::class.java)
        // Gson returns null for a null string, so a missing argument hands a null gym or pack to
        // the factory.
        val pack = gson.fromJson(arguments?.getString("servicePack"), GymPackage::class.java)


        // Using the application when creating ViewModel
        val application = requireNotNull(activity).application

        // Create the factory and ViewModel
        val viewModelFactory = ViewModelFactory(application,gym,pack)
        // ViewModelProvider keeps one instance per fragment, so when the view is recreated the
        // existing model is returned and the newly parsed gym and pack are not used.
        viewModel3 = ViewModelProvider(this, viewModelFactory)[PackageOrderViewModel::class.java]

        // Bind object
        binding.viewModel = viewModel3
        observeViewModel(viewModel3)


        // fill the duration picker
        populateDayChips()


        // observe liveData
        viewModel3.selectedIdData.observe(viewLifecycleOwner, PackagePriceNavObserver(this, 0))
        // Each LiveData gets its own observer object; the index passed along with this fragment is
        // what tells instances of the same class apart.
        viewModel3.priceListData.observe(viewLifecycleOwner, PackagePriceDataObserver(this, 0))
        viewModel3.loadingData.observe(viewLifecycleOwner, PackagePriceNavObserver(this, 1))
        viewModel3.selectedPriceData.observe(viewLifecycleOwner, PackagePriceDataObserver(this, 1))
        viewModel3.errorData.observe(viewLifecycleOwner, PackagePriceNavObserver(this, 2))
        viewModel3.titleData.observe(viewLifecycleOwner, PackagePriceDataObserver(this, 2))
        viewModel3.orderData.observe(viewLifecycleOwner, PackagePriceNavObserver(this, 3))

        // setup service input recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = serviceAdapter
        // Resets the services to an empty list, so a recreated view starts with no rows until new
        // items are set.
        serviceAdapter.setItems(ArrayList<PackageService>())


        binding.button.setOnClickListener(ScreenClickListener(7, this))

        // set refresh layout triggering to our class
        binding.refreshLayout.setOnRefreshListener(PackagePriceResultHandler(this))

        // return binding object
        return binding.root
    }

    /**
     * Rebuilds the duration chips from priceListData; old chips are removed first so repeated
     * calls do not duplicate them. On the first call from onCreateView, priceListData may still be
     * empty, which leaves the chip group empty.
     */
    fun populateDayChips() {
        // clear old chips
        binding.dayChips.removeAllViews()

        // Null durations are dropped and repeats collapse into one chip, in natural sort order:
        // numeric durations 30, 7, null and 30 give two chips, 7 then 30. If priceListData or its
        // packageList is null, days is null and no chips are added.
        val days = viewModel3.priceListData.value?.packageList?.mapNotNull {
            it.duration
        }?.let { it.distinct().sorted() }

        days?.forEach {
            val chip  = Chip(requireContext(),null)
            // A chip starts selected only when its duration equals selectedIdData's current value.
            chip.isSelected = viewModel3.selectedIdData.value == it
            chip.text = String.format(getString(R.string.common_day) , it)


            chip.setChipBackgroundColorResource(R.color.backgroundMainOn)
            chip.chipStrokeWidth = 1f
            chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.duration_chip_stroke_color))
            chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.duration_chip_text_color)))
            chip.setTextAppearance(R.style.tv14SemiBold)
            chip.isCheckable = true
            // click listener
            chip.setOnClickListener(PackageTabClickListener(this, it))
            binding.dayChips.addView(chip)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so they are not held after the view hierarchy is destroyed.
        cache.clear()
    }
}
