package app.catalog2

import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import app.model.Service2

/**
 * CourseListFragment's observers: kind 0 tells that the tag it was opened with has no courses
 * (the same message as the services list), kind 1 shows the courses.
 */
class CourseEventObserver(val fragment: CourseListFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) {
                CommonDialog("Услуги для детей не найдены в выбранном клубе", null, false, null, 14)
                    .show(fragment.childFragmentManager, "missingTagDialog")
                fragment.viewModel.emptyState.value = null
            }
            else -> (value as ArrayList<Service2>?)?.let { fragment.serviceAdapter.setItems(it) }
        }
    }
}
