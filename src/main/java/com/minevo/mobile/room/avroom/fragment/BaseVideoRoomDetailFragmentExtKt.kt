/*
 * Builds the moderation popup for a room member's account and device blocks and drives the dialogs
 * that follow. blockStatusOperationDialog adds one account row (block type 1) and one device row
 * (block type 2). An unblock action shows a confirmation and then calls unblockUser. A block
 * action asks for a reason, then a duration, then calls blockUser. Both requests report their
 * result as a toast and are tied to the fragment's compositeDisposable.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_core.bean.BlockType
import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.feature.me.user.dialog.BannedReasonFillingDialog
import com.minevo.mobile.room.avroom.other.RoomMemberActions
import com.minevo.mobile.room.avroom.other.TextItemFactory
import com.minevo.mobile.utils.observeOnMainThread
import dialog.TextItem
import io.reactivex.rxkotlin.addTo

fun BaseRoomDetailFragment<*, *>.blockStatusOperationDialog(userInfo: UserInfo) {
    //设备禁止（已被其他管理员禁止）
    val deviceBlock = userInfo.deviceBlock == true && !userInfo.isDeviceBlockFromMe

    //帐号禁止（已被其他管理员禁止）
    val accountBlock = userInfo.isBlock && !userInfo.isAccountBlockFromMe

    // Row order is fixed: the account row comes first and the device row second.
    val actionItems = ArrayList<TextItem>()

	//账号禁止
    if (accountBlock) {
        // When another admin set the block, the row is built by TextItemFactory with a grey title
        // and a red note, and no action is attached to it here.
        val item = TextItemFactory.create(
            this.getString(R.string.s_1420_block_account), R.color.color_666666.colorOf(),
            this.getString(R.string.s_1590_this_account_has_been_banned_by_another_admin), R.color.color_FF2A2A.colorOf()
        )

		actionItems.add(item)
    } else {
        // The label switches between unblock and block using isBlock. The tap handler reads
        // isBlock again when the row is tapped.
        val item = RoomMemberActions.createActionItem(
            this.getString(
                if (userInfo.isBlock) R.string.user_un_block else R.string.user_block_account
            )
        ) { accountBlockOperation(userInfo, this) }

		actionItems.add(item)
    }

    //设备禁止
    if (deviceBlock) {
        val item = TextItemFactory.create(
            this.getString(R.string.user_un_block_device), R.color.color_666666.colorOf(),
            this.getString(R.string.s_1590_this_device_has_been_banned_by_another_admin), R.color.color_FF2A2A.colorOf()
        )

		actionItems.add(item)
    } else {
        // deviceBlock is a nullable Boolean. Only a true value counts as blocked, so null is
        // handled the same as false both here and in deviceBlockOperation.
        val item = RoomMemberActions.createActionItem(
            this.getString(if (userInfo.deviceBlock == true) R.string.user_un_block_device else R.string.user_block_device)
        ) { deviceBlockOperation(userInfo, this) }

		actionItems.add(item)
    }

    this.dialogManager.showCommonPopupDialog(actionItems, this.getString(R.string.s_cancel))
}

/**
 * A blocked account goes to the unblock confirmation. Otherwise the reason dialog opens. For
 * example, isBlock false leads to showBannedReasonDialog with type 1.
 */
private fun accountBlockOperation(userInfo: UserInfo, blockStatusFragment: BaseRoomDetailFragment<*, *>) {
    if (userInfo.isBlock) {
        showBlockConfirmDialog(blockStatusFragment, userInfo, 1)
    } else {
        showBannedReasonDialog(blockStatusFragment, userInfo, 1)
    }
}

private fun deviceBlockOperation(userInfo: UserInfo, blockStatusFragment: BaseRoomDetailFragment<*, *>) {
    if (userInfo.deviceBlock == true) {
        showBlockConfirmDialog(blockStatusFragment, userInfo, 2)
    } else {
        showBannedReasonDialog(blockStatusFragment, userInfo, 2)
    }
}

private fun showBlockConfirmDialog(
    fragment: BaseRoomDetailFragment<*, *>,
    userInfo: UserInfo,
    @BlockType blockType: Int
) {
    // The tip is chosen from the current state for this block type: deviceBlock for type 2 and
    // isBlock for any other type. The user's nick is formatted into the tip.
    val message = fragment.getString(
        when {
            (if (blockType == 2) userInfo.deviceBlock == true else userInfo.isBlock) -> R.string.user_un_block_tips
            else -> R.string.user_block_tips
        }, userInfo.nick
    )
    // Confirming calls cancelBlockedOperation with the same blockType that was passed in.
    fragment.dialogManager.showConfirmDialog(
        message, true
    ) { cancelBlockedOperation(userInfo, blockType, fragment) }
}

