/*
 * Shows a bottom-sheet card for the room user whose uid is passed as an argument, filling it first
 * from cached user info and then from a network request and user-client broadcasts.
 * initContentView registers the dialog with CoreManager, reads the cached viewer and target users,
 * binds whatever is cached, fires the refresh request and wires the click handlers. Most handlers
 * forward the target to the host's UserActionListener or open another screen, then dismiss.
 * updateMicControls picks which controls are visible for the viewer, and bindUserInfo fills the
 * profile views. onDestroy undoes the CoreManager registration and drops the listener.
 */
package com.minevo.mobile.room.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.databinding.DialogVideoRoomUserInfoBinding
import com.pelridor.xchat_core.SIZE_LARGE_HEADWEAR
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.UserAttentionModel
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment
import com.minevo.mobile.feature.me.user.activity.UserGuardActivity
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.reusable.widget.HeadwearUIModel
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.buildDownMicState
import com.minevo.mobile.utils.buildKickOutState
import com.minevo.mobile.utils.buildMuteState
import com.minevo.mobile.utils.getDrawable
import listener.UserActionListener
import app.storage.ToastUtils2
import java.util.Locale

/**
 * userInfo is the target and loginUserInfo is the viewer; either can be null until the cache or
 * the request supplies it, so every action guards with let.
 */
class RoomUserInfoDialog : BaseBottomDialogFragment() {
    /**
     * The delegate binds to the fragment's view, so binding is usable only while that view exists;
     * the async callbacks check view before touching it.
     */
    private val binding: DialogVideoRoomUserInfoBinding by viewBinding(DialogVideoRoomUserInfoBinding::bind)
    /**
     * Built on first follow tap; NONE skips lazy-init locking, so it assumes single-thread access.
     */
    private val attentionModel by lazy(LazyThreadSafetyMode.NONE) { UserAttentionModel() }

    private var userInfo: UserInfo? = null
    private var loginUserInfo: UserInfo? = null
    /**
     * Set by the host through setOnHandleEventListener; if it is never set, gift, @, menu and
     * down-mic taps still dismiss but notify no one.
     */
    private var eventListener: UserActionListener? = null

    companion object {
        @JvmStatic
        fun newInstance(uid: Long): RoomUserInfoDialog {
            // The uid is stored as a Long under UID_KEY, which is the type targetUid's safe cast
            // expects.
            return RoomUserInfoDialog().apply { arguments = bundleOf(UID_KEY to uid) }
        }

        val logTag: String = RoomUserInfoDialog::class.java.simpleName
        private const val UID_KEY = "uid"
    }

    // Falls back to 0 when no uid argument was passed
    private val targetUid by lazy {
        // The cast is exact: a value stored as Int under this key fails as? Long and also yields
        // 0.
        arguments?.get(UID_KEY) as? Long ?: 0L
    }

    override val layoutId: Int get() {
        return R.layout.dialog_video_room_user_info
    }

    /**
     * Left empty; the uid is read lazily from arguments by targetUid instead.
     */
    override fun handleArguments(bundle: Bundle?) {

    }

