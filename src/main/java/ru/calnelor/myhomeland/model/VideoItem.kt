/*
 * A video entry with a URL, a preview and an unconfirmed flag, passed on to its FileItem base and
 * written to and read back from a Parcel.
 */
package ru.calnelor.myhomeland.model

import android.os.Parcel
import android.os.Parcelable

class VideoItem(

    override var url: String = "",
    override var unconfirmed: Boolean = false,
    override var preview: String = ""
) : FileItem(url,preview,unconfirmed)
{
    /**
     * Fields go out as url, then the flag as 1 or 0, then preview, and createFromParcel must read
     * them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (unconfirmed) 1 else 0)
        parcel.writeString(preview)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = object : Parcelable.Creator<VideoItem> {
            // Reads back in writeToParcel's order, where any nonzero int means unconfirmed.
            override fun createFromParcel(parcel: Parcel) = VideoItem(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoItem>(size)
        }
    }
}
