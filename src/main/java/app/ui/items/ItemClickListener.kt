package app.ui.items

/** Hears a click on a menu row. */
interface ItemClickListener {
    fun onItemClick(item: ListItem)
}
