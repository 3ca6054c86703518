// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database): one
// in-memory database per process. It starts from the JSON export named by the system property
// "stubs.database.json" (a file path, e.g. stubs/sample-database.json), read on the first
// getInstance(); without it, it starts empty. Writing null at a location (setValue(null),
// removeValue()) clears it; getReference("") is the root.
package com.google.firebase.database

import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class FirebaseDatabase private constructor(initial: Any?) {
    internal val tree = DatabaseTree(initial)

    /**
     * "a/b/c" is the location c under b under a at the root of the database.
     */
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, splitPath(path))

    companion object {
        private const val JSON_PROPERTY = "stubs.database.json"

        private var instance: FirebaseDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseDatabase =
            instance ?: FirebaseDatabase(loadTree()).also { instance = it }

        private fun loadTree(): Any? {
            val path = System.getProperty(JSON_PROPERTY) ?: return null
            val json = JSONTokener(File(path).readText()).nextValue()
            return ValueMapper.toNode(plain(json)) { null }
        }

        private fun plain(json: Any?): Any? = when (json) {
            is JSONObject -> json.keys().asSequence().associateWith { plain(json.get(it)) }
            is JSONArray -> (0 until json.length()).map { plain(json.get(it)) }
            JSONObject.NULL -> null
            else -> json
        }
    }
}
