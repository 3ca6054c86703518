/*
 * Compares two replaceable lists for DiffUtil, treating entries with equal id as the same item.
 */
package ru.calnelor.myhomeland.ui.place.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.calnelor.myhomeland.model.PlaceRejectedItem

class PlaceRejectedDiffCallback (
    var oldList: List<PlaceRejectedItem> = ArrayList(),
    var newList: List<PlaceRejectedItem> = ArrayList()
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Only name is compared, so an item whose other fields change while its name stays the same is
     * reported as unchanged.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }
}
