package filters

import app.model.Tag

/**
 * A screen that filters its list by tags (trainer kinds): the filter sheet hands it the tags with
 * their new enabled state.
 */
interface FilterListener {
    fun applyFilter(filter: ArrayList<Tag>)
}
