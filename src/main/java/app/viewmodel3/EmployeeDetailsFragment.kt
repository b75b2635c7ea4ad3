/*
 * Shows an employee's details. When an employeeId argument is present, onCreateView creates the
 * EmployeeViewModel through ViewModelFactory and binds it to the layout. It then wires the photo
 * pager to its page indicator, restores the gym from JSON, and observes the employee and screen
 * values with the fragment as receiver. PhotoBinder loads each pager image with Glide and switches
 * placeholder views depending on success or failure. EmployeeInfoBinder renders a section title
 * and an HTML description per item. The options-menu callback only sets the activity title, which
 * is why onCreateView enables the menu first.
 */
package app.viewmodel3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.fizkult.R
import app.binding.IndicatorPagerBinding
import app.listitems.ClickHandler2
import app.model.GymId
import app.observers.BaseFragment
import app.observers.ClearableView
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import account.ChangeObserver
import hammer.system.onsport.network.gson
import systems.belsalio.chats_core.utils.convertDpToPixels
import app.model.EmployeePresentation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.common.ItemAdapter.ItemCallbacks

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
internal class EmployeeDetailsFragment : BaseFragment(), ClearableView {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    val presentationAdapter = ItemAdapter(arrayListOf<Any>(), R.layout.item_employee_info, EmployeeInfoBinder())
    val photoAdapter = ItemAdapter(arrayListOf<Any>(), R.layout.item_profile_photo, PhotoBinder())

    lateinit var viewModel: EmployeeViewModel
    lateinit var binding: IndicatorPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is not called and the title below is never set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate<IndicatorPagerBinding>(
            inflater,
            R.layout.fragment_employee_details,
            container,
            false
        ).apply {
            // Lets LiveData expressions in the layout update while the fragment is alive.
            lifecycleOwner = this@EmployeeDetailsFragment
        }

        // All setup below, including assigning the lateinit viewModel, runs only when employeeId
        // is present. Without it the view is returned inflated but unbound.
        arguments?.getString("employeeId")?.let { employeeId ->
            val application = requireNotNull(this.activity).application
            val factory = ViewModelFactory(application, employeeId, 0)
            viewModel = ViewModelProvider(this, factory)[EmployeeViewModel::class.java]
            binding.setViewModel(viewModel)

            observeViewModel(viewModel)

            binding.frameContainer.setOnClickListener(ClickHandler2(16, this))

            binding.vpPhotos.adapter = photoAdapter

            val unselectedColor = ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
            val selectedColor = ContextCompat.getColor(requireContext(), R.color.selected_view_pager)

            binding.indicator.also { indicator ->
                // Page indicator colours and dimensions
                indicator.setSliderColor(unselectedColor, selectedColor)
                // The indicator bar is 3dp tall, converted to pixels for the current screen
                // density.
                indicator.setSliderHeight(requireContext().convertDpToPixels(3f))
                indicator.setupWithViewPager(binding.vpPhotos)
            }

            // gymData holds GymId JSON, and Gson returns null when the argument is missing.
            viewModel.gym = gson.fromJson(
                arguments?.getString("gymData"),
                GymId::class.java
            )

            // Observers tied to viewLifecycleOwner stop receiving values once the fragment's view
            // is destroyed.
            viewModel.employee.observe(viewLifecycleOwner, ChangeObserver(11, this))

            viewModel.screen.observe(
                viewLifecycleOwner,
                ObserverDispatcher(15, this)
            )
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only the title is set here; no menu items are inflated.
        activity?.setTitle(R.string.employee_info_navigation_bar_title)
    }

    class EmployeeInfoBinder : ItemCallbacks {
        override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // Items must be EmployeePresentation; anything else fails the cast.
            val block = item as EmployeePresentation
            with(view) {
                findViewById<TextView>(R.id.tvTitle).text = block.section
                // LinkMovementMethod makes links produced by the HTML conversion clickable. The
                // conversion uses flag 0, the legacy HtmlCompat mode.
                findViewById<TextView>(R.id.tvDescription).movementMethod =
                    LinkMovementMethod.getInstance()
                // Description lines are joined with line breaks, e.g. ["a", "b"] becomes "a<br>b".
                findViewById<TextView>(R.id.tvDescription).text =
                    HtmlCompat.fromHtml(block.description.joinToString("<br>") { it }, 0)
            }
        }
    }

    class PhotoBinder : ItemCallbacks {
        override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // item.toString() is the load model, so a URL string loads directly and a null item
            // becomes the text "null".
            Glide.with(view.context)
                .load(item.toString())
                .listener(object : RequestListener<Drawable> {
                    // Returning true tells Glide the result has been handled and it will not set
                    // the drawable itself. That is why the drawable is put on photoBase by hand
                    // and the placeholders are hidden here.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        with(view) {
                            findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.GONE
                            findViewById<ImageView>(R.id.ivStandard).visibility = View.GONE
                            findViewById<ShapeableImageView>(R.id.photoBase).setImageDrawable(resource)
                        }
                        return true
                    }

                    // Returning false lets Glide continue its own failure handling on the target,
                    // while the pink background and standard image are shown as the fallback.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks set visibility explicitly, so a view bound before keeps
                        // no state from an earlier load.
                        with(view) {
                            findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.ivStandard).visibility = View.VISIBLE
                        }
                        return false
                    }
                })
                .into(view.findViewById<ShapeableImageView>(R.id.photoBase))
        }
    }
}
