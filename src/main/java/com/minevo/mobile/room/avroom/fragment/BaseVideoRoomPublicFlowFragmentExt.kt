/*
 * Schedules two delayed prompts in a video room. A viewer who is not the owner and does not yet
 * follow the owner gets a follow message built at once and a follow-tips balloon after 3 seconds.
 * Any non-owner gets a gift prompt message after 30 seconds. Both coroutines run in the fragment's
 * lifecycleScope, share the followTipsBalloon field, and recheck attachment after their delay.
 */
package com.minevo.mobile.room.avroom.fragment

import androidx.lifecycle.lifecycleScope
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.minevo.mobile.R
import com.minevo.mobile.room.balloon.FollowRoomOwnerTipsBalloon
import com.minevo.mobile.room.balloon.FollowRoomOwnerTipsBalloonDelegate
import com.minevo.mobile.room.balloon.FollowRoomOwnerTipsPreloadModel
import com.minevo.mobile.utils.Dimens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 显示关注房主功能介绍Balloon
 */
fun BaseVideoRoomPublicFlowFragment.showFollowRoomOwnerTipsBalloon(
    delegate: FollowRoomOwnerTipsBalloonDelegate,
    roomOwnerUserInfo: UserInfo?
) {
    // Owners and existing followers skip the balloon and the follow message, but the 30-second
    // gift prompt below is still scheduled.
    if (!mvpPresenter.isRoomOwner2() && roomOwnerUserInfo != null && !roomOwnerUserInfo.isAttention) {
        //3秒后如果未关注主播，显示关注主播功能介绍
        lifecycleScope.launch {
            delay(3000)
            //如果已经存在，不再显示
            if (followTipsBalloon != null && followTipsBalloon!!.isShowing()) {
                return@launch
            }
            // isAttention is read again after the wait, so a follow recorded on this object
            // meanwhile cancels the balloon.
            if (roomOwnerUserInfo == null || roomOwnerUserInfo.isAttention) {
                return@launch
            }
            val roomInfo = mvpPresenter.getCurrentRoomInfo2()
            // The fragment may have been detached during the delay, and requireContext below
            // throws when it is not added.
            if (roomInfo == null || !isAdded || context == null) {
                return@launch
            }
            followTipsBalloon =
                FollowRoomOwnerTipsBalloon.Builder(requireContext(), FollowRoomOwnerTipsPreloadModel.fromRoomInfo(roomInfo, roomOwnerUserInfo)).apply {
                    anchorView = rootContainer
                    this.delegate = delegate
                }.build()
            // With the keyboard open the offset is 15% of screen height, otherwise 99%; on a
            // 2000px screen that gives 300 or 1980.
            followTipsBalloon?.showAlignTop(
                0,
                if (keyboardObserver?.keyboardVisible?.value == true) (Dimens.screenHeight * 0.15f).toInt() else (Dimens.screenHeight * 0.99f).toInt(),
            )
        }
        //发送一条关注主播的提示消息
        val roomInfo = mvpPresenter?.getCurrentRoomInfo2()
        if (roomInfo != null) {
            val message = ChatRoomMessage.newBuilder(
                roomInfo.roomId.toString(),
                "sendMessageReport"
            )
            message.attachment = IMCustomAttachment(
                20007,
                0
            )
            message.content =
                getString(R.string.s_1230_follow_me)
            IMNetEaseManager.get().addMessagesImmediately(message)
        }
    }
    //30秒后发一条送礼物提示消息
    lifecycleScope.launch {
        delay(30000)
        // The owner check is repeated because room state may have changed during the 30 seconds.
        if (!isAdded || context == null || mvpPresenter.isRoomOwner2()) {
            return@launch
        }
        val roomInfo =
            mvpPresenter?.getCurrentRoomInfo2()
        if (roomInfo != null) {
            val message =
                ChatRoomMessage.newBuilder(
                    roomInfo.roomId.toString(),
                    "sendMessageReport"
                )
            message.attachment =
                IMCustomAttachment(
                    20008,
                    0
                )
            // A local copy lets the nullable context be smart-cast.
            val context = context
            if (context != null) {
                message.content = context.getString(R.string.s_1240_send_host_a_gift_)
                IMNetEaseManager.get().addMessagesImmediately(message)
            }
        }
    }
}
