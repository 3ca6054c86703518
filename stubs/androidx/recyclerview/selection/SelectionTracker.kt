// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection is not
// served): keeps a set of selected keys for a RecyclerView. A tap on an item toggles it (while
// nothing is selected, only a tap in the item's selection hotspot does); a long press selects it.
// Each change rebinds the changed rows through notifyItemChanged and tells the observers.
package androidx.recyclerview.selection

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SelectionTracker<K : Any> private constructor(
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val predicate: SelectionPredicate<K>
) {
    private val selected = LinkedHashSet<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    /** A copy of the selected keys. */
    val selection: Selection<K>
        get() = Selection(LinkedHashSet(selected))

    fun hasSelection(): Boolean = selected.isNotEmpty()

    fun isSelected(key: K?): Boolean = key != null && key in selected

    fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    /** Returns false when [key] is already selected or the predicate refuses it. */
    fun select(key: K): Boolean {
        if (key in selected || !predicate.canSetStateForKey(key, true)) return false
        if (!predicate.canSelectMultiple()) {
            selected.toList().forEach {
                selected.remove(it)
                rebind(it)
            }
        }
        selected.add(key)
        rebind(key)
        notifyChanged()
        return true
    }

    /** Returns false when [key] is not selected or the predicate refuses to drop it. */
    fun deselect(key: K): Boolean {
        if (key !in selected || !predicate.canSetStateForKey(key, false)) return false
        selected.remove(key)
        rebind(key)
        notifyChanged()
        return true
    }

    /** Returns false when nothing was selected. */
    fun clearSelection(): Boolean {
        if (selected.isEmpty()) return false
        val old = selected.toList()
        selected.clear()
        old.forEach { rebind(it) }
        notifyChanged()
        return true
    }

    private fun rebind(key: K) {
        val position = keyProvider.getPosition(key)
        if (position == RecyclerView.NO_POSITION) return
        if (recyclerView.isComputingLayout) recyclerView.post { recyclerView.adapter?.notifyItemChanged(position) }
        else recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun notifyChanged() {
        observers.toList().forEach { it.onSelectionChanged() }
    }

    /** The item under [e], when it lies within the adapter's positions and has a key. */
    private fun itemAt(e: MotionEvent): Pair<ItemDetailsLookup.ItemDetails<K>, K>? {
        val details = detailsLookup.getItemDetails(e) ?: return null
        val count = recyclerView.adapter?.itemCount ?: 0
        if (details.getPosition() !in 0 until count) return null
        val key = details.getSelectionKey() ?: return null
        return details to key
    }

    private fun onTap(e: MotionEvent) {
        val (details, key) = itemAt(e) ?: return
        if (!hasSelection() && !details.inSelectionHotspot(e)) return
        val next = !isSelected(key)
        if (!predicate.canSetStateAtPosition(details.getPosition(), next)) return
        if (next) select(key) else deselect(key)
    }

    private fun onLongPress(e: MotionEvent) {
        val (details, key) = itemAt(e) ?: return
        if (predicate.canSetStateAtPosition(details.getPosition(), true)) select(key)
    }

    private fun install() {
        val detector = GestureDetector(
            recyclerView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    onTap(e)
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                    this@SelectionTracker.onLongPress(e)
                }
            }
        )
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
    }

    abstract class SelectionObserver<K : Any> {
        open fun onSelectionChanged() {}
    }

    abstract class SelectionPredicate<K : Any> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    class Builder<K : Any>(
        @Suppress("unused") selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        @Suppress("unused") storage: StorageStrategy<K>
    ) {
        private var predicate: SelectionPredicate<K> = SelectionPredicates.createSelectAnything()

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> =
            apply { this.predicate = predicate }

        /** Builds the tracker and installs its tap handling on the RecyclerView. */
        fun build(): SelectionTracker<K> =
            SelectionTracker(recyclerView, keyProvider, detailsLookup, predicate).also { it.install() }
    }
}
