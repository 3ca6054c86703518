/*
 * Shows a list of routes in a RecyclerView. Each row's distance text and category icon are tinted
 * with a color the view model gives for the route's first place. A row tap opens route info, and
 * the swipe delete button passes the route's id to the view model. refresh copies the incoming
 * items, then either reloads every row or diffs the old and new lists with RouteDiffCallback
 * before storing the copies that later bindings read.
 */
package ru.calnelor.myhomeland.ui.route.routesList

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemMyRoutesBinding
import ru.calnelor.myhomeland.ui.route.RouteItem
import ru.calnelor.myhomeland.ui.route.RoutesViewModel
import ru.calnelor.myhomeland.utils.PermissionUtils

class RoutesAdapter (
    private val viewModel: RoutesViewModel
) :
    RecyclerView.Adapter<RoutesAdapter.ViewHolder>(){
    /**
     * Starts empty, and only refresh replaces it; refresh uses its emptiness to pick a full reload
     * over a diff.
     */
    private var items: List<RouteItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items[position]
        // Falls back to black (0,0,0) when the route has no places or the view model returns null;
        // entries 0 to 2 are read, so the list needs at least three values.
        val colorCategory: List<Int> =
            if (items[position].places.isNotEmpty()) {
                viewModel.getColorCategory(items[position].places[0])
                    ?: listOf(0,0,0)
            } else {
                listOf(0,0,0)
            }
        holder.binding.distance.setTextColor(
            Color.rgb(
                colorCategory[0],
                colorCategory[1],
                colorCategory[2]
            )
        )
        holder.binding.category.setColorFilter(
            Color.rgb(
                colorCategory[0],
                colorCategory[1],
                colorCategory[2]
            )
        )
        // Keeps only the text before the first '.', so 12.7 shows as "12 км", truncated rather
        // than rounded.
        holder.binding.distance.text = "${items[position].distance.toString().substringBefore('.')} км"

        // Opens route info with the route's id under the key "id", and only when the location
        // permission check returns true.
        holder.binding.item.setOnClickListener {
            if (PermissionUtils.checkLocationPermissions(it.context as AppCompatActivity)) {
                it.findNavController().navigate(
                    R.id.navigation_routes_info,
                    bundleOf("id" to items[position].id)
                )
            }

        }
        val suffix = getSuffix(items[position].places.size)
        val countPlaces = "${items[position].places.size} $suffix"
        holder.binding.countPlaces.text = countPlaces
        // Closes the swipe row before the route is deleted and savePlaceForRoutes is called.
        holder.binding.deleteLayout.setOnClickListener{
            holder.binding.swipeLayout.animateReset()
            viewModel.deleteRoute(items[position].id)
            viewModel.savePlaceForRoutes()
        }
    }

    class ViewHolder(val binding: ItemMyRoutesBinding) : RecyclerView.ViewHolder(binding.root){

        companion object{
            fun from(parent: ViewGroup): ViewHolder {

                val inflater = LayoutInflater.from(parent.context)
                // Passes false for attachToParent because RecyclerView adds the row view itself.
                val binding = ItemMyRoutesBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
    /**
     * The form follows the last digit, except that 11 to 14 give "мест": 1 and 21 give "место",
     * 3 gives "места", 5 and 10 give "мест".
     */
    private fun getSuffix(count: Int): String {
        val mod10 = count % 10
        return when {
            // Checked before the last digit, so 112 gives 112 % 100 = 12 and "мест", not "места".
            count % 100 in 11..14 -> "мест"
            mod10 == 1 -> "место"
            mod10 in 2..4 -> "места"
            else -> "мест"
        }
    }
    /**
     * Takes a count of minutes and omits the minutes part when it is zero: 125 gives "2 ч 5 мин",
     * 120 gives "2 ч " with a trailing space, and 0 gives "".
     */
    private fun timeHoursMin(time: Int): String {
        var min = time % 60
        val hours = (time/60)
        var result = ""
        if(min != 0) result += "$min мин"
        if(hours >= 1 ) result = "$hours ч $result"

        return result
    }

    fun refresh(_items: List<RouteItem>){
        // Stores copies, so the list used for the next diff does not hold the same objects the
        // caller passed in.
        val newList = _items.map { it.copy() }
        // When nothing is shown yet, it skips the diff and redraws every row.
        if(items.isEmpty()){
            this.items = newList
            this.notifyDataSetChanged()
        } else{
            val callback =
                RouteDiffCallback(
                    oldList = this.items,
                    newList = newList
                )
            // The diff is computed while items still holds the old list; items is swapped before
            // dispatching, so rows rebound by the dispatch read the new data.
            val diff = DiffUtil.calculateDiff(callback)
            this.items = newList
            diff.dispatchUpdatesTo(this)
        }
    }
}
