/*
 * Maps a touch to selection details as MyItemDetailsLookup does, but never returns null. A touch
 * that hits no child, or hits one outside its selection hotspot, gets one shared placeholder item
 * instead.
 */
package ru.calnelor.myhomeland.utils

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class MyItemDetailsLookupOutOfContextSelection(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<Long>() {

    // Returned for touches that miss every item or fall outside its selection hotspot
    private val outOfContextSelection = object : ItemDetails<Long>() {
        override fun getSelectionKey(): Long {
            // Both the key and the position come from OUT_OF_CONTEXT_POSITION (10000L and 10000).
            // The placeholder position therefore cannot equal a real adapter position while the
            // list holds 10000 items or fewer.
            return OUT_OF_CONTEXT_POSITION.toLong()
        }

        override fun getPosition(): Int {
            return OUT_OF_CONTEXT_POSITION.toInt()
        }
    }

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        view?.let {
            val viewHolder = recyclerView.getChildViewHolder(it)
            return (viewHolder as ViewHolderDetail).getItemDetails().takeIf {
                it.inSelectionHotspot(event)
            } ?: outOfContextSelection
        }
        return outOfContextSelection
    }

    companion object {
        const val OUT_OF_CONTEXT_POSITION = 10000L
    }
}
