/*
 * Parcelable record of a file's url, preview and unconfirmed flag; its properties are open so
 * subclasses can override them.
 */
package ru.calnelor.myhomeland.model

import android.os.Parcel
import android.os.Parcelable

open class FileItem(open var url: String = "", open var preview: String = "", open var unconfirmed: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(preview)
        // The Boolean is written as an int, 1 or 0, and read back as true when nonzero.
        parcel.writeInt(if (unconfirmed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FileItem> {
        /**
         * Fields are read in the order writeToParcel wrote them, and a null string throws through
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): FileItem {
            return FileItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FileItem?> {
            return arrayOfNulls(size)
        }
    }
}
