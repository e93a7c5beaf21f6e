/*
 * Carries a lucky-bag id and bag type between Android components as a Parcelable. writeToParcel
 * writes the fields one at a time, and CREATOR reads them back in the same order. create supplies
 * defaults of 0 and "ROOM".
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc : 房间红包详情-记录-ui模型
 */
data class RedPackageDetailRecordUIModel(
        val luckyBagsId: Long,
        val bagType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(luckyBagsId)
        parcel.writeString(bagType)
    }

    override fun toString(): String {
        return "RoomRedPackageDetailRecordUIModel(luckyBagsId=$luckyBagsId, bagType=$bagType)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RedPackageDetailRecordUIModel> {

            // Reads the long and then the string, matching the order in writeToParcel; swapping
            // them would corrupt both fields. A null string read back fails the !! check.
            override fun createFromParcel(parcel: Parcel) = RedPackageDetailRecordUIModel(
                    parcel.readLong(),
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RedPackageDetailRecordUIModel?> {
                return arrayOfNulls(size)
            }

        }

        fun create(luckyBagsId: Long = 0L, bagType: String = "ROOM") = RedPackageDetailRecordUIModel(luckyBagsId, bagType)

    }

}
