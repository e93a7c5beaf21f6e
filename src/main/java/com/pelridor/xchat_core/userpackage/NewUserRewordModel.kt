/*
 * A Parcelable prize entry whose write order and read order must match; selected is its only
 * mutable field.
 */
package com.pelridor.xchat_core.userpackage

import android.os.Parcel
import android.os.Parcelable

/**
 * Description : 新手礼包奖品model
 */

data class NewUserRewordModel(
    val rewordName: String,
    val picUrl: String,
    val days: Int,
    val rewordId: Int,
    val type: Int,
    var selected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rewordName)
        writeString(picUrl)
        writeInt(days)
        writeInt(rewordId)
        writeInt(type)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        writeInt((if (selected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserRewordModel> = object : Parcelable.Creator<NewUserRewordModel> {
            // Reads follow the write order exactly, and the !! calls throw if a null string was
            // written.
            override fun createFromParcel(source: Parcel): NewUserRewordModel = NewUserRewordModel(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<NewUserRewordModel?> = arrayOfNulls(size)
        }
    }
}
