/*
 * Shows FAQ sections as a rounded card list and opens a section's questions on tap. FaqViewModel,
 * scoped to this fragment, exposes faqs, which is observed with the view lifecycle through
 * ObserverDispatcher. sectionsAdapter starts empty, and its callbacks style each row by position
 * and handle clicks. A click serializes the section's questions to JSON and opens Screen.Faq,
 * either inside the current HostActivity or by launching a new one.
 */
package app.faq

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageListBinding
import util.PriceFormatter
import app.listitems.ClickHandler
import app.model.Faq
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import ui.navigation.Screen
import ui.navigation.ScreenTransition
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity

class FaqSectionsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binding object instance corresponding to the fragment_faq_sections layout
     * This property is non-null between the onCreateView() and onDestroyView() lifecycle callbacks,
     * when the view hierarchy is attached to the fragment.
     */
    private lateinit var binding: ImageListBinding
    private lateinit var viewModel: FaqViewModel
    /**
     * Exposed as a plain Java field. It starts with an empty list of Faq items, with rows inflated
     * from item_faq_section.
     */
    @JvmField val sectionsAdapter: ItemAdapter = ItemAdapter(
        ArrayList<Faq>(),
        R.layout.item_faq_section,
        object : ItemAdapter.ItemCallbacks {
            // The layout's own background, taken from the first row bound, before any rounded
            // drawable has replaced it. Recycled middle rows get fresh copies of it.
            private var plainBackground: Drawable.ConstantState? = null
            // A separate flag, so the capture happens only once even when that background is null.
            private var plainBackgroundRead = false

            override fun onBind(view: View, `object`: Any, position: Int, adapter: ItemAdapter) {
                val item = `object` as Faq
                if (!plainBackgroundRead) {
                    plainBackground = view.background?.constantState
                    plainBackgroundRead = true
                }
                val tvSectionId: TextView = view.findViewById(R.id.tvSectionName)
                tvSectionId.text = item.section

                // Example with three rows: position 0 gets the top shape and a divider, position 1
                // the plain background and a divider, and position 2 the bottom shape and no
                // divider.
                val divider: View = view.findViewById(R.id.divider)
                // Rounds corners by position. A lone item is fully rounded with no divider, the
                // first is rounded on top, and the last on the bottom with no divider. Middle
                // items get back the layout's own background and show the divider.
                if (adapter.itemCount == 1) {
                    view.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16)
                    divider.visibility = View.GONE
                } else if (position == 0) {
                    view.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16_top)
                    divider.visibility = View.VISIBLE
                } else if (position == adapter.getItemCount() - 1) {
                    view.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16_bottom)
                    divider.visibility = View.GONE
                } else {
                    // newDrawable gives each row its own Drawable, so rows do not share one
                    // instance's state.
                    view.background = plainBackground?.newDrawable(view.resources)
                    divider.visibility = View.VISIBLE
                }
            }

            // One of three outcomes follows. If the screen's fragment is already added, only a log
            // line is written. Inside a HostActivity, the fragment opens in place. Otherwise a new
            // HostActivity starts, with the screen, animation and bundle as extras.
            override fun onItemClick(v: View, `object`: Any, position: Int, adapter: ItemAdapter) {
                val item = `object` as Faq
                activity?.let {
                    val screen = Screen.Faq
                    val transition = ScreenTransition.SlideInFromBottom
                    val intent = Intent(it, HostActivity::class.java)
                    intent.putExtra("fragmentType", screen)
                    intent.putExtra("activityAnimation", transition)
                    // This key matches the argument that FaqQuestionsFragment parses back into its
                    // question list.
                    val bundle = bundleOf(Pair("INPUT_QUESTIONS_LIST", PriceFormatter.toJson(item.questions)))
                    if (screen.fragment.isAdded) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                    } else if (it is HostActivity) {
                        it.openFragment(screen, bundle, false, false)
                    } else {
                        intent.putExtra("bundle", bundle)
                        intent.putExtra("hideBackButton", false)
                        intent.putExtra("hideActionBar", false)
                        it.startActivity(intent)
                    }
                }
            }
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_sections, container, false)
        // Scoped to this fragment, so the same FaqViewModel is returned when the view is recreated
        // after a configuration change.
        viewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(ClickHandler(13, this))
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = sectionsAdapter
        // Observing with viewLifecycleOwner removes the observer once the view is destroyed, so
        // updates never reach a destroyed binding.
        viewModel.faqs.observe(viewLifecycleOwner, ObserverDispatcher(17, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

