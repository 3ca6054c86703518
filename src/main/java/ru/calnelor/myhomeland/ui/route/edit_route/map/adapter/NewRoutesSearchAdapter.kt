/*
 * Feeds a RecyclerView of places found for a route. Each row shows the place name, today's opening
 * status, a category icon tinted by colour and the distance from a fixed starting point. The
 * caller pushes a new list and search text through refresh, which rebinds every row.
 * onBindViewHolder reads that shared state: with no search text the name is plain dark text,
 * otherwise it is grey with the matched words darkened. Taps are reported back through
 * clickElement with the place id and name.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map.adapter

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

import ru.calnelor.myhomeland.databinding.ItemPlaceRoutesSearchBinding
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.utils.getWeekDayKey

/**
 * lastPos is the point distances are measured from, getColorCategory maps a place id to colour
 * components, and clickElement receives the id and name of a tapped row.
 */
class NewRoutesSearchAdapter(
    private val context: Context,
    private val lastPos: LatLng,
    private val getColorCategory: (String) -> List<Int>,
    private val clickElement: (String, String) -> Unit
) : RecyclerView.Adapter<NewRoutesSearchAdapter.ViewHolder>() {

    private var items: List<PlaceDetailItem> = mutableListOf()
    /**
     * An empty value means no search is active, so names are shown plain.
     */
    private var searchText = ""

    override fun getItemCount(): Int =
        items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (searchText.isEmpty()) {
            holder.binding.name.setTextColor(Color.parseColor("#333333"))
            holder.binding.name.text = items[position].name
        } else {
            holder.binding.name.setTextColor(Color.parseColor("#8A8A8E"))
            var name = items[position].name
            if (name != null) {
                // Highlight every word of the name that contains the search text
                val searchResult = mutableSetOf<String>()
                // Regex.escape keeps characters such as dots in the query literal, and the
                // surrounding \w* stretches each match to the whole word, so searching "park" in
                // "Central Parkway" matches "Parkway" regardless of case.
                val regex = Regex("\\w*" + Regex.escape(searchText) + "\\w*", RegexOption.IGNORE_CASE)
                regex.findAll(name).forEach {
                    searchResult.add(it.value)
                }
                // The regex wraps every matched word in the name in a single pass.
                name = regex.replace(name) {
                    "<font color='#333333'>${it.value}</font>"
                }
                // The marked-up name is parsed as HTML so the font tags become dark spans over the
                // grey base colour.
                holder.binding.name.setText(
                    Html.fromHtml(
                        name
                    ), TextView.BufferType.SPANNABLE
                )
            }
        }
        holder.binding.time.setTextColor(Color.parseColor("#8A8A8E"))
        // Round-the-clock places take priority; otherwise a today's work time containing the
        // day-off word marks the place as closed in red.
        if (items[position].aroundTheClock) {
            holder.binding.time.text = "Круглосуточно"
        } else if (items[position].getTodayWorkTime().contains("выходной")) {
            holder.binding.time.text = "закрыто"
            holder.binding.time.setTextColor(Color.rgb(255, 41, 41))
        } else {
            var time = ""
            // The ordinal counts from Monday as 0 to Sunday as 6, and getWeekDayKey turns it into
            // a schedule key; with no entry or no end time the row reads "открыто до " followed by
            // nothing.
            val day = DayOfWeek.from(LocalDate.now()).ordinal
            items[position].schedule[getWeekDayKey(day)]?.let {
                time = it.end ?: ""
            }
            holder.binding.time.text = "открыто до $time"
        }

        // Places without an id are tinted black; the returned list must hold at least three
        // values, read as red, green and blue.
        val color = items[position].placeId?.let { getColorCategory(it) }
            ?: listOf(0, 0, 0)

        holder.binding.category.setColorFilter(
            Color.rgb(
                color[0],
                color[1],
                color[2]
            )
        )
        holder.binding.distance.text = getDistance(
            lastPos.latitude,
            lastPos.longitude,
            items[position].latitude,
            items[position].longitude
        )
        // The lambda keeps the bound position and reads the current list when tapped, and it
        // reports a tap only when both id and name are present.
        holder.binding.root.setOnClickListener {
            val id = items[position].placeId
            if (id != null) {
                val name = items[position].name
                if (name != null) {
                    clickElement(
                        id,
                        name
                    )
                }
            }
        }
    }

    // Kilometres when the distance is at least 1 km, otherwise metres
    private fun getDistance(
        startLt: Double,
        startLn: Double,
        endLt: Double,
        endLn: Double
    ): String {
        val arr = floatArrayOf(0F)
        Location.distanceBetween(
            endLt,
            endLn,
            startLt,
            startLn,
            arr
        )
        // distanceBetween writes metres into arr[0]; 1530 m gives 1.53, truncated to "1 км", while
        // 850 m gives 0 and falls back to "850 м".
        return if ((arr[0] / 1000F).toInt() != 0) {
            "${(arr[0] / 1000F).toInt()} км"
        } else {
            "${arr[0].toInt()} м"
        }
    }

    /**
     * Omitting searchText resets the rows to the no-search display, and notifyDataSetChanged
     * rebinds every visible row with the new state.
     */
    fun refresh(items: List<PlaceDetailItem>, searchText: String = "") {
        this.items = items
        this.searchText = searchText
        notifyDataSetChanged()
    }

    class ViewHolder(
        val binding: ItemPlaceRoutesSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemPlaceRoutesSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
