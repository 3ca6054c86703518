/*
 * A parcelable file item that holds one image Uri, written and read as a single parcelable field.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Picture(override val path: Uri = Uri.EMPTY) : FileItem(path) {
    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture =
            Picture(parcel.readParcelable<Uri>(Picture::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(path, flags)
    }

}
