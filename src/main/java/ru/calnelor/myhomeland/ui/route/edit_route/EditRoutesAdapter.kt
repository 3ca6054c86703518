/*
 * Shows an editable route as a list whose first row is the route's start address and whose other
 * rows are the chosen places, one per list entry. The adapter counts one extra row for the start.
 * BaseViewHolder picks a top, middle or last layout from its adapter position and subtracts one to
 * reach the list index. While a drag is in progress, moves reorder only the adapter's own list;
 * the non-null result goes to EditRouteViewModel when the drag stops, and then discardCheckBoxes
 * runs. Removals also go through the view model, followed by the same callback.
 */
package ru.calnelor.myhomeland.ui.route.edit_route

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import java.util.Collections
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceRoutesBinding
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.utils.round

/**
 * discardCheckBoxes is invoked after every change to the route made from this list: a finished
 * drag, a remove tap, or a delete from the place info dialog.
 */
class EditRoutesAdapter(
    val viewModel: EditRouteViewModel,
    val discardCheckBoxes: () -> Unit
) : RecyclerView.Adapter<EditRoutesAdapter.BaseViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Holds the list given to refresh. Index i is shown at adapter position i + 1, because
     * position 0 is the start row. Null entries still take a row but show no place data.
     */
    private var items: MutableList<PlaceDetailItem?> = mutableListOf()

    /**
     * The extra row is the start point. An empty list still gives one row, and bind sends that row
     * to bindTop.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(viewModel, items, discardCheckBoxes)
    }


    /**
     * Keeps the caller's list object as it is. Drags later replace it with a copy, so the caller's
     * list is not reordered by onItemMove.
     */
    fun refresh(item: MutableList<PlaceDetailItem?>) {
        this.items = item
        notifyDataSetChanged()
    }

    override fun onItemDismiss(position: Int) {

    }

    /**
     * The order built up by onItemMove is stored in the view model only here, once the drag ends.
     * Null entries are dropped, so the view model receives only real places.
     */
    override fun onStopMove(oldPosition: Int, currentPosition: Int) {
        val itemsCopy = items.filterNotNull().toMutableList()
        viewModel.loadSelectedPlaces(itemsCopy)
        discardCheckBoxes.invoke()
    }

    /**
     * Both positions are adapter positions. A move that starts or ends on the start row is
     * ignored, but true is returned in every case.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val itemsCopy: MutableList<PlaceDetailItem?> = items.toMutableList()
        // Position 0 is the start point header, so list indices are shifted by one
        if (fromPosition != 0 && toPosition != 0) {
            // Moving down bubbles the entry forward one swap at a time. From 1 to 3, the swaps are
            // (0,1) then (1,2), so list index 0 ends at index 2, which is position 3.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(itemsCopy, i - 1, i)
                }
            } else if (fromPosition >= toPosition + 1) {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(itemsCopy, i - 1, i - 2)
                }
            }
            // The reordered copy replaces the list before the notify call, so rows bound after the
            // move read the new order.
            items = itemsCopy
            notifyItemMoved(fromPosition, toPosition)
        }
        return true
    }

    class BaseViewHolder(val binding: ItemPlaceRoutesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            viewModel: EditRouteViewModel,
            items: MutableList<PlaceDetailItem?>,
            discardCheckBoxes: () -> Unit
        ) {
            // The first match wins. With an empty list, position 0 equals both 0 and items.size,
            // and it still goes to bindTop. Position items.size is the last place, and positions
            // in between are middle places.
            when (bindingAdapterPosition) {
                0 -> {
                    bindTop(viewModel, items)
                }
                items.size -> {
                    bindBottom(viewModel, items, discardCheckBoxes)
                }
                else -> {
                    bindMain(viewModel, items, discardCheckBoxes)
                }
            }
        }

        /**
         * Holders are recycled, so each view this row might have changed elsewhere is reset here
         * before use.
         */
        private fun bindTop(
            viewModel: EditRouteViewModel,
            items: MutableList<PlaceDetailItem?>
        ) {
            binding.root.isLongClickable = false
            binding.name.text = viewModel.getStartAddress()
            binding.swap.visibility = View.GONE
            binding.time.visibility = View.GONE
            binding.arrow.visibility = View.GONE
            binding.distance.visibility = View.GONE
            // The connector and the distance are shown only when there is a first place to point
            // to.
            if (items.isNotEmpty()) {
                editConstraintsTop()
                binding.arrow.visibility = View.VISIBLE
                binding.distance.visibility = View.VISIBLE
                // At position 0, items[0] is the first place. The distance is computed from the
                // start to that place, and a null entry passes an empty id.
                val item = items[bindingAdapterPosition]
                binding.distance.text = viewModel.calculateDistanceToNextPlace(idOfNext = item?.placeId.orEmpty())
            }
            binding.item.setOnClickListener { view ->
                val bundle = bundleOf()
                // The start coordinates are put in the bundle only when both latitude and
                // longitude are set. Otherwise the map opens with an empty bundle.
                if (viewModel.currentRoute?.startLatitude != null && viewModel.currentRoute?.startLongitude != null) {
                    bundle.putAll(
                        bundleOf(
                            "point" to LatLng(
                                viewModel.currentRoute?.startLatitude!!,
                                viewModel.currentRoute?.startLongitude!!
                            )
                        )
                    )
                }
                view.findNavController().navigate(R.id.routesMapFragment, bundle)
            }
            binding.remove.visibility = View.GONE
        }

        fun bindMain(
            viewModel: EditRouteViewModel,
            items: MutableList<PlaceDetailItem?>,
            discardCheckBoxes: () -> Unit
        ) {
            // A middle row's line is anchored to the top and bottom of the item, so it joins the
            // rows above and below.
            editConstraintsMain()
            binding.root.isLongClickable = false
            binding.time.visibility = View.VISIBLE
            binding.remove.visibility = View.VISIBLE
            // Position p shows items[p - 1]. The distance below uses items[p], the next place.
            // That index exists because middle positions are smaller than items.size.
            val item = items[bindingAdapterPosition - 1]
            if (item != null) {
                // The three values are used as red, green and blue. Without a placeId the icon is
                // tinted black.
                val colorCategory: List<Int> =
                    item.placeId?.let { viewModel.getColorCategory(it) } ?: listOf(0, 0, 0)
                binding.category.setColorFilter(
                    Color.rgb(
                        colorCategory[0],
                        colorCategory[1],
                        colorCategory[2]
                    )
                )
                val item2 = items[bindingAdapterPosition]
                binding.distance.text =
                    viewModel.calculateDistanceToNextPlace(item.placeId, item2?.placeId.orEmpty())
                binding.distance.visibility = View.VISIBLE
                binding.arrow.visibility = View.VISIBLE
                // Times over 59 minutes are shown in hours, for example 90 / 60.0 = 1.5 before
                // round(2). Shorter times stay in minutes. Both are wrapped in a coloured font
                // tag.
                val text =
                    "<font color='#5685FF'>" + (if (item.recommendedTime > 59) {
                        "${(item.recommendedTime / 60.0F).round(2)} ч</font>"
                    } else {
                        "${item.recommendedTime} мин</font>"
                    })
                // Html.FROM_HTML_MODE_LEGACY needs API 24. Older devices use the one-argument
                // fromHtml.
                val timeText = TextUtils.concat("Примерное время пребывания: ", if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(text)
                })
                binding.time.text = timeText
                binding.item.setOnClickListener {
                    // The dialog gets a callback so that deleting from inside it has the same
                    // effect as the remove button.
                    val fragment = RoutesPlaceInfoFragment.newInstance(
                        item.placeId ?: "",
                        PlaceInfoType.VIEWING,
                        {
                            viewModel.deletePlace(item)
                            discardCheckBoxes.invoke()
                        }
                    )
                    // The cast requires the row's context to be MainActivity; any other host
                    // throws ClassCastException.
                    fragment.show((binding.name.context as MainActivity).supportFragmentManager, fragment.tag)
                }
                binding.name.text = item.name
            }
            // This listener is set even for a null entry, so a recycled holder does not keep the
            // previous row's handler. The null check inside makes the tap do nothing.
            binding.remove.setOnClickListener {
                if (item != null) {
                    viewModel.deletePlace(item)
                    discardCheckBoxes.invoke()
                }
            }
        }

        fun bindBottom(
            viewModel: EditRouteViewModel,
            items: MutableList<PlaceDetailItem?>,
            discardCheckBoxes: () -> Unit
        ) {
            editConstraintsBottom()
            binding.root.isLongClickable = false
            binding.time.visibility = View.VISIBLE
            binding.remove.visibility = View.VISIBLE
            // bind sends only position items.size here, so this is always the last list entry.
            val item = items[bindingAdapterPosition - 1]
            if (item != null) {
                val colorCategory: List<Int> =
                    item.placeId?.let { viewModel.getColorCategory(it) } ?: listOf(0, 0, 0)
                binding.category.setColorFilter(
                    Color.rgb(
                        colorCategory[0],
                        colorCategory[1],
                        colorCategory[2]
                    )
                )
                binding.name.text = item.name
                // The last place has no next place, so the distance and arrow are hidden.
                binding.distance.visibility = View.GONE
                binding.arrow.visibility = View.GONE
                // This matches the middle row, except that the hours value is passed through
                // round(1) instead of round(2).
                val text =
                    "<font color='#5685FF'>" + (if (item.recommendedTime > 59) {
                        "${(item.recommendedTime / 60.0F).round(1)} ч</font>"
                    } else {
                        "${item.recommendedTime} мин</font>"
                    })
                val timeText = TextUtils.concat("Примерное время пребывания: ", if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(text)
                })
                binding.time.text = timeText
                binding.item.setOnClickListener {
                    val fragment = RoutesPlaceInfoFragment.newInstance(
                        item.placeId ?: "",
                        PlaceInfoType.VIEWING,
                        {
                            viewModel.deletePlace(item)
                            discardCheckBoxes.invoke()
                        }
                    )
                    fragment.show((binding.name.context as MainActivity).supportFragmentManager, fragment.tag)
                }
            }
            binding.remove.setOnClickListener {
                if (item != null) {
                    viewModel.deletePlace(item)
                    discardCheckBoxes.invoke()
                }
            }
        }

        /**
         * The top row's line is attached only to the item's bottom, so the connector starts at the
         * start row and runs down.
         */
        private fun editConstraintsTop() {
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).topToTop =
                ConstraintLayout.LayoutParams.UNSET
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
                binding.item.id
            binding.line.requestLayout()
        }

        /**
         * Both ends are attached so the line spans the whole middle row. requestLayout makes the
         * changed parameters take effect.
         */
        private fun editConstraintsMain() {
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).topToTop = binding.item.id
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
                binding.item.id
            binding.line.requestLayout()
        }

        /**
         * The last row's line is attached only to the top, so the connector ends at the final
         * place.
         */
        private fun editConstraintsBottom() {
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).topToTop = binding.item.id
            (binding.line.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
                ConstraintLayout.LayoutParams.UNSET
            binding.line.requestLayout()
        }

        companion object {
            /**
             * The row is inflated with attachToParent set to false, because RecyclerView attaches
             * item views itself.
             */
            fun from(parent: ViewGroup): BaseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceRoutesBinding.inflate(layoutInflater, parent, false)
                return BaseViewHolder(binding)
            }
        }
    }
}
