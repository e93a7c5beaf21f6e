/*
 * Describes one PK participant by display fields, rank, score and uid, and copies it through a
 * Parcel one field at a time in a fixed order. A uid of 0 marks the user as empty, and the
 * placeholder factory relies on that.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AudioPkUser(
    val avatar: String,
    val country: String,
    val erbanNo: Int,
    val nick: String,
    val rank: Int,
    val score: Double,
    val uid: Long
) : Parcelable {

    /**
     * Only uid is checked, so a user with a blank nick but a nonzero uid is not empty.
     */
    val empty: Boolean
        get() = uid == 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(country)
        parcel.writeInt(erbanNo)
        parcel.writeString(nick)
        parcel.writeInt(rank)
        parcel.writeDouble(score)
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Uses uid 0, so the result reports empty as true.
         */
        fun createPlaceholderData() = AudioPkUser(
            "",
            "",
            0,
            "",
            0,
            0.0,
            0L
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioPkUser> {
            // Arguments are read in the order writeToParcel wrote them, and the non-null
            // assertions throw if a string slot holds null.
            override fun createFromParcel(parcel: Parcel) = AudioPkUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<AudioPkUser?> = arrayOfNulls(size)
        }
    }

}
