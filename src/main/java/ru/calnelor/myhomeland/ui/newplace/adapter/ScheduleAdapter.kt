package ru.calnelor.myhomeland.ui.newplace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.databinding.ItemScheduleBinding
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.utils.getWeekDayString

/**
 * Lists the schedule entries of a new place: the days of each entry (indices 0..6 from Monday)
 * with its working hours and break. The edit button hands the entry to [onEdit].
 */
class ScheduleAdapter(
    private val onEdit: (Pair<List<Int>, ScheduleItem>) -> Unit
) : ListAdapter<Pair<List<Int>, ScheduleItem>, ScheduleAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.scheduleItem = item.second
        holder.binding.weekDay.text = item.first.sorted().joinToString(", ") { getWeekDayString(it) }
        // The break row is shown only for an entry that has a break.
        val breakVisibility = if (item.second.breakStart == null) View.GONE else View.VISIBLE
        holder.binding.breakTime.visibility = breakVisibility
        holder.binding.breakTimeText.visibility = breakVisibility
        holder.binding.editBtn.setOnClickListener { onEdit(item) }
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemScheduleBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Pair<List<Int>, ScheduleItem>>() {
        override fun areItemsTheSame(
            oldItem: Pair<List<Int>, ScheduleItem>,
            newItem: Pair<List<Int>, ScheduleItem>
        ): Boolean = oldItem.first == newItem.first

        override fun areContentsTheSame(
            oldItem: Pair<List<Int>, ScheduleItem>,
            newItem: Pair<List<Int>, ScheduleItem>
        ): Boolean = oldItem == newItem
    }
}
