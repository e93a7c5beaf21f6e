package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Activity entry passed through a Parcel; the secondary constructor reads fields in the same order
 * writeToParcel writes them, and CREATOR delegates to it.
 */
data class ActivityListModel(
    val eventId: Int,
    val eventName: String,
    val eventPic: String,
    val skipUri: String,
    val eventStatus: Int,
    var ifClick: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActivityListModel> {
        override fun createFromParcel(parcel: Parcel): ActivityListModel {
            return ActivityListModel(parcel)
        }

        override fun newArray(size: Int): Array<ActivityListModel?> = arrayOfNulls(size)
    }

    /**
     * Strings are asserted non-null, so a null string read here throws, and reordering any read
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        (parcel.readInt() != 0)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.apply {
            writeInt(eventId)
            writeString(eventName)
            writeString(eventPic)
            writeString(skipUri)
            writeInt(eventStatus)
            // ifClick is stored as 1 or 0 and read back as true for any nonzero int.
            writeInt(if (ifClick) 1 else 0)
        }
    }
}
