// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an
// immutable copy of the data at a location or query, read as plain values or mapped into classes.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /**
     * The last segment of the location; null for the root.
     */
    val key: String?,
    internal val node: Any?,
    private val spec: QuerySpec = QuerySpec()
) {
    /**
     * String, Boolean, Long, Double, a List for nodes keyed "0", "1", ..., otherwise a Map in
     * child order; null when nothing is stored.
     */
    val value: Any?
        get() = ValueMapper.toPlain(node, spec)

    /**
     * The direct children, in the query's order (key order for a plain location).
     */
    val children: Iterable<DataSnapshot>
        get() = spec.orderedChildren(node).map { (key, child) -> DataSnapshot(key, child) }

    fun exists(): Boolean = node != null

    fun child(path: String): DataSnapshot {
        val parts = splitPath(path)
        return DataSnapshot(parts.lastOrNull() ?: key, DatabaseTree.read(node, parts))
    }

    /**
     * Maps the value into valueType: its public setters and fields, or else its other fields,
     * keyed by property name or @PropertyName. Throws DatabaseException when the stored value
     * doesn't fit the type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.fromPlain(value, valueType) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(typeIndicator: GenericTypeIndicator<T>): T? =
        ValueMapper.fromPlain(value, typeIndicator.type) as T?
}
