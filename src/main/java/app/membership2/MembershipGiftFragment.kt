/*
 * Shows the services of a gift package that arrives as JSON in the "giftPackage" argument, and
 * sets the title from the package quantity. onCreateView parses the package, shows its name and
 * fills serviceAdapter with its entryList. onCreateOptionsMenu reads the same object. Tapping a
 * service opens the service details screen with that single entry, either inside the current
 * HostActivity or by launching a new one.
 */
package app.membership2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerTextBinding
import app.gifts.picker.GiftViewModel
import app.model.MembershipService
import app.model.ServiceEntry
import app.ui.common.ItemAdapter
import app.ui.common.ItemAdapter.ItemCallbacks
import util.PriceFormatter
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.network.gson
import ui.navigation.Screen
import ui.navigation.ScreenTransition

class MembershipGiftFragment : Fragment() {

    lateinit var binding: RecyclerTextBinding
    /**
     * Must be set in onCreateView before onCreateOptionsMenu reads name and quantity, otherwise
     * the lateinit access throws.
     */
    lateinit var giftPackage: MembershipService
    private val serviceAdapter: ItemAdapter = ItemAdapter(
        arrayListOf<ServiceEntry>(),
        R.layout.item_membership_service,
        object : ItemCallbacks {
            override fun onItemClick(view: android.view.View, item: Any, position: Int, adapter: ItemAdapter) {
                val parentActivity = this@MembershipGiftFragment.activity
                if (parentActivity != null) {
                    val intentBundle = Bundle()
                    // The tapped entry is wrapped in a one-element list, because the details
                    // screen receives its data as a list under "entryList".
                    intentBundle.putString("entryList", PriceFormatter.toJson(arrayListOf(item as ServiceEntry)))
                    val fragmentType = Screen.ServiceDetails
                    val activityAnimation = ScreenTransition.SlideInFromBottom
                    val intent = Intent(parentActivity, HostActivity::class.java)
                    intent.putExtra("fragmentType", fragmentType)
                    intent.putExtra("activityAnimation", activityAnimation)
                    // There are three outcomes. If the screen is already added, nothing opens and
                    // only a log line is written. Inside a HostActivity, the bundle is passed
                    // straight to openFragment. Otherwise a new HostActivity is started. The
                    // intent built above is used only in the last case.
                    if (HostActivity.isFragmentAdded(fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                    } else if (parentActivity is HostActivity) {
                        // Already inside the host: show the screen in place
                        parentActivity.openFragment(fragmentType, intentBundle, false, false)
                    } else {
                        // On this path the bundle travels as an intent extra, because there is no
                        // host to hand it to directly.
                        intent.putExtra("bundle", intentBundle)
                        intent.putExtra("hideBackButton", false)
                        intent.putExtra("hideActionBar", false)
                        parentActivity.startActivity(intent)
                    }
                }
            }

            override fun onBind(view: android.view.View, element: Any, layoutIndex: Int, adapter: ItemAdapter) {
                val item: ServiceEntry = element as ServiceEntry
                view.findViewById<TextView>(R.id.tvTitle).text = item.name
                view.findViewById<TextView>(R.id.tvDescription).text = item.shortDescription
                // Glide.with(view) binds the image load to that view, so a recycled row's pending
                // load is replaced by the new one.
                Glide.with(view)
                    .load(item.photo)
                    .into(view.findViewById<ImageView>(R.id.imgService))
            }
        }
    )

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_gift_package, container, false)
        binding.lifecycleOwner = this

        binding.listItems.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = serviceAdapter
        }

        val arguments: android.os.Bundle? = this.arguments
        // The argument is required. Its JSON must decode to a MembershipService with name,
        // entryList and quantity.
        giftPackage = gson.fromJson<MembershipService>(
            arguments?.getString("giftPackage"),
            MembershipService::class.java
        )

        binding.textEmpty.text = giftPackage.name

        giftPackage.entryList.apply {
            // The adapter shows exactly the package's entry list, one row per ServiceEntry.
            serviceAdapter.setItems(this)
        }

        val viewModel = ViewModelProvider(this).get(GiftViewModel::class.java)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The plural form is picked by quantity and the number is inserted into it. For example,
        // quantity 3 picks the form for 3 and that phrase fills the title template.
        activity?.title = getString(R.string.membership_gifts_services_for_choice_title).format(
            resources.getQuantityString(R.plurals.common_plural_service, giftPackage.quantity, giftPackage.quantity)
        )
    }
}
