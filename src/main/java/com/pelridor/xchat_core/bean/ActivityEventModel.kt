/*
 * Carries a notification flag, a check value and a list of activity entries through a Parcel,
 * writing the list as a count followed by each entry in turn.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

data class ActivityEventModel(
    val notification: Boolean,
    val ifCheck: Int,
    val data: ArrayList<ActivityListModel>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActivityEventModel> {
        override fun createFromParcel(parcel: Parcel): ActivityEventModel {
            // Booleans travel as ints, so any nonzero value reads back as true.
            val notification = (parcel.readInt() != 0)
            val ifCheck = parcel.readInt()
            // The count written before the entries tells how many follow, e.g. 2 means two
            // ActivityListModel records are read next.
            val size = parcel.readInt()
            val data = ArrayList<ActivityListModel>(size)
            repeat(size) { data.add(ActivityListModel.createFromParcel(parcel)) }
            return ActivityEventModel(notification, ifCheck, data)
        }

        override fun newArray(size: Int): Array<ActivityEventModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.apply {
            writeInt(if (notification) 1 else 0)
            writeInt(ifCheck)
            writeInt(data.size)
            data.forEach { currData -> currData.writeToParcel(parcel, flag) }
        }
    }
}
