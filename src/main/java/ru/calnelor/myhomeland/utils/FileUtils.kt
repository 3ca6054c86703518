/*
 * Creates photo and video files in the app's external storage, writes compressed bitmaps to disk
 * and exposes new files as content URIs through a FileProvider. Both URI helpers create a fresh
 * empty file on each call.
 */
package ru.calnelor.myhomeland.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {
    fun createFile(activity: Activity): File {
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random digits after the prefix, so photos taken within the same
        // second still get distinct names.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }
    fun createVideoFile(activity: Activity): File {
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return File.createTempFile("${timeStamp}_", ".MP4", storageDir)
    }
    /**
     * Builds only a path without creating the file, so an existing video with that name is reused
     * or overwritten by the caller.
     */
    fun createNamedVideoFile(activity: Activity, name: String): File {
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return File(storageDir, "$name.MP4")
    }
    fun saveBitmapResize(bmp: Bitmap, context: Context): File {
        var fos: OutputStream? = null
        val imageRoot = Environment.getExternalStorageDirectory().toString()
        val file = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.getExternalFilesDir(imageRoot))
        try {
            fos = FileOutputStream(file)
            // Quality 10 trades image quality for a small upload size.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 10, fos)) throw IOException("Bitmap compression failed")
            fos.flush()
            fos.close()
        } catch (e: java.lang.Exception) {
            // The error is printed and the incomplete file is removed, so an upload of it fails.
            e.printStackTrace()
            // The stream is closed again here because the failure may have happened before the
            // close in the try block.
            try { fos?.close() } catch (ignored: java.lang.Exception) {}
            file.delete()
        }
        return file
    }
    fun getUriForFile(activity: Activity): Uri {
        // The authority must match a provider declared in the manifest, or this throws.
        return FileProvider.getUriForFile(activity, "ru.calnelor.myhomeland.fileprovider", createFile(activity))
    }
    fun getUriForVideoFile(activity: Activity): Uri {
        return FileProvider.getUriForFile(activity, "ru.calnelor.myhomeland.fileprovider", createVideoFile(activity))
    }
}
