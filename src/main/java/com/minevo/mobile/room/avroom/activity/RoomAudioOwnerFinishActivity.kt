/*
 * Shows the room owner's closing screen: the user's nickname, their avatar twice (a blurred full
 * background and a round avatar) and the room's total people count. onCreate binds the cached
 * login user if there is one; otherwise it asks the user core for userId, and that answer comes
 * back through onRequestUserInfo. It then asks the presenter for the room's finish data, which
 * arrives in showFinishDetail. Both ids come from the extras that start puts on the Intent.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelridor.erban.databinding.ActivityRoomMiddleEastOwnerFinishBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.bean.FinishDetailInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.room.presenter.RoomFinishView
import com.minevo.mobile.room.presenter.RoomFramePresenter

@CreatePresenter(RoomFramePresenter::class)
class RoomAudioOwnerFinishActivity : BaseMvpActivity<RoomFinishView, RoomFramePresenter>(), RoomFinishView {

    private var _binding: ActivityRoomMiddleEastOwnerFinishBinding? = null
    /**
     * Read lazily from the launching Intent; it falls back to 0 when the extra or the Intent is
     * missing.
     */
    private val userId: Long by lazy { intent?.getLongExtra(KEY_USER_ID, 0L) ?: 0L }
    private val roomId: Long by lazy { intent?.getLongExtra(ROOM_ID, 0L) ?: 0L }

    /**
     * Throws if used before onCreate assigns _binding, so every view access has to come after
     * inflation.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRoomMiddleEastOwnerFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CoreManager.getCore(IUserCore::class.java)?.let {
            val userInfo = it.getCacheLoginUserInfo()
            if (userInfo != null) {
                bindUserInfo(userInfo)
            } else {
                // Used only when no login user is cached; the reply is handled by
                // onRequestUserInfo, not returned here.
                it.getCacheUserInfoByUid(userId, true)
            }
        }
        mvpPresenter.requestRoomFinishData(roomId)
        binding.closeText.setOnClickListener { onCloseClicked(it) }
        binding.closeImage.setOnClickListener { onBackClicked(it) }
    }

    private fun onCloseClicked(view: View?) {
        finish()
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // Filters the callback to this screen's userId, so user info for other uids, or null, is
        // ignored.
        userInfo?.takeIf { it.uid == userId }?.let(::bindUserInfo)
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        binding.nickText.text = userInfo.nick
        // A local background drawable is shown first, then the loadPicture call below replaces it
        // with the avatar scaled to 360x640 and blurred with radius 15.
        binding.ivCover.setImageDrawable(
            this@RoomAudioOwnerFinishActivity.getDrawable(com.minevo.mobile.R.mipmap.ic_audio_finish_bg)
        )
        binding.ivCover.loadPicture(
            this@RoomAudioOwnerFinishActivity,
            userInfo.avatar,
            360,
            640,
            blurRadius = 15,
        )
        ImageLoadUtils.loadAvatar(
            this@RoomAudioOwnerFinishActivity,
            userInfo.avatar,
            binding.avatarImage,
            true,
        )
    }

    override fun showFinishDetail(detailInfo: FinishDetailInfo?) {
        // A null detail or a null peopleNum both show "0".
        binding.liveTotalCountText.text =
            detailInfo?.peopleNum?.toString() ?: 0.toString()
    }

    companion object {
        private const val ROOM_ID = "ROOM_ID"
        private const val KEY_USER_ID = "USER_ID"

        @JvmStatic
        fun start(context: Context, userId: Long, roomId: Long) {
            val starter = Intent(context, RoomAudioOwnerFinishActivity::class.java)
            starter.putExtra(KEY_USER_ID, userId)
            starter.putExtra(ROOM_ID, roomId)
            context.startActivity(starter)
        }
    }
}
