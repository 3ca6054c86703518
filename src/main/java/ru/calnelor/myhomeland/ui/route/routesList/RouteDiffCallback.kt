/*
 * Compares two route lists for DiffUtil. Rows count as the same item when their ids match, and
 * their contents count as unchanged only when the name, the number of places and the list position
 * all agree.
 */
package ru.calnelor.myhomeland.ui.route.routesList

import androidx.recyclerview.widget.DiffUtil

import ru.calnelor.myhomeland.ui.route.RouteItem

class RouteDiffCallback (
    var oldList: List<RouteItem> = ArrayList(),
    var newList: List<RouteItem> = ArrayList()
):  DiffUtil.Callback(){
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Position is part of the check, so a route that only moved is reported as changed and its
        // row is bound again.
        return oldItem.name == newItem.name &&
                oldItem.places.size == newItem.places.size &&
                oldItemPosition == newItemPosition
    }
}
