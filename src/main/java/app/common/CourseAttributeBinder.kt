package app.common

import android.view.View
import app.model.CourseAttribute
import app.ui.common.ItemAdapter
import hammer.system.onsport.widgets.ActionCard

/**
 * Binds a course attribute (level, duration, ...) to an item_course_attribute card: its name is
 * the card's title. Only the first row keeps its top separator.
 */
class CourseAttributeBinder : ItemAdapter.ItemCallbacks {
    override fun onBind(view: View, item: Any, index: Int, adapter: ItemAdapter) {
        item as CourseAttribute
        val card = view as ActionCard
        card.titleText = item.name
        card.iconRight.visibility = View.GONE
        card.topSeparator.visibility = if (index > 0) View.GONE else View.VISIBLE
    }
}
