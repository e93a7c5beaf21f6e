/*
 * Shows the closing summary of a live room for its owner, using the user and room ids passed in by
 * start. onCreate inflates the binding, shows the cached login user or asks the user core for the
 * user by id, and asks the presenter for the room's finish data. The user lookup answers later
 * through onRequestUserInfo, and the finish data arrives through showFinishDetail. Every
 * getBinding call needs onCreate to have set binding first, or the !! throws.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelridor.erban.databinding.ActivityRoomOwnerFinishBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.room.bean.FinishDetailInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.room.presenter.RoomFinishView
import com.minevo.mobile.room.presenter.RoomFramePresenter

@CreatePresenter(RoomFramePresenter::class)
class RoomOwnerFinishActivity : BaseMvpActivity<RoomFinishView, RoomFramePresenter>(),
    RoomFinishView {

    companion object {

        @JvmStatic
        fun start(context: Context, userId: Long, roomId: Long) {
            // The two extras are read back under the same keys by the lazy userId and roomId
            // properties, so the keys must match on both sides.
            val intent = Intent(context, RoomOwnerFinishActivity::class.java)
            intent.putExtra("USER_ID", userId)
            intent.putExtra("ROOM_ID", roomId)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityRoomOwnerFinishBinding? = null

    private val getBinding: ActivityRoomOwnerFinishBinding
        get() {
            return binding!!
        }

    /**
     * Falls back to 0 when the intent or the extra is missing, so a lookup or request then uses id
     * 0 rather than failing.
     */
    private val userId: Long by lazy { intent?.getLongExtra("USER_ID", 0L) ?: 0L }

    private val roomId: Long by lazy { intent?.getLongExtra("ROOM_ID", 0L) ?: 0L }

    /**
     * The avatar URL is loaded twice at the same size: as a blurred background cover with radius
     * 15, and as a circular portrait.
     */
    private fun showUserInfo(userInfo: UserInfo) {
        getBinding.nickText.text = userInfo.nick
        getBinding.ivCover.loadPicture(this,
            userInfo.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            blurRadius = 15)
        getBinding.ivAvatar.loadPicture(this,
            userInfo.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            circle = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRoomOwnerFinishBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        // A cached login user is shown at once; only without one is a fetch by userId started, and
        // its result comes back through onRequestUserInfo.
        CoreManager.getCore(IUserCore::class.java)?.let { userCore ->
            val cacheLoginUserInfo = userCore.cacheLoginUserInfo
            if (cacheLoginUserInfo != null) {
                showUserInfo(cacheLoginUserInfo)
            } else {
                userCore.getCacheUserInfoByUid(userId, true)
            }
        }

        mvpPresenter.requestRoomFinishData(roomId)

        getBinding.closeText.setOnClickListener {
            finish()
        }

        getBinding.closeImage.setOnClickListener {
            finish()
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // User info callbacks can arrive for any user, so only a non-null result whose uid equals
        // this screen's userId updates the header.
        if (userInfo != null && userInfo.uid == userId) {
            showUserInfo(userInfo)
        }
    }

    override fun showFinishDetail(detailInfo: FinishDetailInfo?) {
        if (detailInfo != null) {
            // The counts are turned into strings before they are placed in the text views.
            getBinding.liveTotalTimeText.text = detailInfo.liveTime
            getBinding.liveTotalCountText.text = detailInfo.peopleNum.toString()
            getBinding.liveTotalDiamondText.text = detailInfo.diamondNum.toString()
        } else {
            // A null detail still fills all three fields with zero placeholders, so the screen
            // never keeps the layout's default text.
            getBinding.liveTotalTimeText.text = "00:00:00"
            getBinding.liveTotalCountText.text = "0"
            getBinding.liveTotalDiamondText.text = "0"
        }
    }
}
