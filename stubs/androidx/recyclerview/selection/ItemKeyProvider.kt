// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection is not
// served): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection

abstract class ItemKeyProvider<K : Any>(@Suppress("unused") scope: Int) {
    abstract fun getKey(position: Int): K?

    /** The adapter position of [key], or RecyclerView.NO_POSITION. */
    abstract fun getPosition(key: K): Int

    companion object {
        /** Every item's key is known. */
        const val SCOPE_MAPPED = 0

        /** Keys are known for items the RecyclerView holds. */
        const val SCOPE_CACHED = 1
    }
}
