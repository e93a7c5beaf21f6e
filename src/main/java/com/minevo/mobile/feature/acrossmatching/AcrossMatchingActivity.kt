/*
 * Shows a swipeable stack of match cards that the presenter loads. The user can skip or like the
 * top card by swiping or by buttons, start a chat with it, join the room a card's user is in, or
 * fall back to a random room. onCreate inflates the binding, builds the layout manager and adapter
 * in initView, asks the presenter for cards, and then wires listeners; setOnListener must run
 * after initView because it force-unwraps the adapter. The presenter answers through
 * showMatchItems, and through onSetupRandomRoomInfo after a random-room request. Each swipe
 * reports a thumb to the presenter, and swiping the last card reuses showMatchItems(null) to
 * reveal the empty view.
 */
package com.minevo.mobile.feature.acrossmatching

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.databinding.ActivityComeAcrossMatchBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.bean.ComeAcrossMatchItemInfo
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter
import com.minevo.mobile.feature.acrossmatching.across.adapter.ComeAcrossMatchAdapter
import com.minevo.mobile.feature.acrossmatching.across.slide.CardStackListener
import com.minevo.mobile.feature.acrossmatching.across.slide.CardStackLayoutManager
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction
import com.minevo.mobile.feature.acrossmatching.across.slide.Duration
import com.minevo.mobile.feature.acrossmatching.across.slide.RewindAnimationSetting
import com.minevo.mobile.ui.acrossmatching.across.slide.StackFrom
import com.minevo.mobile.feature.acrossmatching.across.slide.SwipeAnimationSetting
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.feature.thumblist.ThumbListActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import app.ui.view.AcrossView
import app.curtain.showBeginnerGuide
import popup.DimPopup
import app.storage.MmkvStore
import util.CollectionUtils

/**
 * 在线匹配列表页面
 */
