package gymdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.model.Gym
import app.ui.items.ClickHandler
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import hammer.system.onsport.widgets.ActionCard
import hammer.system.onsport.widgets.ActionCard.Companion.bindCard

/**
 * The club screen's observers: kind 0 shows the club (photos, services, departments), kind 1 opens
 * the club's geo: address in a maps app.
 */
class GymDetailObserver(val activity: ActivityDetailedGym, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as Gym?)?.let { gym ->
                activity.photosAdapter.setItems(gym.photos ?: arrayListOf<String>())
                activity.binding.indicator.setPageSize(activity.photosAdapter.itemCount)
                activity.binding.indicator.notifyDataChanged()
                activity.servicesAdapter.setItems(gym.additional ?: arrayListOf<Any>())
                // The first department is always shown; the others only while expanded.
                activity.binding.layoutTop.removeAllViews()
                activity.binding.departmentHeaderLayout.removeAllViews()
                gym.departments?.forEachIndexed { index, department ->
                    val card = ActionCard(activity)
                    card.bindCard(department.name ?: "", listOfNotNull(department.weekdaysTime, department.holidaysTime).joinToString("\n"))
                    card.setOnClickListener(ClickHandler(5, activity, department))
                    (if (index == 0) activity.binding.layoutTop else activity.binding.departmentHeaderLayout).addView(card)
                }
            }
            else -> (value as Uri?)?.let { uri ->
                activity.viewModel.mapUri.value = null
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // No maps app can open the club's address; nothing is opened.
                }
            }
        }
    }
}
