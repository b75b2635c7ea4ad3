/*
 * Smooth scroller that aligns the target item's top edge with the list's top edge once the item is
 * found.
 */
package hammer.system.onsport.screens.userActivity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class UserActivitySmoothScroller(context: Context): LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
