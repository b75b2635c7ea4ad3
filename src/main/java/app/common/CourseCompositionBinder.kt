package app.common

import android.view.View
import app.ui.common.ItemAdapter
import hammer.system.onsport.widgets.ActionCard

/**
 * Binds one line of a course's composition (e.g. "6 video lessons") to an
 * item_course_content_info card. Only the first row keeps its top separator.
 */
class CourseCompositionBinder : ItemAdapter.ItemCallbacks {
    override fun onBind(view: View, item: Any, index: Int, adapter: ItemAdapter) {
        val card = view as ActionCard
        card.descriptionText = item.toString()
        card.iconRight.visibility = View.GONE
        card.topSeparator.visibility = if (index > 0) View.GONE else View.VISIBLE
    }
}
