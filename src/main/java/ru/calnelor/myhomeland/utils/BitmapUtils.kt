/*
 * Reads the EXIF orientation tag of the file behind a content Uri and builds a matrix that
 * rotates, mirrors or does both, then draws the bitmap through it into a new bitmap. A missing
 * stream, a missing tag or an orientation not handled here returns the given bitmap object itself.
 */
package ru.calnelor.myhomeland.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Turns the bitmap decoded from [uri] upright by the EXIF orientation stored in that file. Without
 * EXIF data the bitmap is returned as it is.
 */
fun modifyOrientation(bitmap: Bitmap, context: Context, uri: Uri): Bitmap {
    // The use block closes the stream, and a null stream or a missing tag both fall back to
    // ORIENTATION_NORMAL, which the else branch returns unchanged.
    val orientation = context.contentResolver.openInputStream(uri)?.use {
        ExifInterface(it).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } ?: ExifInterface.ORIENTATION_NORMAL
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        // The matrix is still identity here, so preScale acts as a plain mirror about the left
        // edge, and createBitmap re-anchors the result.
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.postRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.postRotate(270f)
            matrix.postScale(-1f, 1f)
        }
        else -> return bitmap
    }
    // Passing true filters the transformed pixels, and for 90 and 270 degrees the output's width
    // and height are swapped.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
