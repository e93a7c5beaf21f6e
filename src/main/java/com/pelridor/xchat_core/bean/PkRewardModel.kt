/*
 * Carries a reward result between Android components by flattening it into a Parcel. writeToParcel
 * writes the scalar fields, then the list size followed by each RewardVo, then roomErbanNo and
 * uid. Creator.createFromParcel reads them back in exactly that order, so a field added or moved
 * must change in both places.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class PkRewardModel(
        val exceedGold: Double,

        val rewardLevel: Int,

        val rewardRoles: Int,

        val rewardVos: List<RewardVo>,

        val roomErbanNo: Int,

        val uid: Long
  ) : Parcelable {

    companion object {

        const val HOST = 1
        const val MVP = 2
        const val SVP = 3
        const val SUPPORTER = 4

        /**
         * Android finds the parcel factory through this static field by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PkRewardModel> = Creator()
    }

    class Creator : Parcelable.Creator<PkRewardModel> {
        override fun createFromParcel(parcel: Parcel): PkRewardModel {
            val exceedGold = parcel.readDouble()
            val rewardLevel = parcel.readInt()
            val rewardRoles = parcel.readInt()
            // The list length comes before its items, so a count of 2 reads two RewardVo entries
            // before roomErbanNo.
            val count = parcel.readInt()
            val rewardVos = ArrayList<RewardVo>(count)
            repeat(count) {
                rewardVos.add(RewardVo.CREATOR.createFromParcel(parcel))
            }
            val roomErbanNo = parcel.readInt()
            val uid = parcel.readLong()
            return PkRewardModel(exceedGold, rewardLevel, rewardRoles, rewardVos, roomErbanNo, uid)
        }

        override fun newArray(size: Int): Array<PkRewardModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeDouble(exceedGold)
        writeInt(rewardLevel)
        writeInt(rewardRoles)
        writeInt(rewardVos.size)
        rewardVos.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(roomErbanNo)
        writeLong(uid)
        Unit
    }
}
