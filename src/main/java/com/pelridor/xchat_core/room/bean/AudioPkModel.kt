/*
 * Describes one PK round between camps and answers questions about it. Camp lookups pick the first
 * campDetail entry whose campType is 1 for red or 2 for blue, and fall back to zero or an empty
 * list. setRoomPkValue copies per-user scores into maps the caller owns. The model is parcelled by
 * hand, so writeToParcel and Creator must handle fields in exactly the same order, including size
 * prefixes for lists and a presence flag for rewardData.
 */
package com.pelridor.xchat_core.room.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AudioPkModel(
    val campDetail: List<CampDetail>,
    val endTime: Long,
    val pkHost: PkHost,
    val pkResultType: Int,
    val pkType: Int,
    val startTime: Long,
    val value: Int,
    val winCamp: Int,
    var rewardData: List<PkRewardModel>? = emptyList()
): Parcelable {

    /**
     * True for any pkResultType above 1, so type 3, which isReward checks, also counts here.
     */
    fun isPublicity(): Boolean {
        return pkResultType > 1
    }

    fun isTypeToCoin(): Boolean {
        return pkType == 2
    }

    fun isTypeToTime(): Boolean {
        return  pkType == 1
    }

    fun isReward(): Boolean {
        return  pkResultType == 3
    }

    /**
     * 蓝队 财富
     */
    fun getBlueTotalValue(): Double {
        // Only the first camp with type 2 is used; with no such camp the total is 0.0.
        return campDetail.find { it.campType == 2 }?.sendTol ?: 0.0
    }

    /**
     * 红队 财富
     */
    fun getRedTotalValue(): Double {
        return campDetail.find { it.campType == 1 }?.sendTol ?: 0.0
    }

    /**
     * 蓝队 贡献榜
     */
    fun getBlueContributionList(): List<AudioPkUser> {
        return campDetail.find { it.campType == 2 }?.pkUserList ?: listOf()
    }

    /**
     * 红队 贡献榜
     */
    fun getRedContributionList(): List<AudioPkUser> {
        return campDetail.find { it.campType == 1 }?.pkUserList ?: listOf()
    }

    /**
     * 蓝队 助威榜
     */
    fun getBlueSupportersList(): List<Support> {
        return campDetail.find { it.campType == 2 }?.supportList ?: listOf()
    }

    /**
     * 红队 助威榜
     */
    fun getRedSupportersList(): List<Support> {
        return campDetail.find { it.campType == 1 }?.supportList ?: listOf()
    }

    /**
     * 获取胜利的用户信息
     */
    fun getWinUserInfo(): AudioPkUser? {
        // winCamp is matched against campType and the first listed user is taken; a winCamp that
        // matches no camp, or an empty user list, yields null.
        return campDetail.find { it.campType == winCamp }?.pkUserList?.getOrNull(0)
    }

    /**
     * 填充pk value
     * */
    fun setRoomPkValue(
        redPkValueMap: MutableMap<Long, Double>,
        bluePkValueMap: MutableMap<Long, Double>
    ) {
        if (campDetail.isEmpty()) {
            return
        }
        // Camps of any other type are skipped. A uid listed twice in one colour keeps the later
        // score, and map entries for other uids are left as they were.
        for (camp in campDetail) {
            val pkUserList = camp.pkUserList
            if (pkUserList.isEmpty()) {
                continue
            }
            if (camp.campType == 1) {
                for (user in pkUserList) {
                    redPkValueMap[user.uid] = user.score
                }
            } else if (camp.campType == 2) {
                for (user in pkUserList) {
                    bluePkValueMap[user.uid] = user.score
                }
            }
        }
    }

    class Creator : Parcelable.Creator<AudioPkModel> {
        override fun createFromParcel(parcel: Parcel): AudioPkModel {
            // Reads back in writeToParcel order: camp count and camps, then endTime, host,
            // pkResultType, pkType, startTime, value, winCamp, and last the reward flag.
            val campDetailSize = parcel.readInt()
            val campDetail = ArrayList<CampDetail>(campDetailSize)
            repeat(campDetailSize) {
                campDetail.add(CampDetail.CREATOR.createFromParcel(parcel))
            }
            return AudioPkModel(
                campDetail,
                parcel.readLong(),
                PkHost.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // Flag 0 means rewardData was null; an empty list is written with flag 1 and
                    // size 0, so it comes back empty rather than null.
                    null
                } else {
                    val rewardSize = parcel.readInt()
                    val rewardList = ArrayList<PkRewardModel>(rewardSize)
                    repeat(rewardSize) {
                        rewardList.add(PkRewardModel.CREATOR.createFromParcel(parcel))
                    }
                    rewardList
                }
            )
        }

        override fun newArray(size: Int): Array<AudioPkModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPkModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed by its size so Creator knows how many entries to read.
        parcel.writeInt(campDetail.size)
        campDetail.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(endTime)
        pkHost.writeToParcel(parcel, flags)
        parcel.writeInt(pkResultType)
        parcel.writeInt(pkType)
        parcel.writeLong(startTime)
        parcel.writeInt(value)
        parcel.writeInt(winCamp)
        if (rewardData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardData!!.size)
            rewardData!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
