/*
 * Lists the services contained in a gift package and opens the detail screen for the one the user
 * taps. The package arrives as a JSON string in the fragment arguments under "packageService".
 * onCreateView decodes it with the shared Gson instance and shows the package name. It also fills
 * the adapter with the package's entries. Later, onCreateOptionsMenu reads the same decoded
 * package to put a pluralised count of selectable services into the title. The order therefore
 * matters: packageService must be assigned in onCreateView before the menu is created.
 */
package membership.gift

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.y
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r
import app.binding.RecyclerTextBinding
import membership2.MembershipViewModel
import app.model.PackageService
import app.model.ServiceEntry
import app.ui.common.ItemAdapter
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.network.gson
import ui.navigation.Screen
import ui.navigation.ScreenTransition

class MembershipGiftFragment : Fragment() {

    /**
     * The adapter starts with an empty list and is filled in onCreateView; the callbacks cast each
     * item to ServiceEntry, so only ServiceEntry items may be passed to it.
     */
    private val adapter = ItemAdapter(arrayListOf<ServiceEntry>(), R.layout.item_membership_service, object : ItemAdapter.ItemCallbacks {
            override fun onBind(view: View, item: Any, position: Int, parent: ItemAdapter) {
            item as ServiceEntry
            view.findViewById<TextView>(R.id.tvTitle).text = item.name
            view.findViewById<TextView>(R.id.tvDescription).text = item.shortDescription
            // Glide is scoped to the row view, so the image load follows that view's lifetime.
            Glide.with(view).load(item.photo).into(view.findViewById<ImageView>(R.id.imgService))
        }

        override fun onItemClick(view: View, item: Any, position: Int, parent: ItemAdapter) {
            item as ServiceEntry
            // Nothing happens when the fragment is detached, because getActivity() is null then.
            getActivity()?.let { activity ->
                val bundle = Bundle()
                // The detail screen receives only the service uid; it does not receive the whole
                // entry.
                bundle.putString("serviceId", item.uid)

                val screen = Screen.ServiceDetails
                val transition = ScreenTransition.SlideInFromBottom
                val intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                        HostActivity::class.java, "fragmentType", screen)
                // Three outcomes follow. If q_2.i returns true, only a log line is written. If the
                // host is already a HostActivity, navigation goes through y.m with the bundle.
                // Otherwise, the value built above is sent to startActivity as an intent, with the
                // bundle and both visibility flags as extras.
                if (q_2.i(intent, "activityAnimation", transition, screen)) {
                    Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                } else if (activity is HostActivity) {
                    y.m(activity, screen, bundle, false, false)
                } else {
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("hideBackButton", false)
                    intent.putExtra("hideActionBar", false)
                    activity.startActivity(intent)
                }
            }
        }
    })
    private lateinit var binding: RecyclerTextBinding
    private lateinit var packageService: PackageService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_gift_package, container, false)
        binding.lifecycleOwner = this
        binding.listItems.layoutManager = LinearLayoutManager(requireContext())
        binding.listItems.adapter = adapter
        val gson = gson
        // The key must match the one used by whoever builds this fragment's arguments; the decoded
        // package is kept for the menu title.
        packageService = gson.fromJson(arguments?.getString("packageService"),
                PackageService::class.java)
        binding.textEmpty.text = packageService.name
        // A package without an entry list leaves the adapter empty instead of failing.
        packageService.entryList?.let {
                adapter.setItems(it)
        }
        ViewModelProvider(this).get(MembershipViewModel::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        packageService.quantity?.let { quantity ->
            getActivity()?.let {
                // The quantity chooses the plural form and also fills its placeholder. For
                // example, a quantity of 3 selects the form for 3 and inserts "3". The resulting
                // phrase is then placed into the title format string.
                val qServices = resources.getQuantityString(R.plurals.common_plural_service, quantity.toInt(), quantity.toInt())
                val text = String.format(getString(R.string.membership_gifts_services_for_choice_title), qServices)
                it.setTitle(text)
            }
        }
    }
}
