/*
 * Shows a swipeable card stack of match candidates and lets the user swipe them left or right,
 * open a chat with the top card's user, or enter that user's room. onCreate inflates the binding,
 * builds the layout manager and adapter, asks the presenter for the list, and then wires the
 * buttons. The presenter answers through onMatchListLoaded and onSetupRandomRoomInfo. Each swipe
 * is reported to the presenter, and swiping the last card switches to the empty state by calling
 * onMatchListLoaded with null. From the empty state, a button asks the presenter for a random
 * room, which is then opened as the activity finishes.
 */
package com.minevo.mobile.ui.acrossmatching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qualerix.library_utils.DisplayUtils
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.databinding.ActivityComeAcrossMatchBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.across.ComeAcrossMatchItemInfo
import com.pelridor.xchat_core.dynamic.LiveRoomInfo
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.PreferenceUtil
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.across.ComeAcrossPresenter
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.acrossmatching.across.adapter.ComeAcrossMatchAdapter
import com.minevo.mobile.ui.acrossmatching.across.slide.CardStackLayoutManager
import com.minevo.mobile.ui.acrossmatching.across.slide.CardStackListener
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction
import com.minevo.mobile.ui.acrossmatching.across.slide.Duration
import com.minevo.mobile.ui.acrossmatching.across.slide.RewindAnimationSetting
import com.minevo.mobile.ui.acrossmatching.across.slide.StackFrom
import com.minevo.mobile.ui.acrossmatching.across.slide.SwipeAnimationSetting
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.ui.thumblist.ThumbListActivity
import popup.TipsPopup
import util.CollectionUtils
import analytics.AnalyticsTracker
import comeacross.ComeAcrossView
import hud.HudHelper

/**
 * Describe: 匹配
 */
@CreatePresenter(ComeAcrossPresenter::class)
class AcrossMatchingActivity : BaseMvpActivity<ComeAcrossView?, ComeAcrossPresenter?>(), ComeAcrossView, CardStackListener {
    private var binding: ActivityComeAcrossMatchBinding? = null
    /**
     * Throws IllegalStateException if called before onCreate has assigned binding.
     */
    fun getBinding(): ActivityComeAcrossMatchBinding {
        return checkNotNull(binding)
    }

