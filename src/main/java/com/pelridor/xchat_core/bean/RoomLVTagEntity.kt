/*
 * Moves a tag entity through Android Parcels. writeToParcel and Creator.createFromParcel must
 * handle the eight fields in the same order, because a Parcel stores values without names.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

data class RoomLVTagEntity(
    val id: Int,
    val url: String,
    val urlAr: String,
    val uid: Long,
    val expiration: Long,
    val day: Long,
    val name: String,
    val state: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(url)
        out.writeString(urlAr)
        out.writeLong(uid)
        out.writeLong(expiration)
        out.writeLong(day)
        out.writeString(name)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        out.writeInt(if (state) 1 else 0)
    }

    class Creator : Parcelable.Creator<RoomLVTagEntity> {
        override fun createFromParcel(parcel: Parcel): RoomLVTagEntity {
            return RoomLVTagEntity(
                id = parcel.readInt(),
                url = parcel.readString()!!,
                urlAr = parcel.readString()!!,
                uid = parcel.readLong(),
                expiration = parcel.readLong(),
                day = parcel.readLong(),
                name = parcel.readString()!!,
                state = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomLVTagEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomLVTagEntity> = Creator()
    }
}
