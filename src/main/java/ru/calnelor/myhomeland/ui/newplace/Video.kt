/*
 * A Parcelable file item that wraps a Uri. Only the path goes into the parcel, and Creator reads
 * it back using Video's class loader.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Video(override val path: Uri = Uri.EMPTY) : FileItem(path) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(path, flags)
    }

    class Creator : Parcelable.Creator<Video> {
        /**
         * The non-null assertion throws if the parcel holds a null Uri.
         */
        override fun createFromParcel(parcel: Parcel) =
            Video(parcel.readParcelable<Uri>(Video::class.java.classLoader)!!)
        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}
