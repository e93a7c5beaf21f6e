/*
 * Holds one camp's data and converts it to and from an Android Parcel. writeToParcel writes
 * campType, then the user list's size and each user, then sendTol, then the support list's size
 * and each entry. CREATOR reads these back in exactly that order, so changing the order on one
 * side shifts every later field.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CampDetail(
    val campType: Int,
    val pkUserList: List<AudioPkUser>,
    val sendTol: Double,
    val supportList: List<Support>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campType)
        // The size goes before the elements so the reader knows how many to rebuild. For example,
        // two users write 2 and then both users' fields.
        parcel.writeInt(pkUserList.size)
        pkUserList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(sendTol)
        parcel.writeInt(supportList.size)
        supportList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CampDetail> {
        override fun createFromParcel(parcel: Parcel): CampDetail {
            return CampDetail(
                parcel.readInt(),
                mutableListOf<AudioPkUser>().apply {
                    // A count of zero leaves the list empty, and each nested reader must consume
                    // exactly what its writer wrote.
                    repeat(parcel.readInt()) {
                        add(AudioPkUser.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readDouble(),
                mutableListOf<Support>().apply {
                    repeat(parcel.readInt()) {
                        add(Support.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CampDetail?> = arrayOfNulls(size)
    }
}
