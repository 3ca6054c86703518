/*
 * Shows event cards in a RecyclerView and opens a description bottom sheet when a card is tapped
 * while the device is online. The list arrives through refresh, which replaces it wholesale and
 * redraws every row. onBindViewHolder binds an item, wires the tap and slides the row in the first
 * time its position appears. param and itemWidth are read when rows are created, so param should
 * be set before the first layout.
 */
package ru.calnelor.myhomeland.ui.event.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.databinding.ItemEventBinding
import ru.calnelor.myhomeland.model.EventItem
import ru.calnelor.myhomeland.ui.event.EventFragment
import ru.calnelor.myhomeland.ui.event.EventViewModel
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import ru.calnelor.myhomeland.utils.InternetCheck

class EventAdapter(
    val fragment: EventFragment,
    viewModel: EventViewModel,
    val itemWidth: Int,
) : RecyclerView.Adapter<EventAdapter.ViewHolder>() {
    private var items: List<EventItem> = mutableListOf()
    var param: Int = 0

    /**
     * This is the highest position already animated; -1 means no row has been animated yet.
     */
    private var lastPosition = -1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // param is divided by itemWidth here, so itemWidth must be nonzero.
        return ViewHolder.from(parent, param / itemWidth)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items[position]

        // The tap reads items[position] from whatever list the adapter holds when the tap happens.
        holder.binding.itemView.setOnClickListener {
            // Only a callback result of true opens the sheet; false or null does nothing.
            InternetCheck { connected ->
                if (connected == true) {
                    val bottomSheetFragment: EventDescriptionFragment =
                        EventDescriptionFragment.newInstance(items[position])
                    bottomSheetFragment.show(
                        fragment.parentFragmentManager,
                        bottomSheetFragment.tag
                    )
                }
            }
        }

        setAnimation(holder.itemView, position)
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation: Animation =
                AnimationUtils.loadAnimation(fragment.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            // For example, after positions 0 to 5 are bound, lastPosition is 5. Scrolling back to
            // 3 does not animate, while binding 6 does. refresh does not reset this value.
            lastPosition = position
        }
    }

    fun refresh(items: List<EventItem>) {
        this.items = items
        // Without this call, the RecyclerView would keep showing the old rows.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup, itemWidth: Int): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The view is inflated without attaching it to parent, because RecyclerView
                // attaches row views itself.
                val binding = ItemEventBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
