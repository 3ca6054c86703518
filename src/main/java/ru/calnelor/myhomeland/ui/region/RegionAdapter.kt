/*
 * Shows regions as toggleable image items and reorders them on click so that checked regions come
 * first, ordered by region name. A click waits for an InternetCheck result, then reports the
 * region to OnRegionClickListener, toggles the item, re-sorts it through refresh, swaps the bitmap
 * and calls changeData. refresh uses DiffUtil once a list exists, and addFirst and addLast move
 * one item to the front and back again using the index stored on the item.
 */
package ru.calnelor.myhomeland.ui.region

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.databinding.ItemRegionBinding
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.ui.category.RegionDiffCallback
import ru.calnelor.myhomeland.utils.InternetCheck
import ru.calnelor.myhomeland.utils.longToast

class RegionAdapter(
    private var onCategoryClickListener: OnRegionClickListener,
    val fragment: RegionFragment
) : RecyclerView.Adapter<RegionAdapter.ViewHolder>() {
    private var items: List<RegionItem> = listOf()
    private var count = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items[holder.adapterPosition]
        holder.binding.item.setOnClickListener {
            InternetCheck check@{ internet ->
                if (internet == true) {
                    // The holder may have been unbound or removed while the check ran; NO_POSITION
                    // means there is no item to act on.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@check
                    onCategoryClickListener.onRegionClick(items[holder.adapterPosition].region)
                    onClickRefresh(holder.adapterPosition)
                    // The bitmap is chosen from the item's isChecked flag as onClickRefresh left
                    // it.
                    holder.binding.item.setImageBitmap(
                        if (items[holder.adapterPosition].isChecked
                        ) items[holder.adapterPosition].getBmChecked() else items[holder.adapterPosition].getBmUnchecked()
                    )
                    onCategoryClickListener.changeData()
                } else holder.itemView.context.longToast(
                    "Не удалось установить соединение"
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        holder.binding.category.isSelected = true
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.binding.category.isSelected = false
        super.onViewDetachedFromWindow(holder)
    }

    fun onClickRefresh(pos: Int) {
        val newItems = items.toList()
        newItems[pos].changeChecked()
        // Checked items sort first because false orders before true, then by region, so B
        // unchecked, A checked, C checked gives A, C, B.
        refresh(newItems.sortedWith(compareBy({ !it.isChecked }, { it.region })))
    }

    fun refresh(_items: List<RegionItem>) {
        if (items.isEmpty()) {
            items = _items
            // With no previous list there is nothing to diff against, so the whole list is
            // redrawn.
            notifyDataSetChanged()
        } else {
            val diffUtilCallback = RegionDiffCallback(items, _items)
            val regionDiffResult = DiffUtil.calculateDiff(diffUtilCallback)
            // items must hold the new list before dispatching, since the updates cause rebinding
            // that reads items.
            items = _items
            regionDiffResult.dispatchUpdatesTo(this)
        }
    }

    fun addFirst(_items: List<RegionItem>, pos: Int) {
        // Stores the original index on the item so addLast can put it back.
        items[pos].pos = pos
        items = _items.toMutableList().also { it.removeAt(pos) }.also { it.add(0, _items[pos]) }
        count++
        notifyDataSetChanged()
    }

    fun addLast(_items: List<RegionItem>, pos: Int) {
        items = _items.toMutableList().also {
            // Example: an item moved from index 3 to the front has pos 3, so it is inserted at
            // index 4, and then its copy at index 0 is removed, which leaves it at index 3.
            it.add(_items[pos].pos + 1, _items[pos])
        }.also { it.removeAt(pos) }
        count--
        notifyDataSetChanged()
    }

    fun checkedImgDn(img: Bitmap, pos: Int) {
        // Positions at or beyond items.size are ignored.
        if (pos < items.size) {
            items[pos].setBmChecked(img)
            notifyItemChanged(pos)
        }
    }

    fun uncheckedImgDn(img: Bitmap, pos: Int) {
        if (pos < items.size) {
            items[pos].setBmUnchecked(img)
            notifyItemChanged(pos)
        }
    }

    class ViewHolder(val binding: ItemRegionBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the view to the parent itself.
             */
            fun from(parent: ViewGroup): ViewHolder = ViewHolder(
                ItemRegionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    interface OnRegionClickListener {
        val currentRegion: List<String>

        fun onRegionClick(_region: String)

        fun changeData()
    }
}
