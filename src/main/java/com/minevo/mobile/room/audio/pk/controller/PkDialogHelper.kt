/*
 * Each method builds an AppCommonDialog from string resources and shows it under a fixed fragment
 * tag. The confirmations go through showConfirm, which adds a cancel button and runs onConfirm
 * from the right-hand button.
 */
package com.minevo.mobile.room.audio.pk

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.room.audio.pk.dialog.AppCommonDialog
import com.minevo.mobile.room.audio.pk.dialog.PkInstructionDialog

/**
 * Shows the audio room PK's notices and confirmations.
 */
object PkDialogHelper {

    fun showNoticeDialog(fm: FragmentManager) {
        // Only a title and text; no click callback is attached.
        AppCommonDialog.newInstance(
            title = StringUtils.getString(R.string.s_1570_pk_internal_camps_pk),
            content = StringUtils.getString(R.string.s_1570_pk_the_current_room_is_in_pk),
            displayBackgroundShadow = true,
        ).show(fm, "PkNoticeDialog")
    }

    fun showGoToRoomDialog(fm: FragmentManager, content: String, onConfirm: () -> Unit) {
        showConfirm(fm, StringUtils.getString(R.string.s_1570_pk_internal_camps_pk), content, "PkGoToRoomDialog", onConfirm)
    }

    fun showPkRules(fm: FragmentManager, theMiddleEast: Boolean) {
        // theMiddleEast changes only the fragment tag; the same dialog is shown either way.
        PkInstructionDialog.newInstance().show(fm, if (theMiddleEast) "PkRulesMiddleEast" else "PkRules")
    }

    /**
     * While the PK is still running without a result, the host is told that ending it gives none.
     */
    fun showEndPkConfirmWithData(fm: FragmentManager, canEndPk: Boolean, onConfirm: () -> Unit) {
        // true picks the with-result text, and false picks the no-result text.
        val content = if (canEndPk) R.string.s_1570_pk_end_pk_with_result else R.string.s_1570_pk_end_pk_no_result
        showConfirm(fm, StringUtils.getString(R.string.s_1570_pk_end_pk), StringUtils.getString(content), "PkEndConfirmDialog", onConfirm)
    }

    /**
     * Same dialog as showEndPkConfirmWithData with canEndPk false, under the same tag.
     */
    fun showEndPkConfirm(fm: FragmentManager, onConfirm: () -> Unit) {
        showConfirm(
            fm,
            StringUtils.getString(R.string.s_1570_pk_end_pk),
            StringUtils.getString(R.string.s_1570_pk_end_pk_no_result),
            "PkEndConfirmDialog",
            onConfirm
        )
    }

    /**
     * leaveCamp and enterCamp fill the two arguments of the confirmation text, in that order.
     */
    fun showChangeCampConfirm(fm: FragmentManager, leaveCamp: String, enterCamp: String, onConfirm: () -> Unit) {
        showConfirm(
            fm,
            StringUtils.getString(R.string.s_1570_pk__when_switching_between_different_camps),
            StringUtils.getString(R.string.s_1570_pk_change_camp_confirm, leaveCamp, enterCamp),
            "PkChangeCampDialog",
            onConfirm
        )
    }

    /**
     * tag names the fragment in fm; onConfirm is the only callback wired, and it goes to the
     * right-hand button.
     */
    private fun showConfirm(fm: FragmentManager, title: String, content: String, tag: String, onConfirm: () -> Unit) {
        AppCommonDialog.newInstance(
            title = title,
            content = content,
            displayCancelButton = true,
            displayBackgroundShadow = true,
        ).apply {
            setOnRightClickListener(onConfirm)
        }.show(fm, tag)
    }
}