/**
 * Final step of the block flow. The reason text entered earlier is passed unchanged to every
 * duration option.
 */
private fun createBlockDayDialog(
    fragment: BaseRoomDetailFragment<*, *>, userInfo: UserInfo,
    @BlockType blockType: Int,
    blockDesc: String
) {
    val firstDuration = getBlockDurationLabel(fragment, blockType, 1)
    val secondDuration = getBlockDurationLabel(fragment, blockType, 3)
    val thirdDuration = getBlockDurationLabel(fragment, blockType, 7)

    // Options appear in the same order as the labels above, and each row calls its own blockFor
    // helper.
    val actionItems = ArrayList<TextItem>()
    actionItems.add(
        RoomMemberActions.createActionItem(firstDuration) {
            blockForFirstDuration(fragment, userInfo, blockType, blockDesc)
        }
    )
    actionItems.add(
        RoomMemberActions.createActionItem(secondDuration) {
            blockForSecondDuration(fragment, userInfo, blockType, blockDesc)
        }
    )
    actionItems.add(
        RoomMemberActions.createActionItem(thirdDuration) {
            blockForThirdDuration(fragment, userInfo, blockType, blockDesc)
        }
    )
    fragment.dialogManager.showCommonPopupDialog(actionItems, fragment.getString(R.string.s_cancel))
}

private fun blockForFirstDuration(
    fragment: BaseRoomDetailFragment<*, *>,
    userInfo: UserInfo,
    blockType: Int,
    blockDesc: String
) {
    blockUser(fragment, userInfo.uid, blockType, 1, blockDesc)
}

private fun blockForSecondDuration(
    fragment: BaseRoomDetailFragment<*, *>,
    userInfo: UserInfo,
    blockType: Int,
    blockDesc: String
) {
    blockUser(fragment, userInfo.uid, blockType, 2, blockDesc)
}

private fun blockForThirdDuration(
    fragment: BaseRoomDetailFragment<*, *>,
    userInfo: UserInfo,
    blockType: Int,
    blockDesc: String
) {
    blockUser(fragment, userInfo.uid, blockType, 3, blockDesc)
}

/**
 * The Byte day value is turned into text for the format string. Type 1 uses the account label,
 * type 2 the device label, and any other value the behavior label.
 */
private fun getBlockDurationLabel(
    fragment: BaseRoomDetailFragment<*, *>,
    @BlockType blockType: Int,
    day: Byte
): String {
    return when (blockType) {
        1 -> fragment.resources.getString(R.string.user_block_day, day.toString())
        2 -> fragment.resources.getString(R.string.user_block_device_day, day.toString())
        else -> fragment.resources.getString(R.string.user_block_behavior_day, day.toString())
    }
}

/**
 * The success toast shows the response's message field, and the error toast shows the throwable's
 * localizedMessage. The subscription is added to the fragment's compositeDisposable, so clearing
 * that container disposes it.
 */
private fun blockUser(
    fragment: BaseRoomDetailFragment<*, *>,
    targetUID: Long,
    @BlockType blockType: Int,
    durationInDay: Int,
    blockDesc: String
) {
    UserService.instance
        .blockUser(targetUID, durationInDay, blockType, blockDesc)
        .observeOnMainThread(
            onSuccess = { fragment.toast(it.message) },
            onError = { fragment.toast(it.localizedMessage) }
        )
        .addTo(fragment.compositeDisposable)
}

/**
 * Like blockUser, but it sends only the uid and block type, with no duration or reason.
 */
private fun cancelBlockedOperation(
    userInfo: UserInfo,
    blockType: Int,
    fragment: BaseRoomDetailFragment<*, *>
) {
    UserService.instance
        .unblockUser(userInfo.uid, blockType)
        .observeOnMainThread(
            onSuccess = { fragment.toast(it.message) },
            onError = { fragment.toast(it.localizedMessage) }
        )
        .addTo(fragment.compositeDisposable)
}

/**
 * The confirm listener receives the reason the user entered and opens the duration popup. The
 * dialog is shown on the child fragment manager, tagged with its class's simple name.
 */
private fun showBannedReasonDialog(fragment: BaseRoomDetailFragment<*, *>, userInfo: UserInfo, @BlockType blockType: Int) {
    BannedReasonFillingDialog.newInstance().apply {
        this.setConfirmListener {
            createBlockDayDialog(fragment, userInfo, blockType, it)
        }
    }.show(fragment.childFragmentManager, BannedReasonFillingDialog::class.simpleName)
}
