/*
 * Builds and shows AppCommonDialog prompts for deleting, submitting and reactivating room themes.
 * Each function loads its texts through StringUtils, sets the title colour to color_333333 and
 * sets the width to 81% of the screen width. Each then shows the dialog on the given
 * FragmentManager under a fixed tag. Caller lambdas are attached to the right-hand button, and for
 * deletion also to the left-hand one.
 */
package com.minevo.mobile.room.theme

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.room.audio.pk.dialog.AppCommonDialog

fun showDeleteConfirmDialog(
    fm: FragmentManager,
    onConfirmListener: () -> Unit,
    onCancelListener: () -> Unit
) {
    val title = StringUtils.getString(R.string.s_15150_confirm_to_delete)
    val text = StringUtils.getString(R.string.s_15150_after_deletion)
    val cancel = StringUtils.getString(R.string.empty_s_15150_reactivate1)
    val confirm = StringUtils.getString(R.string.s_15150_delete)
    // Of the dialogs here, only this one offers a cancel button without also passing
    // touchExAndBackNoDismiss = true.
    val dialog = AppCommonDialog.newInstance(
        title = title,
        content = text,
        displayCancelButton = true,
        leftBtnText = cancel,
        rightBtnText = confirm,
        titleColor = R.color.color_333333
    )
    // The right button carries the delete text and runs onConfirmListener. The left button carries
    // the cancel text and runs onCancelListener.
    dialog.setOnRightClickListener(onConfirmListener)
    dialog.setOnLeftClickListener(onCancelListener)
    // The width is truncated toward zero. For example, a 1080 px wide screen gives 1080 * 0.81 =
    // 874.8, which becomes 874.
    dialog.width = (ScreenUtils.getScreenWidth() * 0.81).toInt()
    // The tag is the name the FragmentManager records the dialog under.
    dialog.show(fm, "roomThemeDelete")
}

fun showSubmitSuccessDialog(fm: FragmentManager, onConfirmListener: () -> Unit) {
    val title = StringUtils.getString(R.string.s_15150_submitted_successfully)
    val text = StringUtils.getString(R.string.s_15150_we_have_received_your_customized_theme_submission)
    val confirm = StringUtils.getString(R.string.s_15150_confirm)
    // No cancel button is requested, so the dialog is built with only the right-hand confirm
    // button.
    val dialog = AppCommonDialog.newInstance(
        title = title,
        content = text,
        rightBtnText = confirm,
        touchExAndBackNoDismiss = true,
        titleColor = R.color.color_333333
    )
    dialog.setOnRightClickListener(onConfirmListener)
    dialog.width = (ScreenUtils.getScreenWidth() * 0.81).toInt()
    dialog.show(fm, "ReactivatedSuccess")
}

fun showSubmitFailedDialog(fm: FragmentManager, onConfirmListener: () -> Unit) {
    val title = StringUtils.getString(R.string.s_15150_submission_failed)
    // The same content string is used by showReactivateFailedDialog. Only the title distinguishes
    // the two failure prompts.
    val text = StringUtils.getString(R.string.empty_s_15150_your_coins_balance_is_insufficient1)
    val cancel = StringUtils.getString(R.string.s_15150_reselect)
    val confirm = StringUtils.getString(R.string.s_15150_recharge)
    val dialog = AppCommonDialog.newInstance(
        title = title,
        content = text,
        displayCancelButton = true,
        leftBtnText = cancel,
        rightBtnText = confirm,
        touchExAndBackNoDismiss = true,
        titleColor = R.color.color_333333
    )
    // Only the right-hand recharge button gets a callback here. The left-hand reselect button is
    // given only its text.
    dialog.setOnRightClickListener(onConfirmListener)
    dialog.width = (ScreenUtils.getScreenWidth() * 0.81).toInt()
    dialog.show(fm, "ReactivatedFailed")
}

fun showReactivatedSuccessDialog(fm: FragmentManager) {
    val title = StringUtils.getString(R.string.s_15150_reactivated_successfully)
    val text = StringUtils.getString(R.string.s_15150_congratulations)
    val confirm = StringUtils.getString(R.string.s_15150_confirm)
    val dialog = AppCommonDialog.newInstance(
        title = title,
        content = text,
        rightBtnText = confirm,
        touchExAndBackNoDismiss = true,
        titleColor = R.color.color_333333
    )
    // No click listener is set, so confirming this dialog triggers no caller code.
    dialog.width = (ScreenUtils.getScreenWidth() * 0.81).toInt()
    dialog.show(fm, "ReactivatedSuccess")
}

fun showReactivateFailedDialog(fm: FragmentManager, onConfirmListener: () -> Unit) {
    val title = StringUtils.getString(R.string.s_15150_reactivation_failed)
    val text = StringUtils.getString(R.string.empty_s_15150_your_coins_balance_is_insufficient1)
    val cancel = StringUtils.getString(R.string.s_15150_reselect)
    val confirm = StringUtils.getString(R.string.s_15150_recharge)
    val dialog = AppCommonDialog.newInstance(
        title = title,
        content = text,
        displayCancelButton = true,
        leftBtnText = cancel,
        rightBtnText = confirm,
        touchExAndBackNoDismiss = true,
        titleColor = R.color.color_333333
    )
    dialog.setOnRightClickListener(onConfirmListener)
    dialog.width = (ScreenUtils.getScreenWidth() * 0.81).toInt()
    dialog.show(fm, "ReactivatedFailed")
}
