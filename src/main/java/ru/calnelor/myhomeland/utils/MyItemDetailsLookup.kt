/*
 * Maps a touch on a RecyclerView to the selection details of the child under it, or to null when
 * no child is there.
 */
package ru.calnelor.myhomeland.utils

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class MyItemDetailsLookup(
    private val recyclerView: RecyclerView
) : ItemDetailsLookup<Long>()  {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        view?.let {
            val viewHolder = recyclerView.getChildViewHolder(it)
            // Every child holder must implement ViewHolderDetail, or this cast throws
            // ClassCastException.
            return (viewHolder as ViewHolderDetail)
                .getItemDetails()
        }
        return null
    }
}
