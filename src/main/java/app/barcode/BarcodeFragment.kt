/*
 * Shows the signed-in user's QR code, plus those of related customers kept in an app-private JSON
 * file, as swipeable pages. After the layout is inflated, onViewCreated loads the profile and
 * picks one of three states. The first is a sign-in caption, the second an empty placeholder when
 * there is no user code, and the third a pager fed by BarcodePagerAdapter. Tabs appear only when
 * there are two or more codes. The activity is locked to portrait while this fragment is resumed,
 * and onPause releases the lock.
 */
package app.barcode

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TabsPagerBinding
import app.listitems.ClickHandler2
import app.model.Profile
import app.model.QR
import app.model.RelatedCustomer
import phoneconfirmation.ConfirmationListTypeToken
import app.observers.BaseFragment
import app.ui.common.GymScreen
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.IOException

class BarcodeFragment : BaseFragment() {
    /**
     * Binding object instance corresponding to the fragment_barcode layout
     * This property is non-null between the onCreateView() and onDestroyView() lifecycle callbacks,
     * when the view hierarchy is attached to the fragment.
     */
    private lateinit var binding: TabsPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(ClickHandler2(8, this))
        // The profile may be null. A null profile fails the status check below, then takes the
        // missing-code branch, because a null userCode counts as null or empty.
        val profile = Profile.ProfileLoader.load(binding.root.context)

        binding.viewPager.removeAllViews()
        Log.e("BarcodeFragment", "Loading profile ${if (profile != null) "loaded" else "none"}")
        // For an unauthorized profile, the container shows a sign-in caption and the pager is
        // hidden. Control then drops to the end, where the tabs are hidden too.
        if (profile?.status == Profile.ProfileStatus.unauthorized) {
            binding.container.visibility = View.VISIBLE
            val title: String = getString(R.string.barcode_need_auth)
            binding.caption.text = title
            binding.viewPager.visibility = View.GONE
        } else if (profile?.userCode?.trim().isNullOrEmpty()) {
            // Reached when there is no profile, or its code is blank after trimming. The caption
            // text is not changed here.
            binding.container.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        } else {
            // The user's own code goes first, so it is page 0. The profile and userCode are
            // non-null on this path, because the branch above catches both.
            val codes = ArrayList<QR>()
            if (profile != null) {
                val userCode = profile.userCode
                if (userCode != null) {
                    codes.add(QR(userCode, profile.formatName(Profile.NameFormat.LnFnSn)))
                }
            }

            val context = requireContext()
            val path = context.filesDir.toString() + "/" + GymScreen.RelatedCustomers.value
            var relatedCustomers: ArrayList<RelatedCustomer>? = null
            if (File(path).exists()) {
                val gson = gson
                // Read the whole file; a missing stream or a read error yields an empty string
                val notifications: String = try {
                    val stream = context.openFileInput(GymScreen.RelatedCustomers.value)
                    if (stream != null) {
                        val reader = BufferedReader(InputStreamReader(stream))
                        var line: String? = null
                        val builder = StringBuilder()
                        // readLine strips line breaks, so the lines are joined with nothing
                        // between them. JSON still parses, since breaks there are only whitespace.
                        while (reader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                        stream.close()
                        builder.toString()
                    } else {
                        ""
                    }
                } catch (e: IOException) {
                    ""
                }
                // Gson returns null for an empty string. A read failure therefore leaves
                // relatedCustomers null, and only the user's own code is shown.
                relatedCustomers = gson.fromJson(notifications, ConfirmationListTypeToken().type)
            }
            if (relatedCustomers != null) {
                for (customer in relatedCustomers) {
                    // Related customers without a code are skipped. The rest are appended after
                    // the user's own code, in file order.
                    if (customer.userCode?.isNotEmpty() == true) {
                        codes.add(QR(customer.userCode, customer.name))
                    }
                }
            }

            val adapter = BarcodePagerAdapter(requireContext(), codes)
            binding.viewPager.adapter = adapter

            // codes holds at least the user's own entry here, so this test means two or more. With
            // the own code plus two related customers, size is 3: the tabs are linked to the pager
            // and the method returns with them visible.
            if (codes.size != 1) {
                binding.tabs.setupWithViewPager(binding.viewPager)
                return
            }
        }

        // Reached by both placeholder states and by a single code, where one lone tab would add
        // nothing.
        binding.tabs.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        // Locks the activity to portrait for as long as this fragment is resumed.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
