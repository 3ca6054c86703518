/*
 * Shows a list of RegionItem values as inflated item views. The first and last items get wider
 * outer margins, and items are styled as selected when a SelectionTracker is assigned. When a new
 * list is submitted, ListAdapter uses DiffCallback to work out what changed. Stable ids equal
 * adapter positions, so the tracker's selection keys are positions.
 */
package ru.calnelor.myhomeland.ui.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemRegionMinBinding
import ru.calnelor.myhomeland.model.RegionItem
import ru.calnelor.myhomeland.utils.ViewHolderDetail
import ru.calnelor.myhomeland.utils.getPxFromDp

class RegionAdapterMin : ListAdapter<RegionItem, RegionAdapterMin.ViewHolderRegion>(DiffCallback()) {

    /**
     * Until this is assigned, onBindViewHolder skips bind. The item's background and text colour
     * then stay whatever the view already has.
     */
    var tracker: SelectionTracker<Long>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolderRegion.from(parent)

    override fun onBindViewHolder(holder: ViewHolderRegion, position: Int) {
        holder.binding.item = getItem(position)
        changeMargin(holder)
        // The selection is looked up with the position as key, which matches getItemId.
        tracker?.let { holder.bind(getItem(position), it.isSelected(position.toLong())) }
    }

    /**
     * With 3 items, position 0 gets a 16dp start and 5dp end margin, and position 2 gets a 5dp
     * start and 16dp end margin. A single item gets 16dp on both sides.
     */
    private fun changeMargin(holder: ViewHolderRegion) {
        val v = holder.binding.region
        val params = v.layoutParams as ConstraintLayout.LayoutParams
        when (holder.bindingAdapterPosition) {
            0 -> params.marginStart = getPxFromDp(v.context, 16)
            else -> params.marginStart = getPxFromDp(v.context, 5)
        }
        when (holder.bindingAdapterPosition) {
            itemCount - 1 -> params.marginEnd = getPxFromDp(v.context, 16)
            else -> params.marginEnd = getPxFromDp(v.context, 5)
        }
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Because ids are positions, an item's selection key is its current position, not its region.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class ViewHolderRegion(val binding: ItemRegionMinBinding) : ViewHolderDetail(binding.root) {
        // The activated state chooses the checked or unchecked background and white or appColor
        // text, and it is mirrored on itemView.isActivated.
        fun bind(item: RegionItem, isActivated: Boolean = false) {
            binding.region.setBackgroundResource(
                if (isActivated) R.drawable.background_region_checked
                else R.drawable.background_region_unchecked
            )

            binding.text.setTextColor(
                if (isActivated) with(itemView) { ContextCompat.getColor(context, R.color.white) }
                else with(itemView) { ContextCompat.getColor(context, R.color.appColor) }
            )

            itemView.isActivated = isActivated
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolderRegion {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself.
                val binding = ItemRegionMinBinding.inflate(inflater, parent, false)
                return ViewHolderRegion(binding)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<RegionItem>() {
        /**
         * Identity is the region value, and the content check uses equals on the whole item.
         */
        override fun areItemsTheSame(oldItem: RegionItem, newItem: RegionItem): Boolean =
            oldItem.region == newItem.region

        override fun areContentsTheSame(oldItem: RegionItem, newItem: RegionItem): Boolean =
            oldItem == newItem
    }
}
