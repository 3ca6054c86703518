// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not
// served): tells the SelectionTracker which item a touch event is on.
package androidx.recyclerview.selection

import android.view.MotionEvent

abstract class ItemDetailsLookup<K : Any> {
    /** The item under [e], or null when the touch hit no item. */
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K : Any> {
        /** Adapter position of the item. */
        abstract fun getPosition(): Int

        /** The item's selection key, or null when it has none. */
        abstract fun getSelectionKey(): K?

        /**
         * True when a tap at [e] selects the item even while nothing is selected yet; once
         * something is selected, any tap on an item toggles it.
         */
        open fun inSelectionHotspot(e: MotionEvent): Boolean = false
    }
}
