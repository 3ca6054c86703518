// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not
// served): names the key type a SelectionTracker holds.
package androidx.recyclerview.selection

class StorageStrategy<K : Any> private constructor(val type: Class<K>) {
    companion object {
        @JvmStatic
        fun createLongStorage(): StorageStrategy<Long> = StorageStrategy(Long::class.javaObjectType)
    }
}