    private var tipsPopup: TipsPopup? = null
    private var cardLayoutManager: CardStackLayoutManager? = null
    private var adapter: ComeAcrossMatchAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComeAcrossMatchBinding.inflate(layoutInflater)
        setContentView(getBinding().getRoot())
        // initViews must run before setOnListener, because setOnListener calls checkNotNull on the
        // adapter that initViews creates.
        initViews()
        loadMatchData()
        setOnListener()
    }

    private fun showFirstOpenPopup() {
        // The flag defaults to true and is cleared straight away, so the popup appears only on the
        // first call after the stored flag is absent or true.
        val isFirstOpen = PreferenceUtil.get("first_open", true) as Boolean
        if (isFirstOpen) {
            PreferenceUtil.put("first_open", false)
            tipsPopup = TipsPopup(this)
                .setLayout(R.layout.layout_first_across_popup)
                .setWidth(DisplayUtils.dip2px(this, 250f))
                .setOutsideTouchable(true)
                .setFocusable(false)
                .create()
            val tvPopupTips = tipsPopup?.findViewById(R.id.tv_popup_tips) as TextView?
            val info = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            tvPopupTips?.setText(
                if (info != null && info.gender == 2) R.string.popup_female_tips else R.string.popup_male_tips
            )
            tipsPopup?.showAsDropDown(getBinding().btnChat, 1, 0, DisplayUtils.dip2px(this, 12f), DisplayUtils.dip2px(this, 8f))
        }
    }

    private fun initViews() {
        back(getBinding().btnBack)
        getBinding().btnThumbList.setOnClickListener { ThumbListActivity.start(this@AcrossMatchingActivity) }
        cardLayoutManager = CardStackLayoutManager(this, this, StackFrom.None)
        // The cast expects the view's animator to be a DefaultItemAnimator; turning off change
        // animations stops rebound cards from cross-fading when an item changes.
        if (getBinding().cardStackView.getItemAnimator() != null) {
            val itemAnimator: SimpleItemAnimator =
                getBinding().cardStackView.getItemAnimator() as DefaultItemAnimator
            itemAnimator.setSupportsChangeAnimations(false)
        }
        adapter = ComeAcrossMatchAdapter()
        getBinding().cardStackView.layoutManager = cardLayoutManager
        getBinding().cardStackView.adapter = adapter
        // Each swipeCard call stores its setting and then calls swipe(), so the Right setting from
        // the second call is the one left stored; rewindCard only stores a rewind setting and
        // triggers no rewind.
        swipeCard(Direction.Left)
        swipeCard(Direction.Right)
        rewindCard()
    }

    private fun setOnListener() {
        getBinding().btnChat.setOnClickListener {
            // The top position is checked against the adapter's bounds before indexing; for
            // example, with 3 items and a top position of 3 (all cards swiped), the click does
            // nothing.
            val currentPosition: Int = cardLayoutManager!!.getTopPosition()
            if (adapter == null) {
                return@setOnClickListener
            }
            if (!CollectionUtils.isNotEmpty(adapter!!.data) || currentPosition < 0 || currentPosition >= adapter!!.data.size) {
                return@setOnClickListener
            }
            if (tipsPopup != null) {
                tipsPopup!!.dismiss()
            }
            val matchItemInfo: ComeAcrossMatchItemInfo =
                adapter!!.data[currentPosition] as ComeAcrossMatchItemInfo
            // The numeric uid is passed as a string to identify the peer in the P2P session.
            NimUIKit.startP2PSession(this@AcrossMatchingActivity, matchItemInfo.getUid().toString(), matchItemInfo.getNick())
        }
        getBinding().btnSwipeLeft.setOnClickListener(View.OnClickListener { swipeCard(Direction.Left) })
        getBinding().btnSwipeRight.setOnClickListener(View.OnClickListener { swipeCard(Direction.Right) })
        // Only taps on iv_go_blind_date are handled, and a card whose in-room info is null is
        // ignored.
        checkNotNull(adapter).setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_go_blind_date) {
                if (CollectionUtils.isNotEmpty(adapter!!.data)) {
                    val info: LiveRoomInfo =
                        (adapter!!.data[position] as ComeAcrossMatchItemInfo).getInRoom() ?: return@setOnItemChildClickListener
                    // room type 8 asks for an up-mic application before entering
                    if (info.getType() == 8) {
                        val dialog: BaseDialogFragment? =
                            ExclusiveApplyUpMicroDialog.newInstance()
                        dialog!!.setOnSingleBtnClickListener(RoomDialogClickListener(this, info))
                        showDialog(dialog)
                    } else {
                        // Every other room type is opened directly by its owner's uid and type.
                        RoomNavigator.openRoom(this, info.getRoomUid(), info.getType())
                    }
                }
            }
        }
    }

    private fun swipeCard(direction: Direction) {
        val setting: SwipeAnimationSetting? = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        // The setting is stored before swipe() is called, so that the following swipe uses this
        // direction, slow duration and accelerating motion.
        checkNotNull(cardLayoutManager).setSwipeAnimationSetting(setting)
        getBinding().cardStackView.swipe()
    }

    private fun rewindCard() {
        val setting: RewindAnimationSetting? = RewindAnimationSetting.Builder()
            .setDirection(Direction.Bottom)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        checkNotNull(cardLayoutManager).setRewindAnimationSetting(setting)
    }

    override fun onSetupRandomRoomInfo(roomInfo: RoomInfo, message: String) {
        // Finishing after opening the room keeps this screen from remaining behind the room.
        RoomNavigator.openRoom(this, roomInfo.getUid(), roomInfo.getType())
        finish()
    }

    override fun onCardSwiped(position: Int, direction: Direction) {
        if (adapter == null) {
            return
        }
        if (CollectionUtils.isNotEmpty(adapter!!.data)) {
            // The swiped position indexes the adapter data directly; Left is reported as 0 and
            // every other direction (Right, Top or Bottom) as 1.
            val info: ComeAcrossMatchItemInfo = adapter!!.data[position] as ComeAcrossMatchItemInfo
            checkNotNull(mvpPresenter)
                .reportSwipe(true, if (direction == Direction.Left) 0 else 1, info.getUid())
            // For example, with 5 cards, swiping position 4 passes null, which takes the
            // empty-state branch instead of loading more cards.
            if (position == adapter!!.data.size - 1) {
                onMatchListLoaded(null)
            }
        }
    }

    private fun loadMatchData() {
        checkNotNull(mvpPresenter)
            .loadMatchList()
    }

    override fun onMatchListLoaded(dataList: List<ComeAcrossMatchItemInfo>?) {
        // A non-empty list replaces the adapter data, may show the first-open tip and hides the
        // HUD; a null or empty list shows layoutEmpty instead.
        if (CollectionUtils.isNotEmpty(dataList)) {
            adapter!!.setNewData(dataList)
            showFirstOpenPopup()
            HudHelper.hide(this)
        } else {
            getBinding().layoutEmpty.setVisibility(View.VISIBLE)
            getBinding().btnRandomRoom.setOnClickListener {
                // The progress dialog stays up until the presenter replies; onSetupRandomRoomInfo
                // then opens the room and finishes.
                getDialogManager().showProgressDialog()
                mvpPresenter!!.requestRandomRoom()
            }
        }
    }

    override fun back(view: View) {
        // The result is always RESULT_OK with an empty Intent, whichever view is passed.
        setResult(RESULT_OK, Intent())
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The click event is tracked before the activity is launched.
            AnalyticsTracker.Analytics.track("click_online_match")
            val starter = Intent(context, AcrossMatchingActivity::class.java)
            context.startActivity(starter)
        }
    }
}
