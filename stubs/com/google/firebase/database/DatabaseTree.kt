// Part of the stand-in for the Firebase Realtime Database client: the in-memory tree that
// FirebaseDatabase, DatabaseReference and Query read and write, and the listeners on it.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.TreeMap

/**
 * A node is null (nothing stored), a String, Boolean, Long or Double leaf, or a TreeMap of
 * children in KeyOrder that is never empty. Maps are copied along the written path on every
 * write, so a node handed to a snapshot never changes afterwards.
 */
internal class DatabaseTree(private var root: Any?) {
    private val lock = Any()
    private val registrations = ArrayList<Registration>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private class Registration(val query: Query, val listener: ValueEventListener, val once: Boolean) {
        var last: Any? = null
        var active = true
    }

    fun snapshot(query: Query): DataSnapshot = synchronized(lock) { snapshotOf(query) }

    fun listen(query: Query, listener: ValueEventListener, once: Boolean) {
        synchronized(lock) {
            val registration = Registration(query, listener, once)
            val snapshot = snapshotOf(query)
            registration.last = snapshot.node
            registrations.add(registration)
            deliver(registration, snapshot)
        }
    }

    fun removeListener(path: List<String>, listener: ValueEventListener) {
        synchronized(lock) {
            val iterator = registrations.iterator()
            while (iterator.hasNext()) {
                val registration = iterator.next()
                val regPath = registration.query.path
                if (registration.listener === listener && regPath.size >= path.size &&
                    regPath.subList(0, path.size) == path
                ) {
                    registration.active = false
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Applies the (path, value) pairs in order as one change, then tells every listener whose
     * data changed. The returned task has already succeeded.
     */
    fun write(updates: List<Pair<List<String>, Any?>>): Task<Void> {
        synchronized(lock) {
            var newRoot = root
            for ((path, value) in updates) {
                val node = ValueMapper.toNode(value) { relative -> read(newRoot, path + relative) }
                newRoot = put(newRoot, path, 0, node)
            }
            root = newRoot
            for (registration in registrations) {
                if (registration.once) continue
                val snapshot = snapshotOf(registration.query)
                if (snapshot.node != registration.last) {
                    registration.last = snapshot.node
                    deliver(registration, snapshot)
                }
            }
        }
        val source = TaskCompletionSource<Void>()
        source.setResult(null)
        return source.task
    }

    /**
     * Writes what update makes of the node at path, holding the lock from the read to the write,
     * and returns the node now stored there.
     */
    fun transact(path: List<String>, update: (Any?) -> Any?): Any? = synchronized(lock) {
        write(listOf(path to update(read(root, path))))
        read(root, path)
    }

    private fun snapshotOf(query: Query): DataSnapshot =
        DataSnapshot(query.path.lastOrNull(), query.spec.filter(read(root, query.path)), query.spec)

    /**
     * Posts to the main looper; a listener removed before its turn is not called.
     */
    private fun deliver(registration: Registration, snapshot: DataSnapshot) {
        mainHandler.post {
            val run = synchronized(lock) {
                if (registration.active && registration.once) {
                    registration.active = false
                    registrations.remove(registration)
                    true
                } else {
                    registration.active
                }
            }
            if (run) registration.listener.onDataChange(snapshot)
        }
    }

    private fun put(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        val map = TreeMap<String, Any>(KeyOrder)
        if (node is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            map.putAll(node as Map<String, Any>)
        }
        val child = put(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return if (map.isEmpty()) null else map
    }

    companion object {
        fun read(node: Any?, path: List<String>): Any? {
            var current = node
            for (segment in path) {
                current = (current as? Map<*, *>)?.get(segment) ?: return null
            }
            return current
        }
    }
}