@CreatePresenter(ComeAcrossPresenter::class)
class AcrossMatchingActivity : BaseMvpActivity<AcrossView, ComeAcrossPresenter>(),
    AcrossView, CardStackListener {

    private var viewBinding: ActivityComeAcrossMatchBinding? = null
    private var popupWindow: DimPopup? = null
    private var cardLayoutManager: CardStackLayoutManager? = null
    private var adapter: ComeAcrossMatchAdapter? = null

    /**
     * Throws if read before onCreate assigns viewBinding, so every view access must come after
     * inflation.
     */
    val binding: ActivityComeAcrossMatchBinding
        get() = viewBinding!!

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The click event is logged before the activity is launched, so it is recorded on
            // every call of start.
            EventTracker.logEventWithParams("click_online_match")
            val intent = Intent(context, AcrossMatchingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityComeAcrossMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadMatchList()
        setOnListener()
    }

    /**
     * 仅首次打开时显示提示弹窗
     */
    private fun showFirstOpenTips() {
        // The flag defaults to true and is written false before the popup is built, so the tips
        // appear at most once per install, on the first non-empty card list.
        val next = MmkvStore.getValue("first_open", true) as Boolean
        if (next) {
            MmkvStore.putValue("first_open", false)
            popupWindow = DimPopup(this)
                .setContentView(R.layout.layout_first_across_popup)
                .setWidth(ConvertUtils.dp2px(250f))
                .setOutsideTouchable(true)
                .setFocusable(false)
                .create()
            val tipsView = popupWindow?.findViewById<TextView>(R.id.tv_popup_tips)
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            tipsView?.setText(
                if (userInfo != null && userInfo.gender == 2) {
                    R.string.popup_female_tips
                } else R.string.popup_male_tips
            )

            // 在开始聊天按钮处显示提示
            popupWindow?.showAtAnchorView(
                binding.ivStartChat, 1, 0,
                ConvertUtils.dp2px(12f), ConvertUtils.dp2px(8f)
            )
        }
    }

    /**
     * 滑动指定方向，走程序控制滑动卡片
     */
    private fun swipeCard(direction: Direction) {
        // The setting is stored on the layout manager, and swipe() then animates the top card
        // using it; direction is the only value that changes between calls.
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        cardLayoutManager!!.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    /**
     * 设置卡片回滚动画
     */
    private fun rewindCard() {
        val setting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Bottom)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        cardLayoutManager!!.setRewindAnimationSetting(setting)
    }

    /**
     * 请求匹配人列表
     */
    private fun loadMatchList() {
        // Force-unwraps the presenter; the cards come back asynchronously through showMatchItems.
        mvpPresenter!!.loadComeAcrossCards()
    }

    /**
     * 根据数据刷新列表
     */
    override fun showMatchItems(data: List<ComeAcrossMatchItemInfo>?) {
        // A null or empty list shows the empty layout. Each time that happens, the random-room
        // button gets the retry listener again.
        if (CollectionUtils.isNotEmpty(data)) {
            adapter!!.setNewData(data)
            showFirstOpenTips()
            showBeginnerGuide()
        } else {
            // 展示空界面
            binding.llEmpty.visibility = View.VISIBLE
            binding.dtRandomRoom.setOnClickListener(::onRetryClick)
        }

    }

    override fun back(view: View) {
        // Always reports RESULT_OK with an empty Intent before closing, whatever the swipe history
        // was.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * 未找到人的时候去请求随机房间
     */
    private fun onRetryClick(view: View?) {
        // The progress dialog opens here; the presenter's reply arrives in onSetupRandomRoomInfo,
        // which leaves this screen.
        loadingDialog.showProgressDialog()
        mvpPresenter!!.loadRandomRoom()
    }

    /**
     * 开始聊天
     */
    private fun onChatClick(view: View?) {
        // The bounds check makes the button do nothing when the list is empty or the top position
        // falls outside the data. For example, with 3 cards, a topPosition of 3 is ignored.
        val topPosition = cardLayoutManager!!.topPosition
        val adapter = this.adapter
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.data) && topPosition >= 0 && topPosition < adapter.data.size) {
            popupWindow?.dismiss()
            val item = adapter.data[topPosition] as ComeAcrossMatchItemInfo
            // The card's numeric uid becomes the string session id for the peer-to-peer chat.
            NimUIKit.startP2PSession(this, item.uid.toString(), item.nick)
        }

    }

    override fun onSetupRandomRoomInfo(roomInfo: RoomInfo, message: String) {
        RoomLauncher.openRoom(this, roomInfo.uid, roomInfo.type)
        // Finishing after opening the room means that going back from the room does not return to
        // the card stack.
        finish()
    }

    /**
     * A Left swipe sends 0 to thumbSup, and every other direction sends 1. Swiping index size-1,
     * the last card, triggers the empty view. For example, with 5 cards, the swipe at position 4
     * triggers it.
     */
    override fun onCardSwiped(position: Int, direction: Direction) {
        val adapter = this.adapter
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.data)) {
            val info = adapter.data[position] as ComeAcrossMatchItemInfo
            mvpPresenter!!.thumbSup(
                true, if (direction == Direction.Left) 0 else 1,
                info.uid
            )
            // 滑动完毕
            if (position == adapter.data.size - 1) {
                showMatchItems(null)
            }
        }
    }

    private fun onSwipeLeftClick(view: View?) {
        swipeCard(Direction.Left)
    }

    private fun onSwipeRightClick(view: View?) {
        swipeCard(Direction.Right)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.toolbar.setOnBackBtnListener(::back)
        binding.myMatches.setOnClickListener(::onThumbClick)

        // 卡片布局
        cardLayoutManager = CardStackLayoutManager(this, this, StackFrom.None)
        // Change animations are turned off so a rebound card redraws in place instead of
        // cross-fading. The cast requires the view's animator to be a DefaultItemAnimator.
        val itemAnimator = binding.cardStackView.itemAnimator
        if (itemAnimator != null) {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        adapter = ComeAcrossMatchAdapter()
        binding.cardStackView.layoutManager = cardLayoutManager
        binding.cardStackView.adapter = adapter

        // 滑动动画
        swipeCard(Direction.Left)
        // Each swipeCard call overwrites the stored swipe setting, so after initView the Right
        // setting remains. The skip and like buttons set their own direction before every swipe.
        swipeCard(Direction.Right)
        // Only stores the rewind animation, which moves from the Bottom and decelerates; it does
        // not rewind a card.
        rewindCard()
    }

    /**
     * 设置监听
     */
    private fun setOnListener() {
        binding.ivStartChat.setOnClickListener(::onChatClick)
        binding.skipBtn.setOnClickListener(::onSwipeLeftClick)
        binding.likeBtn.setOnClickListener(::onSwipeRightClick)
        // Child clicks on card views are routed to onItemChildClick with the adapter's position.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 处理一下列表指定控件点击事件
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only the blind-date icon is handled; clicks on other child views are ignored.
        if (view.id == R.id.iv_go_blind_date) {
            if (CollectionUtils.isNotEmpty(this.adapter!!.data)) {
                // The clicked card's own position is used, not the layout manager's top position.
                val item = this.adapter!!.data[position] as ComeAcrossMatchItemInfo
                val inRoom = item.inRoom
                // If a user is in no room, the click does nothing.
                if (inRoom != null) {
                    // A room of type 8 requires a microphone application through the dialog. Any
                    // other type opens directly, using the room owner's uid rather than roomId.
                    if (inRoom.type == 8) {
                        // 该类型房间弹出申请上麦弹窗
                        val dialog = ExclusiveApplyUpMicroDialog.newInstance()
                        dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                            override fun onBtnClick() {
                                // The application is sent only when the dialog's button is
                                // pressed, and it uses the roomId captured from the card.
                                mvpPresenter!!.applyForMicro(inRoom.roomId)
                            }
                        })
                        showDialog(dialog)
                    } else {
                        // 直接进入房间
                        RoomLauncher.openRoom(this, inRoom.roomUid, inRoom.type)
                    }
                }
            }
        }
    }

    private fun onThumbClick(view: View?) {
        // Opens the list of the user's own matches; this screen stays on the back stack.
        ThumbListActivity.start(this)
    }

}
