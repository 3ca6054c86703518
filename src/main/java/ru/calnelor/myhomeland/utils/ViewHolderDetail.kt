package ru.calnelor.myhomeland.utils

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that tells the selection library which item it shows; the item details lookups cast
 * every holder of a selectable list to this. By default the key is the item id and the whole row
 * is the selection hotspot.
 */
abstract class ViewHolderDetail(view: View) : RecyclerView.ViewHolder(view) {
    open fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = bindingAdapterPosition

            override fun getSelectionKey(): Long = itemId

            override fun inSelectionHotspot(e: MotionEvent): Boolean = true
        }
}
