// Stand-in for androidx.recyclerview.selection.Selection (recyclerview-selection is not served):
// the selected keys, in the order they were selected.
package androidx.recyclerview.selection

class Selection<K : Any> internal constructor(private val keys: Set<K>) : Iterable<K> {
    override fun iterator(): Iterator<K> = keys.iterator()

    override fun toString(): String = "Selection$keys"
}
