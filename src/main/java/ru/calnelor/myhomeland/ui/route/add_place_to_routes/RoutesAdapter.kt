/*
 * Shows routes that a place can be added to. Routes that already contain placeId are greyed out
 * and cannot be selected. Selection is held by an external SelectionTracker whose Long key is the
 * item id, which getItemId sets to the position, so one number serves as key, id and list index.
 * submitList preselects the first route that still lacks the place, onBindViewHolder paints each
 * row from the tracker's state, and getSelected turns the selected key back into a route. The
 * tracker must be set before lists are submitted or rows are bound; otherwise nothing is
 * preselected or bound.
 */
package ru.calnelor.myhomeland.ui.route.add_place_to_routes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemAddPlaceToRoutesBinding
import ru.calnelor.myhomeland.ui.route.RouteItem

/**
 * Adapter for Routes
 */
class RoutesAdapter(val placeId: String) :
    ListAdapter<RouteItem, RoutesAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Assigned from outside the adapter. While it is null, onBindViewHolder leaves holders unbound
     * and submitList selects nothing.
     */
    var tracker: SelectionTracker<Long>? = null

    init {
        // getSelectionKey returns itemId, so the ids must be stable. Here they equal positions, so
        // a route's key changes if the order of the list changes.
        setHasStableIds(true)
    }

    /**
     * A live view of currentList rather than a snapshot: each get reads the list at call time, so
     * holders created before a later submitList still index the newest items.
     */
    private val liveItems: List<RouteItem> = object : AbstractList<RouteItem>() {
        override val size: Int get() = currentList.size
        override fun get(index: Int): RouteItem = currentList[index]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder reads the adapter's current list at the time of its hotspot check.
        return ViewHolder.from(parent, liveItems, placeId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Without a tracker the row keeps whatever it showed before. The position itself is passed
        // as the selection key.
        tracker?.let {
            holder.bind(item, it.isSelected(position.toLong()))
        }
    }

    fun getSelected(): RouteItem? {
        // Only the first selected key is used, and it is read as a position: key 2 returns
        // getItem(2).
        return tracker?.selection?.firstOrNull()?.let {
            getItem(it.toInt())
        }
    }

    override fun submitList(list: List<RouteItem>?) {
        super.submitList(list)
        // The index is taken from the submitted list, which becomes currentList once ListAdapter
        // commits it. If the list is null or empty, nothing is selected.
        if (list?.isNotEmpty() == true) {
            // For places [[p], [q], []] and placeId p this gives index 1. If every route already
            // contains p, the result is -1 and no selection is made.
            list.indexOfFirst {
                !it.places.contains(placeId)
            }.takeIf {
                it >= 0
            }?.let { itemPosition ->
                tracker?.select(itemPosition.toLong())
            }
        }
    }

    /**
     * Methods to select an item
     */
    open class ViewHolderDetail(
            view: View,
            val items: List<RouteItem>,
            val placeId: String
    ) : ru.calnelor.myhomeland.utils.ViewHolderDetail(view) {

        override fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
                object : ItemDetailsLookup.ItemDetails<Long>() {
                    override fun getPosition(): Int = bindingAdapterPosition
                    override fun getSelectionKey(): Long = itemId
                    // A touch counts as a selection hit only on routes that lack placeId, so
                    // routes already holding the place cannot be chosen by touch.
                    override fun inSelectionHotspot(e: MotionEvent): Boolean {
                        return !items[bindingAdapterPosition].places.contains(placeId)
                    }
                }
    }

    /**
     * ViewHolder for a route item
     */
    class ViewHolder(
            val binding: ItemAddPlaceToRoutesBinding,
            items: List<RouteItem>,
            placeId: String
    ) : ViewHolderDetail(binding.root, items, placeId) {

        /**
         * Additional settings for elements in views
         */
        fun bind(item: RouteItem, isActivated: Boolean) {
            // A disabled route gets a fixed grey name, no check mark, and no update to its
            // activated state.
            val isEnable = !item.places.contains(placeId)
            binding.selected.visibility = if (isActivated && isEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.name.text = item.name
            val color = if (isEnable) {
                if (isActivated) {
                    ContextCompat.getColor(itemView.context, R.color.appColor)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.black)
                }
            } else {
                Color.parseColor("#8a8a8e")
            }
            binding.name.setTextColor(color)
            // Only enabled rows change their activated state.
            if (isEnable) {
                itemView.isActivated = isActivated
            }
        }

        companion object {
            /**
             * Methods create a binding object and create an instance of a class
             *
             * @param parent container
             * @return instance of a class
             */
            fun from(parent: ViewGroup, items: List<RouteItem>, placeId: String): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing attachToRoot = false leaves attaching the view to RecyclerView.
                val binding = ItemAddPlaceToRoutesBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, items, placeId)
            }
        }
    }
    /**
     * Compares objects
     */
    class DiffCallback : DiffUtil.ItemCallback<RouteItem>() {
        /**
         * Method compares objects
         *
         * @param oldItem old item
         * @param newItem new item
         * @return check item
         */
        override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
            // Identity is decided by route id alone; field changes are left to areContentsTheSame.
            return oldItem.id == newItem.id
        }

        /**
         * Method compares different objects
         *
         * @param oldItem old item
         * @param newItem new item
         * @return check item
         */
        override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
            return compare(oldItem, newItem)
        }

        /**
         * Compares all fields of two routes
         */
        fun compare(oldItem: RouteItem, newItem: RouteItem): Boolean {
            // The same reference is equal without checking fields.
            if (oldItem === newItem) {
                return true
            }
            // places is included, so adding a place to a route rebinds that row and recomputes
            // whether it is enabled.
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.startLongitude == newItem.startLongitude &&
                    oldItem.startLatitude == newItem.startLatitude &&
                    oldItem.returnable == newItem.returnable &&
                    oldItem.places == newItem.places &&
                    oldItem.durationTime == newItem.durationTime &&
                    oldItem.distance == newItem.distance
        }
    }

    /**
     * Ids are unique within a list, but they follow the position rather than the route.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
