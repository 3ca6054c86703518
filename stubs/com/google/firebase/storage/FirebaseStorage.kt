// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Cloud Storage): a bucket is a
// local directory, <stubs.storage.dir>/<bucket name>; the system property "stubs.storage.dir"
// defaults to <java.io.tmpdir>/stubs-storage.
package com.google.firebase.storage

import java.io.File

class FirebaseStorage private constructor(private val bucketDir: File) {

    /**
     * The root of the bucket.
     */
    val reference: StorageReference
        get() = StorageReference(bucketDir, emptyList())

    companion object {
        private const val DIR_PROPERTY = "stubs.storage.dir"

        private val instances = HashMap<String, FirebaseStorage>()

        /**
         * url is the bucket as "gs://name"; the name becomes the directory under the storage dir.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(url: String): FirebaseStorage = instances.getOrPut(url) {
            val root = System.getProperty(DIR_PROPERTY)
                ?: File(System.getProperty("java.io.tmpdir"), "stubs-storage").path
            FirebaseStorage(File(root, url.removePrefix("gs://").trim('/')))
        }
    }
}
