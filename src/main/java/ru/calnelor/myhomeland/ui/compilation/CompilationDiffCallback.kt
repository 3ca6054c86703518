/*
 * Tells RecyclerView's DiffUtil how two snapshots of compilation lists differ, so only changed
 * rows are redrawn. The name identifies an item, and content equality compares every field; both
 * lists are mutable so one instance can be refilled before each diff.
 */
package ru.calnelor.myhomeland.ui.compilation

import androidx.recyclerview.widget.DiffUtil
import ru.calnelor.myhomeland.model.CompilationItem

class CompilationDiffCallback(
    var oldList: List<CompilationItem> = ArrayList(),
    var newList: List<CompilationItem> = ArrayList()
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Name is the identity key, so entries sharing a name count as one item, and a renamed
        // entry counts as a removal plus an insertion.
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only reached for pairs already matched by name; a difference in any of these fields
        // makes DiffUtil report a change and rebind that row.
        return oldList[oldItemPosition].isHidden == newList[newItemPosition].isHidden &&
                oldList[oldItemPosition].name == newList[newItemPosition].name &&
                oldList[oldItemPosition].extra == newList[newItemPosition].extra &&
                oldList[oldItemPosition].history == newList[newItemPosition].history &&
                oldList[oldItemPosition].info == newList[newItemPosition].info &&
                oldList[oldItemPosition].content == newList[newItemPosition].content &&
                oldList[oldItemPosition].expirationDate == newList[newItemPosition].expirationDate &&
                oldList[oldItemPosition].image == newList[newItemPosition].image &&
                oldList[oldItemPosition].listPlace == newList[newItemPosition].listPlace

    }
}
