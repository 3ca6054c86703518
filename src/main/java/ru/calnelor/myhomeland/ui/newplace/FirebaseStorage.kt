/*
 * Uploads a picked image or video to Firebase Storage and records the download URLs in the
 * Realtime Database under the given id and index. Each method starts its uploads immediately and
 * returns a Task that resolves to a download Uri. Images go to images/randomUUID, with the URL
 * stored at placePhotos/id/index. Videos go to video/uuid/uuid, with an optional JPEG preview at
 * video/uuid/uuid.jpeg, and their URLs are stored under placeVideo/id/index as video and preview.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import java.util.UUID
import ru.calnelor.myhomeland.utils.FileUtils
import ru.calnelor.myhomeland.utils.VideoUtils
import ru.calnelor.myhomeland.utils.modifyOrientation

class FirebaseStorage(
    private val context: Context,
    val sRef: StorageReference,
    val database: DatabaseReference
) {

    fun loadImageTask(path: Uri, id: String, index: Int): Task<Uri> {
        val bitmap = context.contentResolver.openInputStream(path).use {
            BitmapFactory.decodeStream(it)
        }
        // The resized copy is deleted in the completion listener, whether the upload succeeded or
        // failed.
        val resizeImg = FileUtils.saveBitmapResize(bitmap, context)

        val ref = sRef.child("images/" + UUID.randomUUID().toString())
        val baos = ByteArrayOutputStream()
        val finalBmp = modifyOrientation(bitmap, context, path)
        // Encodes the bitmap returned by modifyOrientation as JPEG at quality 100.
        finalBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val uploadTask = ref.putBytes(baos.toByteArray())

        return uploadTask.continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            ref.downloadUrl
        }.addOnCompleteListener { task ->
            resizeImg.delete()
            if (task.isSuccessful) {
                // This is written only on success, so a failed upload leaves the database entry
                // untouched.
                database.child("placePhotos").child(id).child("$index")
                    .setValue(task.result.toString())
            }
        }
    }

    fun loadVideoTask(path: Uri, id: String, index: Int): Task<Uri> {
        val uuid = UUID.randomUUID().toString()

        val videoRef = sRef.child("video/$uuid")

        val previewStream = ByteArrayOutputStream()
        val bitmap = VideoUtils.retrieveVideoFrameFromVideo(context, path)
        bitmap?.compress(
            Bitmap.CompressFormat.JPEG, 100, previewStream)

        val videoUploadRef = videoRef.child(uuid)
        val inputStream = context.contentResolver.openInputStream(path)
        // The whole file is read into memory and sent as one byte array.
        val uploadVideoTask = videoUploadRef.putBytes(inputStream!!.use { it.readBytes() })

        val imageUploadRef = videoRef.child("$uuid.jpeg")
        // This upload runs alongside the video upload and is null when no frame could be taken.
        val uploadImageTask = if (bitmap != null) {
            imageUploadRef.putBytes(previewStream.toByteArray())
        } else {
            null
        }

        return uploadVideoTask.addOnProgressListener { taskSnapshot ->
            taskSnapshot.bytesTransferred
            taskSnapshot.totalByteCount
        }.continueWithTask {task ->
            if (!task.isSuccessful) {
                task.exception?.let {
                    throw it
                }
            }
            // The video URL is saved to the database by its own listener, whether or not the
            // preview upload succeeds.
            val video = videoUploadRef.downloadUrl.addOnCompleteListener { task2 ->
                if (task2.isSuccessful) {
                    database.child("placeVideo").child(id).child("$index").child("video")
                        .setValue(task2.result.toString())
                }
            }

            // Without a preview frame the video URL task is returned
            uploadImageTask?.continueWithTask { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        throw it
                    }
                }
                // When a preview exists, the method's returned Task resolves to this preview URL
                // rather than the video's URL.
                imageUploadRef.downloadUrl.addOnCompleteListener { task2 ->
                    if (task2.isSuccessful) {
                        database.child("placeVideo").child(id).child("$index").child("preview")
                            .setValue(task2.result.toString())
                    }
                }
            } ?: video
        }
    }
}
