/*
 * Shows a bottom-anchored dialog with the current room owner's avatar, nickname, room number, room
 * title and description, all read from AvRoomDataManager. initViews first sets which action icons
 * are visible from the viewer's role, then fills the fields, then wires each icon to the weakly
 * held PanelCallback, with each icon click also closing the dialog. The follow button keeps a
 * local flag that flips on each click, redraws through updateFollowButton and is written back into
 * the current room info. If a delegate is null, its clicks only dismiss or toggle the label.
 */
package com.minevo.mobile.room.avroom.dialog.info

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.pelridor.erban.databinding.DialogRoomOwnerInfoBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.weak
import java.util.Locale
import callbacks.PanelCallback
import roominfo.RoomInfoViewDelegate

class RoomOwnerInfoDialog : BaseStatusDialogFragment() {
    private val binding by viewBinding(DialogRoomOwnerInfoBinding::bind)
    /**
     * Both delegates are weak references, so the dialog does not keep the host alive; once one is
     * cleared, the ?. calls in the listeners skip it.
     */
    var _deletage by weak<PanelCallback>()
    var followDelegate by weak<RoomInfoViewDelegate>()

    override fun getLayoutId() = R.layout.dialog_room_owner_info

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.roomOwnerInfoHeight)

        // Owners and admins get the exception icon, and only the owner also swaps report for edit
        // and hides follow; an admin keeps the layout's default visibility for report, edit and
        // follow.
        if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
            binding.ivRoomInfoException.isVisible = true

            if (AvRoomDataManager.get().isRoomOwner) {
                binding.ivRoomInfoReport.isVisible = false
                binding.ivRoomInfoEdit.isVisible = true
                binding.tvFollow.isVisible = false

            }
        } else if (AvRoomDataManager.get().isRoomSupper) {
            binding.ivRoomInfoException.isVisible = true
            binding.ivRoomInfoReport.isVisible = true
            binding.ivRoomInfoEdit.isVisible = false
        } else {
            binding.ivRoomInfoReport.isVisible = true
            binding.ivRoomInfoEdit.isVisible = false
            binding.ivRoomInfoException.isVisible = false
        }

        // If either value is null, the header text and all listeners stay unset, yet the
        // role-based icons above are already shown.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val currentRoomUser = AvRoomDataManager.get().currentRoomUser ?: return

        binding.ivUserAvatar.loadPicture(
            requireContext(),
            AvRoomDataManager.get().currentRoomUser?.avatar ?: "",
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            circle = true
        )
        binding.tvRoomTitle.text = currentRoomUser.nick
        // A pretty number is drawn in white over the animated badge, and a plain number in grey.
        binding.tvRoomId.setTextColor(
            ColorUtils.getColor(
                if (currentRoomUser.hasPrettyErbanNo) {
                    R.color.white
                } else {
                    R.color.color_999999
                }
            )
        )

        if (currentRoomUser.hasPrettyErbanNo) {
            // In RTL the end margin is 10dp converted with the system display metrics, for example
            // 30px at density 3.0, and the start margin is cleared.
            if (RtlUtils.isRtl()) {
                binding.tvRoomId.updateLayoutParams<FrameLayout.LayoutParams> {
                    marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    marginStart = 0
                }
            }

            NiceNumberPlayManager.play(currentRoomUser.prettyErbanNoLevel, binding.sivNiceNumber)
            // The number's own decimal text serves as the format pattern with no arguments, so
            // 123456 shows as "123456".
            binding.tvRoomId.text = String.format(
                Locale.US,
                currentRoomInfo.erbanNo.toString(),
            )
        } else {
            binding.tvRoomId.textSize = 12F
            // Locale.US formats the room number argument the same way on every device locale.
            binding.tvRoomId.text = String.format(
                Locale.US,
                getString(R.string.room_owner_id),
                currentRoomInfo.erbanNo
            )
            binding.tvRoomId.updateLayoutParams<FrameLayout.LayoutParams> {
                this.marginStart = 0
            }
        }

        // Empty or null title and description fall back to fixed strings.
        binding.tvAnnouncementTitle.text = if (currentRoomInfo.title.isNullOrEmpty()) {
            getString(R.string.s_live_title)
        } else {
            currentRoomInfo.title
        }
        binding.tvAnnouncementContent.text = if (currentRoomInfo.roomDesc.isNullOrEmpty()) {
            getString(R.string.s_1540_sample_room_notice_no_title)
        } else {
            currentRoomInfo.roomDesc
        }

        binding.ivRoomInfoReport.setOnClickListener {
            _deletage?.onFirstAction()
            dismiss()
        }
        binding.ivRoomInfoEdit.setOnClickListener {
            _deletage?.onRefresh2()
            dismiss()
        }
        binding.ivRoomInfoException.setOnClickListener {
            _deletage?.onClose2()
            dismiss()
        }

        // The flag is a local captured by the click listener: it calls the delegate, then flips
        // the button at once without waiting for a result, and stores the new value in
        // currentRoomInfo so a reopened dialog matches.
        var isAttention = currentRoomInfo.isAttention
        updateFollowButton(isAttention)
        binding.tvFollow.setOnClickListener {
            followDelegate?.onFollowClick()
            updateFollowButton(!isAttention)
            isAttention = !isAttention
            currentRoomInfo.isAttention = isAttention
        }
    }

    /**
     * Sets label, background and text colour together so the followed and unfollowed states never
     * mix.
     */
    private fun updateFollowButton(isAttention: Boolean) {
        binding.tvFollow.text = if (isAttention) {
            getString(R.string.s_1540_followed)
        } else {
            getString(R.string.s_1540_follow)
        }

        if (isAttention) {
            binding.tvFollow.setBackgroundResource(R.drawable.bg_room_owner_info_followed)
            binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.common_accent_end_color))
        } else {
            binding.tvFollow.setBackgroundResource(R.drawable.bg_room_owner_info_follow)
            binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    /**
     * These overrides give a slide animation style, bottom placement and cancel on an outside tap.
     */
    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    companion object
}
