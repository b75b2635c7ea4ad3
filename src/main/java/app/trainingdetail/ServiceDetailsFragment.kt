/*
 * Shows a service's details with an image carousel. onCreateView inflates the binding and reads
 * its arguments, parsing the entry list and gym from JSON. It builds a TrainingInfoViewModel
 * through a factory from the entry id and list, and registers observers that pass results to
 * ResultObserver and ResultDispatcher instances with numeric codes. An error state finishes the
 * host activity. onViewCreated links the page indicator to the pager and attaches imageAdapter,
 * whose binder loads each item into the page's image with Glide.
 */
package app.trainingdetail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.CarouselBinding
import app.model.ServiceCategory
import app.model.ServiceEntry
import app.model.GymId
import app.observers.BaseFragment
import app.observers.ClearableView
import app.ui.common.ItemAdapter
import account.EmployeeDetailsViewModelFactory
import app.roomrent.ResultDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import systems.belsalio.chats_core.utils.convertDpToPixels

class ServiceDetailsFragment : BaseFragment(), ClearableView {
    /**
     * Starts with no pages; each item is bound by ImagePagerBinder, which uses the item's
     * toString() as the image source.
     */
    @JvmField val imageAdapter = ItemAdapter(arrayListOf<Any>(), R.layout.item_image_pager, ImagePagerBinder())

    lateinit var viewModel: TrainingInfoViewModel
    @JvmField var gym: GymId? = null
    lateinit var binding: CarouselBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_details_new, container, false)
        binding.lifecycleOwner = this
        showLoading(this)

        val entryId = arguments?.getString("serviceId")
        // A missing entry list argument, or JSON that parses to null, falls back to an empty list.
        val entryList =
            gson.fromJson<ArrayList<ServiceEntry>?>(arguments?.getString("entryList"), EntryListTypeToken().type)
                ?: arrayListOf()
        // Gson returns null for a null string, so gym stays null when the argument is absent.
        gym = gson.fromJson(arguments?.getString("gymJsonData"), GymId::class.java)
        val application = requireNotNull(activity).application
        viewModel = ViewModelProvider(this, EmployeeDetailsViewModelFactory(application, entryId, entryList, 1)).get(
            TrainingInfoViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        // The safe cast gives null when the argument is missing or of another type, and that null
        // is stored in pricing.
        val trainingDirection = arguments?.getSerializable("serviceDirection") as? ServiceCategory
        viewModel.pricing.value = trainingDirection

        binding.refresh.setOnRefreshListener(ResultDispatcher(3, this))
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        viewModel.errorState.observe(viewLifecycleOwner, Observer {
            if (it) {
                // A true error closes the whole activity, not only this fragment.
                requireActivity().finish()
            }
        })

        viewModel.trainingInfo.observe(viewLifecycleOwner, ResultObserver(this, 0))
        viewModel.showBottomSheet.observe(viewLifecycleOwner, ResultObserver(this, 1))
        // The personal / schedule buttons ask for a screen (notifications ResultDispatcher 7).
        viewModel.uiState.observe(viewLifecycleOwner, notifications.ResultDispatcher(7, this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
        // The indicator height is 3 dp converted to pixels for the current screen density.
        val sizeIn = requireContext().convertDpToPixels(3f)
        binding.indicator.apply {
            setSliderColor(unselectedColor, selectedColor)
            setSliderHeight(sizeIn)
            setupWithViewPager(binding.vpImages)
        }
        binding.image.setOnClickListener {
        }
        binding.vpImages.adapter = imageAdapter
    }

    /**
     * The nullable list type lets fromJson return null instead of failing when the argument is
     * absent.
     */
    private class EntryListTypeToken : TypeToken<ArrayList<ServiceEntry>?>()

    private class ImagePagerBinder : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, any: Any?, position: Int, adapter: ItemAdapter) {
            Glide.with(view.context)
                .load(any.toString())
                .listener(ImageLoadListener(view))
                .into(view.findViewById<ShapeableImageView>(R.id.ivPhoto))
        }

        private class ImageLoadListener(
            private val root: View
        ) : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                val drawable = resource
                root.findViewById<ShapeableImageView>(R.id.ivPhoto).setImageDrawable(drawable)
                // Returning true tells Glide the result is handled, so Glide does not set the
                // drawable on the target itself; this listener sets it on ivPhoto instead.
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                root.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
                // Returning false lets Glide go on with its own failure handling after the pink
                // background is shown.
                return false
            }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
