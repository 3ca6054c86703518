/*
 * DiffUtil callback for RegionItem lists that treats items with equal region values as the same
 * item and compares only their checked state.
 */
package ru.calnelor.myhomeland.ui.category

import androidx.recyclerview.widget.DiffUtil
import ru.calnelor.myhomeland.model.RegionItem

class RegionDiffCallback(
    var oldList: List<RegionItem> = mutableListOf(),
    var newList: List<RegionItem> = mutableListOf()
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].region == newList[newItemPosition].region
    }

    /**
     * No other fields are compared, so a change that leaves region and isChecked equal is not
     * reported.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].isChecked == newList[newItemPosition].isChecked
}
