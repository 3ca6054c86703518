/*
 * Tells DiffUtil how two EventItem lists differ, with both lists defaulting to empty.
 */
package ru.calnelor.myhomeland.ui.event

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList
import ru.calnelor.myhomeland.model.EventItem

class EventDiffCallback(var oldList: List<EventItem> = ArrayList(), var newList: List<EventItem> = ArrayList()): DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the id alone, so an event whose fields change but whose id stays is reported
        // as a change rather than a removal and insertion.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Contents match when name, dates, times, image and region all compare equal; other fields
        // are not considered.
        return old.name == new.name &&
                old.dateEnd == new.dateEnd   &&
                old.dateStart == new.dateStart &&
                old.image == new.image &&
                old.name == new.name &&
                old.region == new.region &&
                old.timeStart == new.timeStart &&
                old.timeEnd == new.timeEnd
    }
}