    fun setOnHandleEventListener(onHandleEventListener: UserActionListener?) {
        this.eventListener = onHandleEventListener
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // Registers this for @CoreClient callbacks such as onRequestUserInfo; it must stay paired
        // with removeClient in onDestroy.
        CoreManager.addClient(this)
        loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(targetUid)

        // Binding the cached copy first keeps the card from showing empty while the request runs;
        // with no cache the views keep their layout defaults until a result arrives.
        userInfo?.let {
            updateMicControls(it)
            bindUserInfo()
        }

        requestUserInfo2()

        binding.roomQuoteTextView.setOnClickListener {
            dismiss()
            userInfo?.let { RoomLauncher.start(appContext, it.uid, 3) }
        }

        // The mute button goes through kickOutOfRoom, which asks the listener to toggle the
        // target's mic.
        binding.muteMicRoomImageView.setOnClickListener { kickOutOfRoom() }

        binding.dtUserInfo.setOnClickListener {
            UserInfoActivity.startFromRoom(appContext, targetUid, true)
            dismiss()
        }

        binding.tvSendGift.setOnClickListener {
            eventListener?.onSendGift(targetUid)
            dismiss()
        }

        binding.avatarRoundedImageView.setOnClickListener {
            UserInfoActivity.startFromRoom(appContext, targetUid, true)
            dismiss()
        }

        binding.roomUserInfoMenuImageView.setOnClickListener {
            userInfo?.let { eventListener?.onShowUserMenu(it) }
            dismiss()
        }

        binding.ivGuardRank.setOnClickListener {
            UserGuardActivity.launch(context, targetUid)
            dismiss()
        }

        binding.tvMsg.setOnClickListener {
            userInfo?.let { NimUIKit.startP2PSession(context, it.uid.toString(), it.nick) }
            dismiss()
        }

        binding.tvAitPeople.setOnClickListener {
            userInfo?.let { eventListener?.onAtUser(it) }
            dismiss()
        }

        // The kick button goes through blockUser, which asks the listener to kick the target.
        binding.kickOutRoomImageView.setOnClickListener { blockUser() }

        // Own seat: step down; global admins remove others, but never another global admin
        binding.kickOutMicListTextView.setOnClickListener {
            // Nothing happens while loginUserInfo is null. The flag passed to onDownMic is true
            // only for a global-admin viewer acting on a non-admin, e.g. admin on ordinary user
            // gives true and ordinary viewer gives false. Admin on admin returns before dismiss,
            // so the card stays open behind the toast.
            loginUserInfo?.let { loginInfo ->
                when {
                    loginInfo.uid == userInfo?.uid -> userInfo?.let { eventListener?.onDownMic(it, false) }
                    loginInfo.isGlobalAdmin == true && userInfo?.isGlobalAdmin == true -> {
                        ToastUtils2.showToast(getString(R.string.cant_kick_out_admin_on_mic_list))
                        return@setOnClickListener
                    }
                    loginInfo.isGlobalAdmin -> userInfo?.let { eventListener?.onDownMic(it, true) }
                    else -> userInfo?.let { eventListener?.onDownMic(it, false) }
                }
                dismiss()
            }
        }

        // No dismiss here, so the card stays open to show the new follow state.
        binding.tvAttentionBg.setOnClickListener {
            userInfo?.let { operateAttention(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops broadcasts to this instance; clearing the listener drops the host reference.
        CoreManager.removeClient(this)
        eventListener = null
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // Every user-info broadcast arrives here; only one for this card's uid is applied, and
        // only while the dialog is visible, so results for other uids or for a hidden card change
        // nothing.
        if (userInfo?.uid == targetUid && this.isVisible) {
            this.userInfo = userInfo
            userInfo?.let { updateMicControls(it) }
            bindUserInfo()
        }
    }

    private fun kickOutOfRoom() {
        userInfo?.let {
            eventListener?.onToggleMic(it)
            dismiss()
        }
    }

    private fun operateAttention(userInfo: UserInfo) {
        // Requests the inverse of the current isAttention. The local flag flips only on success,
        // so a failure leaves model and button unchanged and shows the server message.
        attentionModel.operatorAttentionUser(userInfo.uid, !userInfo.isAttention, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {
                userInfo.isAttention = !userInfo.isAttention
                // The request can finish after the view is gone; the flag still flips, but the
                // binding is not touched.
                if (view == null) return
                updateAttentionButton(userInfo.isAttention)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils2.showShortToast(msg)
            }
        })
    }

    /**
     * Reads the field rather than a parameter, so callers assign userInfo before calling.
     */
    private fun bindUserInfo() {
        userInfo?.let { info ->
            binding.userWornMedalsColumnView.bind(info.wearList)
            binding.nicknameVipExclusiveTextView.text = info.nick
            binding.levelView.setupLevelView(info)
            binding.levelView.setExperLevel(info.experLevel)
            binding.levelView.setCharmLevel(info.charmLevel)
            ImageLoadUtils.loadAvatar(context, info.avatar, binding.avatarRoundedImageView, true)
            binding.userGenderView.gender = info.gender
            binding.userGenderView.userAge = TimeUtils.getAge(info.birth)
            // A null userInfo here or a missing vipId falls back to 0.
            binding.tvContent.setVipId(userInfo?.vipId ?: 0)
            binding.boxHeadwearImageView.setVipId(userInfo?.vipId ?: 0)
            binding.tvUserId.setTextColor(ColorUtils.getColor(if (info.hasPrettyErbanNo) R.color.white else R.color.color_333333))

            // Pretty numbers show the bare number with an animation chosen by prettyErbanNoLevel,
            // plus a 10dp end margin in RTL, e.g. 20px at density 2.0. Ordinary numbers get 12sp
            // text inside the room_owner_id format string. Locale.US keeps the digits Western in
            // both cases.
            if (info.hasPrettyErbanNo) {
                if (RtlUtils.isRtl()) {
                    val lp = binding.tvUserId.layoutParams as FrameLayout.LayoutParams
                    lp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                    lp.marginStart = 0
                    binding.tvUserId.layoutParams = lp
                }
                binding.tvUserId.text = String.format(Locale.US, info.erbanNo.toString())
                NiceNumberPlayManager.play(info.prettyErbanNoLevel, binding.sivNiceNumber)
            } else {
                binding.tvUserId.textSize = 12.0f
                binding.tvUserId.text = String.format(Locale.US, getString(R.string.room_owner_id), info.erbanNo)
                val lp = binding.tvUserId.layoutParams as FrameLayout.LayoutParams
                lp.marginStart = 0
                binding.tvUserId.layoutParams = lp
            }

            // A null country is looked up as an empty code; when no country matches, the flag view
            // keeps whatever it already showed.
            val countryInfo = CountryService.getCountryInfoByCode(info.country ?: "")
            countryInfo?.let { country ->
                binding.ivNationalFlag.loadPicture(binding.ivNationalFlag.context, country.countryIcon, 0, 0)
            }

            updateAttentionButton(info.isAttention)
            binding.headWearLayout.bind(HeadwearUIModel.fromUserInfo(info), SIZE_LARGE_HEADWEAR)
            refreshMuteState()
        }
    }

    private fun refreshMuteState() {
        // When visible, the icon follows the queue member's isMicMute flag. If the user is not
        // found in the queue, the image is left unchanged but the button is still shown.
        if (buildMuteState(userInfo)) {
            val roomQueueMemberInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(userInfo!!.uid.toString())
            roomQueueMemberInfo?.let {
                if (!it.mRoomMicInfo.isMicMute) {
                    binding.muteMicRoomImageView.setImageResource(R.drawable.ic_room_mic_muted)
                } else {
                    binding.muteMicRoomImageView.setImageResource(R.drawable.ic_room_mic_mute)
                }
            }
            binding.muteMicRoomImageView.visibility = View.VISIBLE
        } else {
            binding.muteMicRoomImageView.visibility = View.GONE
        }
    }

    private fun updateMicControls(userInfo: UserInfo) {
        // Viewing yourself hides the first menu group, the kick button and the overflow menu, and
        // shows llUserInfo. For others those are reversed, with kick further gated by
        // buildKickOutState. Down-mic follows buildDownMicState either way.
        if (loginUserInfo != null && targetUid == loginUserInfo!!.uid) {
            binding.firstMenuGroup.visibility = View.GONE
            binding.kickOutRoomImageView.visibility = View.GONE
            binding.llUserInfo.visibility = View.VISIBLE
            binding.kickOutMicListTextView.visibility = if (buildDownMicState(userInfo)) View.VISIBLE else View.GONE
            binding.roomUserInfoMenuImageView.visibility = View.GONE
        } else {
            binding.roomUserInfoMenuImageView.visibility = View.VISIBLE
            binding.llUserInfo.visibility = View.GONE
            binding.firstMenuGroup.visibility = View.VISIBLE
            binding.kickOutMicListTextView.visibility = if (buildDownMicState(userInfo)) View.VISIBLE else View.GONE
            binding.kickOutRoomImageView.visibility = if (buildKickOutState(userInfo)) View.VISIBLE else View.GONE
        }
    }

    private fun requestUserInfo2() {
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(targetUid, object : HttpRequestCallBack<UserInfo>() {
            // Unlike the broadcast path, this result is applied whether or not the dialog is
            // visible, and it replaces the cached copy; a card already closed (by @, gift or the
            // menu) has no views left to show it.
            override fun onSuccess(message: String, userInfo: UserInfo) {
                this@RoomUserInfoDialog.userInfo = userInfo
                if (view == null) return
                updateMicControls(userInfo)
                bindUserInfo()
            }

            // Failures are ignored; the card keeps the cached data, or stays unbound if there was
            // none.
            override fun onFailure(code: Int, msg: String) {}
        })
    }

    private fun updateAttentionButton(isAttention: Boolean) {
        // Followed users get the unfollow icon with the followed label, others the follow icon and
        // label; the icon sits above the text.
        val attentionDrawable = getDrawable(appContext.resources, if (isAttention) R.drawable.ic_unfollow else R.drawable.ic_follow_user, 0)
        binding.tvAttentionBg.setCompoundDrawablesWithIntrinsicBounds(null, attentionDrawable, null, null)
        binding.tvAttentionBg.text = appContext.resources.getString(if (isAttention) R.string.room_user_info_followed else R.string.room_user_info_follow)
    }

    /**
     * Empty because all loading happens in initContentView.
     */
    override fun initData() {}

    private fun blockUser() {
        // With no userInfo this does nothing and the card stays open.
        userInfo?.let {
            eventListener?.onKickUser(it)
            dismiss()
        }
    }
}
