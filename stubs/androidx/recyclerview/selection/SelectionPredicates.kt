// Stand-in for androidx.recyclerview.selection.SelectionPredicates (recyclerview-selection is not
// served): ready-made rules for what may be selected.
package androidx.recyclerview.selection

object SelectionPredicates {
    /** Any item, any number of them. */
    @JvmStatic
    fun <K : Any> createSelectAnything(): SelectionTracker.SelectionPredicate<K> = Anything(true)

    /** Any item, one at a time. */
    @JvmStatic
    fun <K : Any> createSelectSingleAnything(): SelectionTracker.SelectionPredicate<K> = Anything(false)

    private class Anything<K : Any>(private val multiple: Boolean) :
        SelectionTracker.SelectionPredicate<K>() {
        override fun canSetStateForKey(key: K, nextState: Boolean) = true
        override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true
        override fun canSelectMultiple() = multiple
    }
}
