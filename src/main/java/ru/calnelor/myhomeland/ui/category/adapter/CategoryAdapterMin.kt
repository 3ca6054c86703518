/*
 * A horizontal RecyclerView adapter that shows category chips and lets the user check or uncheck
 * them. refresh copies the incoming items and sorts them by weight, highest first. It loads them
 * in full on the first call and applies a DiffUtil diff on later calls. Binding colours each chip
 * from its checked state and sets its edge margins. A click listener is attached in
 * onViewAttachedToWindow and removed on detach. A click reports the category id, toggles the item
 * through changeChecked, calls changeData and then repaints the chip with an animation.
 */
package ru.calnelor.myhomeland.ui.category.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemCategoryMinBinding
import ru.calnelor.myhomeland.model.CategoryItem
import ru.calnelor.myhomeland.ui.category.CategoryDiffCallback
import ru.calnelor.myhomeland.utils.ViewAnimationUtils
import ru.calnelor.myhomeland.utils.argb
import ru.calnelor.myhomeland.utils.getPxFromDp

class CategoryAdapterMin(private var onCategoryClickListener: OnCategoryClickListener) :
    RecyclerView.Adapter<CategoryAdapterMin.ViewHolderCategory>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(_category: String)
        fun changeData()
        fun getCurrentCategory(): List<String>
    }

    /**
     * Holds the adapter's own copies from refresh, in weight order. It is replaced as a whole and
     * never appended to.
     */
    private var items: List<CategoryItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolderCategory(val binding: ItemCategoryMinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolderCategory {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCategoryMinBinding.inflate(layoutInflater, parent, false)
                return ViewHolderCategory(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCategory {
        return ViewHolderCategory.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolderCategory, position: Int) {
        holder.binding.text.text = items[position].name
        val isChecked = items[holder.adapterPosition].isChecked
        // Text colour and both tints come from the same isChecked flag. A checked item gets white
        // text on its own colour; an unchecked one gets the theme text colour on light grey.
        changeColorText(isChecked, holder.binding.text)
        changeColor(items[holder.adapterPosition], holder.binding.background)
        changeColor(items[holder.adapterPosition], holder.binding.category)
        changeMargin(holder)
    }

    // First and last items get a wider outer margin than the spacing between items
    private fun changeMargin(holder: ViewHolderCategory) {
        val params =
            holder.binding.category.layoutParams as RecyclerView.LayoutParams
        // The two when blocks are separate so a one-item list, where position 0 is also size - 1,
        // gets 16dp on both sides. With three items the starts are 16, 0, 0 and the ends are 10,
        // 10, 16, so neighbours sit 10dp apart.
        when (holder.bindingAdapterPosition) {
            0 -> {
                params.marginStart =
                    getPxFromDp(holder.binding.category.context, 16)
            }
            else -> {
                params.marginStart = 0
            }
        }
        when (holder.bindingAdapterPosition) {
            items.size - 1 -> {
                params.marginEnd = getPxFromDp(holder.binding.category.context, 16)
            }
            else -> {
                params.marginEnd = getPxFromDp(holder.binding.category.context, 10)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolderCategory) {
        holder.binding.category.isSelected = true
        // The listener exists only while the view is attached, so a detached holder never reacts
        // to clicks.
        holder.binding.root.setOnClickListener {
            // adapterPosition is -1 when the holder is no longer bound to a position. This guard
            // keeps items from being indexed with it.
            if (holder.adapterPosition > -1) {
                onCategoryClickListener.onCategoryClick(
                    items[holder.adapterPosition].id
                )
                // The id is reported before the state changes, and changeData runs after it. The
                // branch below reads the item's updated isChecked.
                onClickRefresh(holder.adapterPosition)
                onCategoryClickListener.changeData()
                // When checked, the background is tinted at once and animated, and the category
                // view is tinted inside the lambda. When unchecked, the order is reversed. Each
                // lambda re-reads the position so that a holder that has meanwhile lost its
                // position is skipped.
                if (items[holder.adapterPosition].isChecked) {
                    val isChecked = items[holder.adapterPosition].isChecked
                    changeColorText(isChecked, holder.binding.text)
                    changeColor(items[holder.adapterPosition], holder.binding.background)
                    ViewAnimationUtils.changeColor(
                        holder.binding.background
                    ) {
                        val position = holder.adapterPosition
                        if (position > -1) changeColor(items[position], holder.binding.category)
                    }
                } else {
                    val isChecked = items[holder.adapterPosition].isChecked
                    changeColorText(isChecked, holder.binding.text)

                    changeColor(items[holder.adapterPosition], holder.binding.category)
                    ViewAnimationUtils.changeColorReverse(
                        holder.binding.background
                    ) {
                        val position = holder.adapterPosition
                        if (position > -1) changeColor(items[position], holder.binding.background)
                    }
                }
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Each colour channel missing from the item's color map falls back to 0f, and alpha is fixed
     * at 1f.
     */
    fun changeColor(item: CategoryItem, view: View) {
        if (item.isChecked) {
            view.backgroundTintList = ColorStateList.valueOf(
                argb(
                    1f,
                    item.color["r"] ?: 0f,
                    item.color["g"] ?: 0f,
                    item.color["b"] ?: 0f
                )
            )
        } else {
            view.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    R.color.light_grey
                )
            )
        }
    }

    fun changeColorText(isChecked: Boolean, view: TextView) {
        if (isChecked) {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.white
                )
            )
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.textColor
                )
            )
        }
    }

    private fun onClickRefresh(position: Int) {
        // toList copies only the list, not its elements, so changeChecked acts on the same object
        // that items holds.
        val list = items.toList()
        list[position].changeChecked()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolderCategory) {
        // Undoes both changes made in onViewAttachedToWindow.
        holder.binding.category.isSelected = false
        holder.binding.root.setOnClickListener(null)
        super.onViewDetachedFromWindow(holder)
    }

    fun refresh(_items: List<CategoryItem>) {
        // Copying the items means later changeChecked calls do not alter the caller's objects. The
        // sort is stable, so weights 1, 5, 3 become 5, 3, 1, and equal weights keep their input
        // order.
        val items = _items.map { it.copy() }.sortedByDescending { it.weight }
        // An empty adapter is filled with notifyDataSetChanged. Otherwise the diff is calculated
        // against the old list, and items is swapped before dispatch so that callbacks read the
        // new list.
        if (this.items.isEmpty()) {
            this.items = items
            notifyDataSetChanged()
        } else {
            val result = DiffUtil.calculateDiff(CategoryDiffCallback(this.items, items))
            this.items = items
            result.dispatchUpdatesTo(this)
        }
    }
}
