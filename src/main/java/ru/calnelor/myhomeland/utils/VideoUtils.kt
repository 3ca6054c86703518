package ru.calnelor.myhomeland.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

object VideoUtils {
    /**
     * The first frame of the video at [uri], used as its preview; null when it can't be read.
     */
    fun retrieveVideoFrameFromVideo(context: Context, uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            Log.e("VideoUtils", "No frame from $uri", e)
            null
        } finally {
            retriever.release()
        }
    }
}
