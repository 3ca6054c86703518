/*
 * Parcelable holder of one Uri. writeToParcel and Creator must stay in step, each writing or
 * reading exactly one Parcelable.
 */
package ru.calnelor.myhomeland.ui.newplace

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class FileItem(open val path: Uri = Uri.EMPTY) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeParcelable(path, flags)
    }

    class Creator : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem {
            val path: Uri? = parcel.readParcelable(FileItem::class.java.classLoader)
            // If null is read from the parcel, the !! throws instead of producing an item.
            return FileItem(path!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<FileItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = Creator()
    }
}
