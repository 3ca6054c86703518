/*
 * Photo FileItem that writes url, preview and the unconfirmed flag to a Parcel and rebuilds them
 * through CREATOR.
 */
package ru.calnelor.myhomeland.model

import android.os.Parcel
import android.os.Parcelable

class PhotoItem(
    override var url: String = "",
    override var preview: String = "",
    override var unconfirmed: Boolean = false,
) : FileItem(url = url, preview = preview, unconfirmed = unconfirmed) {

    class Creator : Parcelable.Creator<PhotoItem> {
        /**
         * Reads in the same order writeToParcel writes; a null string in the parcel makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): PhotoItem = PhotoItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PhotoItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoItem> = PhotoItem.Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
        parcel.writeString(this.preview)
        parcel.writeInt(if (this.unconfirmed) 1 else 0)
    }
}
