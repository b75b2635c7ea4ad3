/*
 * Hosts a membership screen as a shell. It inflates a plain data-bound layout and places
 * MembershipAboutFragment into the layout's R.id.fragment container, passing this fragment's
 * arguments on unchanged. The activity title is set when the options menu is built.
 */
package membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.PlainViewBinding
import com.nfg.fizkult.R
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment

class MembershipDetailsFragment : Fragment() {

    lateinit var binding: PlainViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_details,
            container, false)
        // Ties LiveData expressions in the bound layout to this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root

    }

    /**
     * The shell's container shows the membership itself: MembershipAboutFragment, given this
     * screen's arguments (the "membershipRequest" of a deep link).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the earlier child on its own, so a new one
        // is added only when the container is empty; otherwise the restored child and its state
        // would be replaced.
        if (childFragmentManager.findFragmentById(R.id.fragment) == null) {
            val about = MembershipAboutFragment()
            about.arguments = arguments
            childFragmentManager.beginTransaction().replace(R.id.fragment, about).commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Runs only because onCreateView enabled the options menu, which is why the title is set
        // here.
        activity?.setTitle(R.string.membership_details_navigation_bar_title)
    }

}
