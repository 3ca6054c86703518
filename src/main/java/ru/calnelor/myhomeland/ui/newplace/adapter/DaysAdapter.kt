package ru.calnelor.myhomeland.ui.newplace.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.databinding.ItemDayOfWeekBinding
import ru.calnelor.myhomeland.utils.ViewHolderDetail
import ru.calnelor.myhomeland.utils.getWeekDayString

/**
 * The seven week days of the schedule dialog. Items are (day index 0..6 from Monday, enabled);
 * the day index is also the item id and the selection key. Days taken by another schedule entry
 * are disabled and cannot be selected.
 */
class DaysAdapter : ListAdapter<Pair<Int, Boolean>, DaysAdapter.ViewHolder>(DiffCallback()) {

    var tracker: SelectionTracker<Long>? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).first.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDayOfWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.name.text = getWeekDayString(item.first)
        holder.binding.name.isEnabled = item.second
        holder.binding.item.isEnabled = item.second
        holder.binding.item.isActivated = tracker?.isSelected(item.first.toLong()) == true
    }

    /** The whole row is the selection hotspot, so a tap toggles a day without a long press. */
    class ViewHolder(val binding: ItemDayOfWeekBinding) : ViewHolderDetail(binding.root)

    class MyItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
        override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? =
            recyclerView.findChildViewUnder(event.x, event.y)?.let {
                (recyclerView.getChildViewHolder(it) as ViewHolder).getItemDetails()
            }
    }

    /**
     * Only enabled days can change their selection state.
     */
    inner class SelectionPredicate : SelectionTracker.SelectionPredicate<Long>() {
        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean =
            currentList.firstOrNull { it.first.toLong() == key }?.second == true

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
            getItem(position).second

        override fun canSelectMultiple(): Boolean = true
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<Int, Boolean>>() {
        override fun areItemsTheSame(oldItem: Pair<Int, Boolean>, newItem: Pair<Int, Boolean>): Boolean =
            oldItem.first == newItem.first

        override fun areContentsTheSame(oldItem: Pair<Int, Boolean>, newItem: Pair<Int, Boolean>): Boolean =
            oldItem == newItem
    }
}
