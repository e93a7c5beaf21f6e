/*
 * Shows the end screen a guest sees when a room has closed. onCreate reads the room ID from the
 * launch intent and asks the presenter for finish data. That data returns through
 * showFinishDetail, which fills in the host's nick, cover, avatar and follow state, plus a
 * two-column grid of recommended rooms. Tapping follow disables the button and asks the presenter
 * to flip the stored followed flag for the user ID. onStateChanged then re-enables the button and
 * keeps the new state only when the request succeeded.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.ActivityRoomGuestFinishBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.bean.FinishDetailInfo
import com.pelridor.xchat_core.bean.HomeRoom
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.room.avroom.adapter.RoomGuestFinishRecommendAdapter
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.presenter.RoomFinishView
import com.minevo.mobile.room.presenter.RoomFramePresenter

@CreatePresenter(RoomFramePresenter::class)
class RoomGuestFinishActivity :
        BaseMvpActivity<RoomFinishView, RoomFramePresenter>(), RoomFinishView, BaseQuickAdapter.OnItemClickListener {

    /** 用户ID */
    private val userId: Long by lazy {
        // A missing intent or missing extra both yield 0, and that 0 is later sent unchanged to
        // the follow request.
        intent?.getLongExtra(USER_ID, 0L) ?: 0L
    }

    /** 房间ID */
    private val roomId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getLongExtra(ROOM_ID, 0L) ?: 0L
    }

    /** 是否已关注 */
    private var followed = false

    /** 推荐房间列表 */
    private val recommendAdapter: RoomGuestFinishRecommendAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoomGuestFinishRecommendAdapter().apply {
            // The activity itself receives item taps, so onItemClick reads positions from this
            // adapter's data.
            setOnItemClickListener(this@RoomGuestFinishActivity)
        }
    }

    /** 数据绑定 */
    private var binding: ActivityRoomGuestFinishBinding? = null

    override fun showFinishDetail(detailInfo: FinishDetailInfo?) {
        if (detailInfo != null) {
            updateFollowButton(detailInfo.isAttention)
            showUserInfo(detailInfo.nick, detailInfo.avatar)
            showRecommendList(detailInfo.recommendList)
        } else {
            // With no detail, the nick is blanked and both images load from an empty path, while
            // the follow button and the recommend list keep their current state.
            showUserInfo("", "")
        }
    }

    override fun onStateChanged(result: Boolean, isAttention: Boolean) {
        if (result) {
            updateFollowButton(isAttention)
        }
        // The button is re-enabled whether or not the request succeeded, which undoes the disable
        // done in onFollowClick. On failure, the button text and the followed flag stay as they
        // were.
        binding!!.attentionButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityRoomGuestFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is stored only here, so every binding!! read elsewhere relies on onCreate
        // having run first.
        this.binding = binding

        // Only the room ID is sent here; the user ID is used later, by the follow request.
        mvpPresenter.requestRoomFinishData(roomId)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.attentionButton.setOnClickListener(::onFollowClick)
    }

    private fun showUserInfo(nick: String, avatar: String) {
        binding!!.let {
            it.nickText.text = nick
            it.ivCover.loadPicture(this, avatar, 0, 0)
            ImageLoadUtils.loadAvatar(this, avatar, binding!!.ivAvatarBorder, true)
        }
    }

    private fun showRecommendList(recommendList: List<HomeRoom>?) {
        recommendList?.let {
            // A null or empty list leaves the RecyclerView with no layout manager and no adapter.
            if (it.isNotEmpty()) {
                binding!!.recyclerView.layoutManager = GridLayoutManager(this, 2)
                (binding!!.recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
                    // Turning off change animations stops RecyclerView from cross-fading an item
                    // when that item is updated.
                    supportsChangeAnimations = false
                }
                binding!!.recyclerView.adapter = recommendAdapter
                recommendAdapter.setNewData(it)
                binding!!.recyclerView.setHasFixedSize(true)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This is a safe lookup: a position outside the list, or an item that is not a HomeRoom,
        // falls through to the failure toast.
        val room = adapter?.data?.getOrNull(position) as? HomeRoom
        if (room != null) {
            RoomLauncher.openRoom(this, room.uid, room.type, "", room.avatar, room.roomId)
        } else {
            toast(R.string.s_operation_failed)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onFollowClick(v: View) {
        binding!!.attentionButton.isEnabled = false
        // The request asks for the opposite of the stored state, so when followed is true it
        // requests an unfollow.
        mvpPresenter.setAttentionUser(userId, !followed)
    }

    private fun updateFollowButton(isAttention: Boolean) {
        // followed is the only record of follow state, and onFollowClick reads it to choose the
        // next request.
        followed = isAttention
        binding!!.attentionButton.text = getString(if(isAttention) R.string.room_user_info_followed else R.string.room_user_info_follow)
    }

    companion object {

        /** 用户ID */
        private const val USER_ID = "USER_ID"

        /** 房间ID */
        private const val ROOM_ID = "ROOM_ID"

        /**
         * Both IDs go into extras that userId and roomId read lazily, and either one reads as 0 if
         * absent.
         */
        @JvmStatic
        fun start(context: Context, userId: Long, roomId: Long) {
            val intent = Intent(context, RoomGuestFinishActivity::class.java)
            intent.putExtra(USER_ID, userId)
            intent.putExtra(ROOM_ID, roomId)
            context.startActivity(intent)
        }
    }
}
