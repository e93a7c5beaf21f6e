/*
 * Holds one ranked supporter entry and makes it Parcelable by hand, so it can pass between Android
 * components. writeToParcel and CREATOR must write and read the seven fields in the same order.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Support(
    val avatar: String,
    val country: String,
    val erbanNo: Int,
    val nick: String,
    var rank: Int,
    val score: Double,
    val uid: Long,
) : Parcelable {
    companion object {
        /**
         * Fills a rank slot with no user; createPlaceholderData(3) yields an entry where uid is 0,
         * so empty is true and isFirst() is false.
         */
        fun createPlaceholderData(rank: Int): Support {
            return Support(avatar = "", country = "", erbanNo = 0, nick = "", rank = rank, score = 0.0, uid = 0L)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Support> {
            // Reads in the exact order writeToParcel wrote, and the !! means a string read back as
            // null throws.
            override fun createFromParcel(parcel: Parcel): Support {
                return Support(
                    parcel.readString()!!,          // avatar
                    parcel.readString()!!,          // country
                    parcel.readInt(),               // erbanNo
                    parcel.readString()!!,          // nick
                    parcel.readInt(),               // rank
                    parcel.readDouble(),            // score
                    parcel.readLong()               // uid
                )
            }

            override fun newArray(size: Int): Array<Support?> {
                return arrayOfNulls(size)
            }
        }

    }

    fun isFirst(): Boolean {
        return rank == 1
    }

    /**
     * True only for a uid of 0, as produced by createPlaceholderData.
     */
    val empty: Boolean
        get() { return this.uid == 0L }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(country)
        parcel.writeInt(erbanNo)
        parcel.writeString(nick)
        parcel.writeInt(rank)
        parcel.writeDouble(score)
        parcel.writeLong(uid)
    }
}
