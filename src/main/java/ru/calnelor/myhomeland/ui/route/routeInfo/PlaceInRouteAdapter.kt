/*
 * Shows a route as a RecyclerView list whose first row is the start location and whose later rows
 * follow the route's place ids, shifted by one. getItemViewType asks RouteInfoViewModel to choose
 * the row type: position 0 is the start, a place whose name the view model cannot resolve becomes
 * a deleted row, and any other place is a normal row. Every holder receives the whole RouteItem
 * and finds its own entry by position, then pulls names, colors, work hours and distances from the
 * view model. Until refresh supplies data, the adapter holds a default-constructed RouteItem.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceRouteInfoBinding
import ru.calnelor.myhomeland.ui.route.RouteItem

class PlaceInRouteAdapter (
    private val viewModel: RouteInfoViewModel,
    private var onCheckWorkTime: OnCheckWorkTime
    ): RecyclerView.Adapter<PlaceInRouteAdapter.BaseViewHolder>() {

    private var items = RouteItem()

    override fun getItemCount(): Int {
        return items.places.size + 1 // На 1 больше из-за стартовой точки
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any unknown view type falls back to the deleted-place row, so a holder is always
        // returned.
        return if (viewType == ViewType.Start.value) {
            StartLocationViewHolder.from(parent)
        } else if (viewType == ViewType.Main.value) {
            PlaceViewHolder.from(parent)
        } else if (viewType == ViewType.Delete.value) {
            DeletePlaceViewHolder.from(parent)
        } else {
            DeletePlaceViewHolder.from(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ViewType.Start.value
        } else if (viewModel.getPlaceName(items.places[position - 1]) == null) {
            ViewType.Delete.value
        } else {
            ViewType.Main.value
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each holder gets the full route rather than its own element, because rows also read the
        // next place to show a distance.
        holder.bind(viewModel, items, onCheckWorkTime)
    }

    fun refresh(items: RouteItem) {
        this.items = items
        // Every row is rebound because row types and distances depend on neighbouring places.
        notifyDataSetChanged()
    }

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder matches against.
     */
    enum class ViewType(val value: Int) {
        Start(1),
        Main(2),
        Delete(3)
    }
    abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(viewModel: RouteInfoViewModel, items: RouteItem, onCheckWorkTime: OnCheckWorkTime)
    }

    class PlaceViewHolder(val binding: ItemPlaceRouteInfoBinding) : BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener

        override fun bind(viewModel: RouteInfoViewModel, items: RouteItem, onCheckWorkTime: OnCheckWorkTime
        ) {
            // Falls back to red when the view model has no category color; the list is read as
            // red, green and blue, so it needs at least three entries.
            val color = (viewModel.getColorCategory(items.places[position - 1])
                ?: listOf(255,41,41))
            binding.category.setColorFilter(Color.rgb(color[0], color[1], color[2]))

            binding.time.text = viewModel.getWorkTime(items.places[position - 1])

            // take(position) passes every place up to and including this row's place, e.g. row 2
            // sends places 0 and 1; a failed check turns the time red, otherwise it is grey.
            viewModel.checkPlaceWorkTime(items.places.take(position)).also {
                if (!it) {
                    binding.time.setTextColor(Color.rgb(255, 41, 41))
                } else {
                    binding.time.setTextColor(Color.rgb(138, 138, 142))
                }
            }

            binding.name.text = viewModel.getPlaceName(items.places[position - 1])

            if (items.places.isNotEmpty()) {
                val currentPlace = items.places[adapterPosition - 1]
                // Rows are offset by one, so index adapterPosition holds the following place; with
                // places [a, b], row 2 gets null, and the arrow and distance stay hidden.
                val nextPlace: String? = items.places.getOrNull(adapterPosition)
                val isShowDistance = nextPlace != null && viewModel.getPlaceName(nextPlace)?.isNotEmpty() == true

                binding.arrow.visibility = if (isShowDistance) View.VISIBLE else View.GONE
                binding.distance.visibility = if (isShowDistance) View.VISIBLE else View.GONE
                // The distance text is set even while hidden, and an empty id is passed when there
                // is no next place.
                binding.distance.text = viewModel.calculateDistanceToNextPlace(currentPlace, nextPlace.orEmpty())
            } else {
                binding.arrow.visibility = View.GONE
                binding.distance.visibility = View.GONE
            }
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceRouteInfoBinding.inflate(inflater, parent, false)
                return PlaceViewHolder(binding)
            }
        }
    }

    class StartLocationViewHolder(val binding: ItemPlaceRouteInfoBinding) : BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener

        override fun bind(viewModel: RouteInfoViewModel, items: RouteItem, onCheckWorkTime: OnCheckWorkTime) {

            // A fixed blue tint sets the start row apart from the category-colored place rows.
            binding.category.setColorFilter(Color.rgb(86, 133, 255))

            binding.name.text = viewModel.getAddress(
                items.startLatitude,
                items.startLongitude
            )
            binding.time.visibility = View.GONE

            if (items.places.isNotEmpty()) {
                // At row 0, adapterPosition points at the first place, which is the leg this row's
                // distance describes.
                val currentPlace = items.places[adapterPosition]
                binding.arrow.visibility = if (viewModel.getPlaceName(currentPlace)?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.distance.visibility = if (viewModel.getPlaceName(currentPlace)?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // The start point has no place of its own, so only the next place is passed
                binding.distance.text = viewModel.calculateDistanceToNextPlace(idOfNext = currentPlace)
            } else {
                binding.arrow.visibility = View.GONE
                binding.distance.visibility = View.GONE
            }
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceRouteInfoBinding.inflate(inflater, parent, false)
                return StartLocationViewHolder(binding)
            }
        }
    }

    class DeletePlaceViewHolder(val binding: ItemPlaceRouteInfoBinding) : BaseViewHolder(binding) {
        lateinit var listener: View.OnClickListener

        override fun bind(viewModel: RouteInfoViewModel, items: RouteItem, onCheckWorkTime: OnCheckWorkTime) {
            // Shows a fixed removed-place message in red with a remove icon and reads nothing from
            // the route or view model.
            binding.name.text = "Место было удалено из приложения"
            binding.name.setTextColor(Color.rgb(255, 41, 41))
            binding.category.setImageResource(R.drawable.ic_remove_routes)
            binding.category.setColorFilter(Color.rgb(255, 41, 41))
            binding.time.visibility = View.GONE
        }

        companion object {
            fun from(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemPlaceRouteInfoBinding.inflate(inflater, parent, false)
                return DeletePlaceViewHolder(binding)
            }
        }
    }

    /**
     * Passed to every holder through bind along with the view model and route.
     */
    interface OnCheckWorkTime {
        fun onClosed()
    }
}
