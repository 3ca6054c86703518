package ru.calnelor.myhomeland.ui.route.edit_route

import androidx.recyclerview.widget.DiffUtil
import ru.calnelor.myhomeland.model.PlaceDetailItem

/**
 * Compares objects
 */
class EditRouteDiffCallback(
    var oldList: List<PlaceDetailItem> = mutableListOf(),
    var newList: List<PlaceDetailItem> = mutableListOf()
) : DiffUtil.Callback() {

    /**
     * Returns the size of the old list
     *
     * @return old list size
     */
    override fun getOldListSize(): Int {
        return oldList.size
    }

    /**
     * Returns the size of the new list
     *
     * @return new list size
     */
    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Method compares objects
     *
     * @param oldItemPosition old item position
     * @param newItemPosition new item position
     * @return check item
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Places are identified by placeId alone.
        return (oldList[oldItemPosition].placeId ==
                newList[newItemPosition].placeId)
    }

    /**
     * Method compares different objects
     *
     * @param oldItemPosition old item position
     * @param newItemPosition new item position
     * @return check item
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Position is part of the content, so a place moved from 2 to 3 with the same coordinates
        // still counts as changed and is rebound.
        return (oldList[oldItemPosition].placeId == newList[newItemPosition].placeId &&
                oldList[oldItemPosition].latitude == newList[newItemPosition].latitude &&
                oldList[oldItemPosition].longitude == newList[newItemPosition].longitude &&
                oldItemPosition == newItemPosition)
    }
}
