// Stand-in for androidx.recyclerview.selection.StableIdKeyProvider (recyclerview-selection is not
// served): the selection key of an item is its adapter's stable id.
package androidx.recyclerview.selection

import androidx.recyclerview.widget.RecyclerView

class StableIdKeyProvider(private val recyclerView: RecyclerView) :
    ItemKeyProvider<Long>(SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? {
        val adapter = recyclerView.adapter ?: return null
        if (position !in 0 until adapter.itemCount) return null
        return adapter.getItemId(position).takeIf { it != RecyclerView.NO_ID }
    }

    override fun getPosition(key: Long): Int {
        val adapter = recyclerView.adapter ?: return RecyclerView.NO_POSITION
        return (0 until adapter.itemCount).firstOrNull { adapter.getItemId(it) == key }
            ?: RecyclerView.NO_POSITION
    }
}
