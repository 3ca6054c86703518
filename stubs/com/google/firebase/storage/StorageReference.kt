// Stand-in for com.google.firebase.storage.StorageReference (Firebase Cloud Storage): a file path
// in the bucket's local directory; the download URL is the file's file:// Uri.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(private val bucketDir: File, private val path: List<String>) {

    private val file: File
        get() = File(bucketDir, path.joinToString(File.separator))

    fun child(pathString: String): StorageReference =
        StorageReference(bucketDir, path + pathString.split('/').filter { it.isNotEmpty() })

    fun putBytes(bytes: ByteArray): UploadTask = upload { bytes }

    /**
     * Reads a file:// Uri; other schemes fail the task.
     */
    fun putFile(uri: Uri): UploadTask = upload {
        if (uri.scheme != "file") throw IllegalArgumentException("Only file:// Uris can be uploaded: $uri")
        File(uri.path!!).readBytes()
    }

    /**
     * Fails with FileNotFoundException when nothing was uploaded here.
     */
    val downloadUrl: Task<Uri>
        get() {
            val source = TaskCompletionSource<Uri>()
            val target = file
            if (target.isFile) source.setResult(Uri.fromFile(target))
            else source.setException(FileNotFoundException("No object at ${path.joinToString("/")}"))
            return source.task
        }

    private fun upload(read: () -> ByteArray): UploadTask {
        val source = TaskCompletionSource<UploadTask.TaskSnapshot>()
        try {
            val bytes = read()
            val target = file
            target.parentFile?.mkdirs()
            target.writeBytes(bytes)
            source.setResult(UploadTask.TaskSnapshot(bytes.size.toLong(), bytes.size.toLong()))
        } catch (e: Exception) {
            source.setException(e)
        }
        return UploadTask(source.task)
    }
}
