/*
 * Diffs two PlaceItem lists that are supplied through the mutable oldList and newList properties.
 * Items match by id, and their contents are compared on name, countStars, favorite and isAdded
 * only.
 */
package ru.calnelor.myhomeland.ui.place.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.calnelor.myhomeland.model.PlaceItem

class PlaceDiffCallback(

    var oldList: List<PlaceItem> = ArrayList(),
    var newList: List<PlaceItem> = ArrayList()

) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        return old.id == new.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Any field other than these four is ignored, so a change to it does not mark the row as
        // changed.
        return (
                old.name == new.name
                        && old.countStars == new.countStars
                        && old.favorite == new.favorite
                        && old.isAdded == new.isAdded
                )
    }
}
