/*
 * DiffUtil callback for two CategoryItem lists that matches items by id and compares their
 * checked, collapsed and loaded flags.
 */
package ru.calnelor.myhomeland.ui.category

import androidx.recyclerview.widget.DiffUtil
import ru.calnelor.myhomeland.model.CategoryItem

class CategoryDiffCallback(
    var oldList: List<CategoryItem> = mutableListOf(),
    var newList: List<CategoryItem> = mutableListOf()
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Position is part of the check, so an item whose flags are unchanged but which moves, say
     * from old index 0 to new index 1, still counts as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].isChecked == newList[newItemPosition].isChecked &&
                oldList[oldItemPosition].isCollapsed == newList[newItemPosition].isCollapsed &&
                oldList[oldItemPosition].isLoaded == newList[newItemPosition].isLoaded &&
                oldItemPosition == newItemPosition
}
