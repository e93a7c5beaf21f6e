/*
 * Maps server beans to UI models through companion extensions: a reward tip from a lucky gift
 * message and a seat status with an icon from a microphone queue entry. Both only read their input
 * and return a new model.
 */
package com.app.giftqueue

import app.avatar.AvatarImageOptions
import app.microphone.MicrophoneSeatStatusUiModel
import com.pelridor.xchat_core.bean.LuckyGiftMessage
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.minevo.mobile.R
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import ui.reward.RewardDetail
import ui.reward.RewardTipModel

fun RewardTipModel.Companion.toLuckyGiftResult(luckyGiftMessage: LuckyGiftMessage): RewardTipModel {
    val rewardDetails = mutableListOf<RewardDetail>()
    // proportions maps a multiplier to its hit count; for {10:1, 2:2} the sum is 3, totalWinGold
    // is 10·1 + 2·2 = 14 and containsSum3 is true. A null map gives 0 for both sums.
    val proportionSum = luckyGiftMessage.proportions?.values?.sum() ?: 0
    val totalWinGold = luckyGiftMessage.proportions?.map { (k, v) -> k * v }?.sum() ?: 0
    val containsSum3 = proportionSum >= 3
    if (containsSum3) {
        val goldPrice = luckyGiftMessage.goldPrice
        // Highest multiplier first, at most three entries
        luckyGiftMessage.proportions?.entries?.sortedByDescending { it.key }?.forEach { (k, v) ->
            repeat(v) {
                if (rewardDetails.size < 3) {
                    rewardDetails.add(RewardDetail((goldPrice * k).toDouble(), k))
                }
            }
        }
    } else {
        // With fewer than three hits there is one entry, from outputGold and proportion cut to an
        // Int.
        rewardDetails.add(RewardDetail(luckyGiftMessage.outputGold, luckyGiftMessage.proportion.toInt()))
    }
    return RewardTipModel(
        rewardDetails,
        proportionSum,
        totalWinGold,
        containsSum3
    )
}

fun MicrophoneSeatStatusUiModel.Companion.toMicSeatItem(
    roomQueueInfo: RoomQueueInfo?,
    microphoneSeatsType: MicrophoneSeatsType
): MicrophoneSeatStatusUiModel {
    val status: Int
    val itemRes: Int
    when {
        // Branch order matters: a locked seat shows as locked only while empty, and an occupied
        // locked seat falls to the next branch.
        roomQueueInfo?.mRoomMicInfo?.isMicLock == true && roomQueueInfo.mChatRoomMember == null -> {
            status = 2
            itemRes = R.mipmap.icon_room_lock_micro
        }
        roomQueueInfo?.mChatRoomMember != null -> {
            val account = roomQueueInfo.mChatRoomMember?.account
            // An occupied seat with a null or empty account gets the same status 1 and icon as an
            // empty seat.
            itemRes = if (!account.isNullOrEmpty()) {
                status = 4
                R.mipmap.discover_rclass_user_bg
            } else {
                status = 1
                R.mipmap.icon_room_up_micro
            }
        }
        else -> {
            status = 1
            itemRes = R.mipmap.icon_room_up_micro
        }
    }
    // The avatar URL is null whenever no member is on the seat.
    return MicrophoneSeatStatusUiModel(
        status,
        microphoneSeatsType,
        AvatarImageOptions(imageUrl = roomQueueInfo?.mChatRoomMember?.avatar, placeholderResId = R.mipmap.discover_rclass_user_bg),
        itemRes,
    )
}
