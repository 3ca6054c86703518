// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): an ordered and
// filtered view of one location of the in-memory tree, with value listeners and one-shot reads.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    internal val spec: QuerySpec
) {
    fun orderByChild(path: String): Query =
        Query(database, this.path, spec.copy(order = QuerySpec.Order.Child(splitPath(path))))

    fun orderByKey(): Query = Query(database, path, spec.copy(order = QuerySpec.Order.Key))

    fun equalTo(value: String?): Query = Query(database, path, spec.copy(filtered = true, equalTo = value))

    fun equalTo(value: Boolean): Query = Query(database, path, spec.copy(filtered = true, equalTo = value))

    /**
     * Fires on the main thread with the current data, then again after every write that changes
     * it, until removeEventListener.
     */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.tree.listen(this, listener, once = false)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        database.tree.listen(this, listener, once = true)
    }

    /**
     * Detaches the listener from every query it was added to at this location or below it.
     */
    fun removeEventListener(listener: ValueEventListener) {
        database.tree.removeListener(path, listener)
    }

    fun get(): Task<DataSnapshot> {
        val source = TaskCompletionSource<DataSnapshot>()
        source.setResult(database.tree.snapshot(this))
        return source.task
    }
}

internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

/**
 * Child order: keys that are 32-bit integers first, by number, then the other keys as strings.
 */
internal object KeyOrder : Comparator<String> {
    fun asIndex(key: String): Int? = key.toIntOrNull()?.takeIf { it.toString() == key }

    override fun compare(a: String, b: String): Int {
        val ia = asIndex(a)
        val ib = asIndex(b)
        return when {
            ia != null && ib != null -> ia.compareTo(ib)
            ia != null -> -1
            ib != null -> 1
            else -> a.compareTo(b)
        }
    }
}

internal data class QuerySpec(
    val order: Order = Order.Default,
    val filtered: Boolean = false,
    val equalTo: Any? = null
) {
    sealed class Order {
        object Default : Order()
        object Key : Order()
        data class Child(val path: List<String>) : Order()
    }

    /**
     * The node as the query sees it: only the matching children when equalTo is set.
     */
    fun filter(node: Any?): Any? {
        if (!filtered) return node
        if (node !is Map<*, *>) return null
        val kept = java.util.TreeMap<String, Any>(KeyOrder)
        for ((key, child) in node) {
            key as String
            val orderValue = when (order) {
                is Order.Child -> DatabaseTree.read(child, order.path)
                else -> key
            }
            if (orderValue == equalTo) kept[key] = child!!
        }
        return if (kept.isEmpty()) null else kept
    }

    fun orderedChildren(node: Any?): List<Pair<String, Any>> {
        if (node !is Map<*, *>) return emptyList()
        @Suppress("UNCHECKED_CAST")
        val entries = (node as Map<String, Any>).entries.map { it.key to it.value }
        return when (order) {
            is Order.Child -> entries.sortedWith { a, b ->
                val byValue = compareValues(
                    DatabaseTree.read(a.second, order.path),
                    DatabaseTree.read(b.second, order.path)
                )
                if (byValue != 0) byValue else KeyOrder.compare(a.first, b.first)
            }
            else -> entries.sortedWith { a, b -> KeyOrder.compare(a.first, b.first) }
        }
    }

    /**
     * Order of child values: missing, false, true, numbers, strings, then objects.
     */
    private fun compareValues(a: Any?, b: Any?): Int {
        val rank = rank(a).compareTo(rank(b))
        if (rank != 0) return rank
        return when (a) {
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        false -> 1
        true -> 2
        is Number -> 3
        is String -> 4
        else -> 5
    }
}
