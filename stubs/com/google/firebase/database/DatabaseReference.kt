// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a
// location in the in-memory tree that can be written, with child paths and push() keys.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import java.security.SecureRandom

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) :
    Query(database, path, QuerySpec()) {

    /**
     * The last path segment; null for the root.
     */
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + splitPath(pathString))

    /**
     * A child with a new unique key; keys made later sort after earlier ones. Nothing is written.
     */
    fun push(): DatabaseReference = child(PushKeys.next())

    fun setValue(value: Any?): Task<Void> = database.tree.write(listOf(path to value))

    /**
     * Writes each entry at its key, which may be a path below this location, in one change.
     */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        database.tree.write(update.map { (key, value) -> path + splitPath(key) to value })

    fun removeValue(): Task<Void> = setValue(null)

    /**
     * Hands the current value to handler.doTransaction and writes the data it returns, with no
     * other write in between, then reports the committed value at once.
     */
    fun runTransaction(handler: Transaction.Handler) {
        val node = database.tree.transact(path) { current ->
            handler.doTransaction(MutableData(ValueMapper.toPlain(current))).data.value
        }
        handler.onComplete(null, true, DataSnapshot(key, node))
    }

    /**
     * 8 characters of the time in milliseconds and 12 random ones, from an alphabet in ASCII
     * order. Within one millisecond the random part is counted up, so keys stay in order.
     */
    private object PushKeys {
        private const val ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private val random = SecureRandom()
        private var lastTime = 0L
        private val lastRandom = IntArray(12)

        @Synchronized
        fun next(): String {
            val now = maxOf(System.currentTimeMillis(), lastTime)
            if (now == lastTime) {
                var i = lastRandom.size - 1
                while (i >= 0 && lastRandom[i] == ALPHABET.length - 1) {
                    lastRandom[i] = 0
                    i--
                }
                if (i >= 0) lastRandom[i]++
            } else {
                for (i in lastRandom.indices) lastRandom[i] = random.nextInt(ALPHABET.length)
            }
            lastTime = now
            val key = StringBuilder()
            var time = now
            val timeChars = CharArray(8)
            for (i in 7 downTo 0) {
                timeChars[i] = ALPHABET[(time % ALPHABET.length).toInt()]
                time /= ALPHABET.length
            }
            key.append(timeChars)
            lastRandom.forEach { key.append(ALPHABET[it]) }
            return key.toString()
        }
    }
}
