/*
 * Reacts to CourseListFragment's live data by kind. Kind 0 opens the chosen course's details with
 * the course and the user's club summary as JSON, kind 1 ignores its value, and any other kind
 * hands a tag list to the tag adapter.
 */
package app.catalog2

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.model.Service2
import app.model.Tag
import hammer.system.onsport.navigation.HostActivity
import ui.navigation.Screen
import util.PriceFormatter

/**
 * CourseListFragment's observers: kind 0 opens a chosen course (Screen.CourseDetails with the
 * course and the online club), kind 1 takes profile updates (nothing on this screen depends on
 * them), kind 2 shows the tags.
 */
class CourseDataObserver(val fragment: CourseListFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // A null course does nothing, so the null set below does not open the screen again.
            0 -> (value as Service2?)?.let { course ->
                fragment.activity?.let { activity ->
                    val bundle = bundleOf(
                        "serviceData" to PriceFormatter.toJson(course),
                        "gymOnline" to fragment.viewModel.userAccount.value?.let { PriceFormatter.toJson(it.toSummary()) }
                    )
                    // Inside HostActivity the screen opens in place. From any other activity a new
                    // HostActivity is started with the same screen and bundle in its extras.
                    if (activity is HostActivity) {
                        activity.openFragment(Screen.CourseDetails, bundle, false, false)
                    } else {
                        val intent = Intent(activity, HostActivity::class.java)
                        intent.putExtra("fragmentType", Screen.CourseDetails)
                        intent.putExtra("bundle", bundle)
                        intent.putExtra("hideBackButton", false)
                        intent.putExtra("hideActionBar", false)
                        activity.startActivity(intent)
                    }
                }
                // The selection is cleared even without an attached activity, so a stored course
                // is not opened again when the observer is next attached.
                fragment.viewModel.selectedCourse.value = null
            }
            1 -> return
            else -> (value as ArrayList<Tag>?)?.let { fragment.tagAdapter.setItems(it) }
        }
    }
}
