/*
 * Tells DiffUtil how two lists of photo strings differ for a RecyclerView adapter; callers set
 * oldList and newList before the diff is computed.
 */
package ru.calnelor.myhomeland.ui.placedetail.adapter

import androidx.recyclerview.widget.DiffUtil

class PhotoDiffCallback(
    var oldList: List<String> = mutableListOf(),
    var newList: List<String> = mutableListOf(),
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity and contents both come down to string equality, so a row is never reported as
     * changed in place, only added, removed or moved.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
}
