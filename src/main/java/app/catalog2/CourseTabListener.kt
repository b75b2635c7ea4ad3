/*
 * Stores the selected tab's CourseType in the view model's mode, then loads the user's own courses
 * for the my tab and trainings for the catalog and lesson tabs.
 */
package app.catalog2

import com.google.android.material.tabs.TabLayout

class CourseTabListener(val fragment: CourseListFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tag = tab?.tag
        val model = fragment.viewModel
        val type = tag as CatalogViewModel.CourseType
        model.mode.value = type
        if (type == CatalogViewModel.CourseType.my) model.loadMyCourses() else model.loadTrainings()
    }
}
