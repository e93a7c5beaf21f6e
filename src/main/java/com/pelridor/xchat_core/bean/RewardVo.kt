/*
 * Holds one reward record and makes it Parcelable so it can travel inside Android Parcels.
 * writeToParcel writes the fields in a fixed order. The private constructor reads them back in
 * that same order. CREATOR sends unparceling to that constructor.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RewardVo(val count: Long,
                    val days: Int,
                    val goldSource: Int,
                    val picUrl: String,
                    val rewardId: Int,
                    val source: Int,
                    val type: String,
                    val uid: Int) : Parcelable {
    /**
     * Reads must follow the write order exactly (long, int, int, string, int, int, string, int). A
     * null string read here throws NullPointerException because of !!.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(count)
        parcel.writeInt(days)
        parcel.writeInt(goldSource)
        parcel.writeString(picUrl)
        parcel.writeInt(rewardId)
        parcel.writeInt(source)
        parcel.writeString(type)
        parcel.writeInt(uid)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardVo> {
            override fun createFromParcel(parcel: Parcel): RewardVo {
                return RewardVo(parcel)
            }

            override fun newArray(size: Int): Array<RewardVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
