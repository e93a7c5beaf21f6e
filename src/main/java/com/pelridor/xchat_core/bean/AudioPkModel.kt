/*
 * Holds one audio-room PK round (camp details, host, timing, result type and rewards) and derives
 * per-camp views from it. Each red or blue accessor takes the first camp entry with the matching
 * campType and falls back to 0.0 or an empty list when none exists. setRoomPkValue copies user
 * scores into maps the caller owns. The Parcelable methods write and read the fields in one fixed
 * order that both sides must keep in step.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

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
    var rewardData: List<PkRewardModel>? = emptyList(),
) : Parcelable {

    // campType：1 为红色阵营，2 为蓝色阵营
    fun getRedTotalValue(): Double = campDetail.find { it.campType == 1 }?.sendTol ?: 0.0
    /**
     * Only the first camp of each type counts, and a missing camp reads as 0.0 rather than null.
     */
    fun getBlueTotalValue(): Double = campDetail.find { it.campType == 2 }?.sendTol ?: 0.0

    fun getRedContributionList(): List<AudioPkUser> = campDetail.find { it.campType == 1 }?.pkUserList ?: emptyList()
    fun getBlueContributionList(): List<AudioPkUser> = campDetail.find { it.campType == 2 }?.pkUserList ?: emptyList()

    fun getRedSupportersList(): List<Support> = campDetail.find { it.campType == 1 }?.supportList ?: emptyList()
    fun getBlueSupportersList(): List<Support> = campDetail.find { it.campType == 2 }?.supportList ?: emptyList()

    /**
     * Returns the first user of the camp whose campType equals winCamp; gives null when no camp
     * matches, for example winCamp 0, or when that camp's user list is null or empty.
     */
    fun getWinUserInfo(): AudioPkUser? = campDetail.find { it.campType == winCamp }?.pkUserList?.getOrNull(0)

    //默认是否公告结果
    val isPublicity: Boolean
        get() = pkResultType > 1

    /**
     * pkResultType 3 makes both this and isPublicity true, 2 makes only isPublicity true, and 0 or
     * 1 makes both false.
     */
    fun isReward() = pkResultType == 3

    /**
     * 按时间PK
     */
    fun isTypeToTime() = pkType == 1

    /**
     * 按礼物个数PK
     */
    fun isTypeToCoin() = pkType == 2

    /**
     * Puts uid to score into the matching map; existing entries for the same uid are overwritten,
     * other entries are kept, and camps of any other type are skipped.
     */
    fun setRoomPkValue(
        redPkValueMap: MutableMap<Long, Double>,
        bluePkValueMap: MutableMap<Long, Double>
    ) {
        if (campDetail.isNullOrEmpty()) return


        // If a uid appears twice in one camp, the later score wins: scores 5.0 then 8.0 leave 8.0
        // in the map.
        campDetail.forEach {
            val pkUserList = it.pkUserList.orEmpty()
            if (pkUserList.isNotEmpty()) {
                if (it.campType == 1) {
                    pkUserList.forEach { pkUser ->
                        redPkValueMap[pkUser.uid] = pkUser.score
                    }
                } else if (it.campType == 2) {
                    pkUserList.forEach { pkUser ->
                        bluePkValueMap[pkUser.uid] = pkUser.score
                    }
                }
            }
        }
    }


    /**
     * This sequence is the wire format that createFromParcel reads back, so reordering one side
     * alone shifts and corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campDetail.size)
        campDetail.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(endTime)
        pkHost.writeToParcel(parcel, flags)
        parcel.writeInt(pkResultType)
        parcel.writeInt(pkType)
        parcel.writeLong(startTime)
        parcel.writeInt(value)
        parcel.writeInt(winCamp)
        // A flag separates null from a list: null writes 0, while an empty list writes 1 and then
        // size 0, so it comes back empty rather than null.
        if (rewardData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardData?.size ?: 0)
            rewardData?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioPkModel> {
        override fun createFromParcel(parcel: Parcel): AudioPkModel {
            val campDetailSize = parcel.readInt()
            val campDetailList = mutableListOf<CampDetail>()
            repeat(campDetailSize) {
                campDetailList.add(CampDetail.CREATOR.createFromParcel(parcel))
            }
            val endTime = parcel.readLong()
            // Reads the host through the creator that kotlinx.parcelize resolves for PkHost, which
            // must consume exactly the bytes PkHost wrote.
            val pkHostInfo = parcelableCreator<PkHost>().createFromParcel(parcel)
            val pkResultType = parcel.readInt()
            val pkType = parcel.readInt()
            val startTime = parcel.readLong()
            val value = parcel.readInt()
            val winCamp = parcel.readInt()
            val readReward = parcel.readInt()
            // Flag 0 yields null; any other value is followed by a size and that many reward
            // entries.
            val rewardData = if (readReward == 0) null else {
                val rewardSize = parcel.readInt()
                val rewardList = mutableListOf<PkRewardModel>()
                repeat(rewardSize) {
                    rewardList.add(PkRewardModel.CREATOR.createFromParcel(parcel))
                }
                rewardList
            }
            return AudioPkModel(
                campDetailList,
                endTime,
                pkHostInfo,
                pkResultType,
                pkType,
                startTime,
                value,
                winCamp,
                rewardData
            )
        }

        override fun newArray(size: Int): Array<AudioPkModel?> = arrayOfNulls(size)
    }
}
