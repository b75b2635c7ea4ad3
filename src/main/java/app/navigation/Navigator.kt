package app.navigation

import app.ui.items.ItemClickListener
import app.ui.items.ListItem

/** The rows of a menu built from ListItems, and who hears their clicks. */
class Navigator(@JvmField val listener: ItemClickListener?) {
    @JvmField var items: ArrayList<ListItem> = ArrayList()
}
