/*
 * Shows the detail screen for one topic. It reads the topic id and title from the launch intent
 * and asks the presenter for the topic. The header, the two list tabs and the pager are built only
 * when showTopicInfo receives a non-null topic. The app bar offset listener fades the toolbar and
 * turns pull-to-refresh on or off, while the container's swipe listener slides the publish button
 * in and out. Header vote clicks go to the presenter's followTopic, and showVoteResult updates the
 * header and opens a dialog whose confirm button leads to the publish screen.
 */
package com.minevo.mobile.ui.dynamic.activity

import adapter.FragmentTabAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.ViewPagerHelper as ViewPagerIndicatorBinder
import com.google.android.material.appbar.AppBarLayout
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.util.ColorUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.room.dialog.CustomRemindDialog
import com.minevo.mobile.ui.dynamic.fragment.DynamicTopicListFragment
import com.minevo.mobile.ui.dynamic.widget.ContainerRelativeLayout
import com.minevo.mobile.ui.dynamic.widget.DynamicTopicHeaderView
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import dynamicview.DynamicView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import tabs.TabInfoNavigatorAdapter

@CreatePresenter(DynamicPresenter::class)
class DynamicTopicDetailActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(), DynamicView {
    companion object TopicDetailLauncher {
        /**
         * Stores the extras under the same "TOPIC_TITLE" and "TOPIC_ID" keys that parseIntent
         * reads back, so the two must stay in step.
         */
        fun start2(context: Context, topicId: Long, topicTitle: String) {
            val intent = Intent(context, DynamicTopicDetailActivity::class.java).apply {
                putExtra("TOPIC_TITLE", topicTitle)
                putExtra("TOPIC_ID", topicId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 when the intent has no "TOPIC_ID", and that 0 is then passed to every presenter call
     * and to the list fragments as is.
     */
    private var topicId: Long = 0
    /**
     * Overwritten in initViews with 130 dp converted to pixels, before the offset listener is
     * attached. It is the collapse distance over which the toolbar fades from clear to fully
     * coloured.
     */
    private var toolbarHeight: Int = 416
    /**
     * Updated both by pager swipes and by tab clicks. initData moves the pager back to it, so a
     * pull-to-refresh rebuild keeps the selected tab.
     */
    private var currentTab: Int = 0

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var indicator: MagicIndicator
    private lateinit var headerView: DynamicTopicHeaderView
    private lateinit var containerLayout: ContainerRelativeLayout
    private lateinit var publishView: AppCompatTextView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var viewPager: ViewPager
    private lateinit var toolBar: AppToolBar

    /**
     * Makes each animation run only on a change of state, so repeated swipes in the same direction
     * do not restart the slide.
     */
    private var publishVisible = true
    private var topicTitle = ""

    // Fades the toolbar in and switches its colours as the header collapses
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? =
        AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            refreshLayout.isEnabled = verticalOffset >= 0
            val offset = minOf(-verticalOffset, toolbarHeight)
            // Offsets past toolbarHeight are held at toolbarHeight, so the toolbar reaches its
            // collapsed colours. With toolbarHeight = 390 px, an offset of 195 gives alpha 0.5,
            // where the icon and title turn black.
            val alphaValue = offset.toFloat() / toolbarHeight
            toolBar.setBackgroundColor(ColorUtils.getGradientColor(alphaValue))
            toolBar.setLeftImgRes(
                if (alphaValue >= 0f && alphaValue < 0.5) R.drawable.ic_back_white_dialog else R.drawable.ic_back_black_dialog
            )
            toolBar.setTitleColor(
                if (alphaValue >= 0f && alphaValue < 0.5) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else ContextCompat.getColor(this, R.color.black)
            )
        }
    /**
     * Nullable so that onDestroy can drop the reference once the container is released.
     */
    private var scrollListener: ContainerRelativeLayout.ScrollOffsetListener? =
        object : ContainerRelativeLayout.ScrollOffsetListener {
            override fun onSwipeUp() {
                if (publishVisible) {
                    publishVisible = false
                    // Slides the button 300 px down over 300 ms. onSwipeDown runs the reverse from
                    // 300 back to 0, so both must use the same distance.
                    ObjectAnimator.ofFloat(publishView, "translationY", 0f, 300f)
                        .setDuration(300)
                        .start()
                }
            }

            override fun onSwipeDown() {
                if (!publishVisible) {
                    publishVisible = true
                    ObjectAnimator.ofFloat(publishView, "translationY", 300f, 0f)
                        .setDuration(300)
                        .start()
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_topic_detail)

        // Must run before loadTopicDetail and initListeners, because both use topicId and
        // topicTitle.
        parseIntent(intent)

        // The lateinit views are assigned here, and any listener or presenter callback that
        // reached them earlier would throw UninitializedPropertyAccessException.
        initViews()
        loadTopicDetail()
        initListeners()
    }

    override fun onDestroy() {
        containerLayout.release()
        scrollListener = null
        // Removed before the field is cleared. Calling remove after clearing it would pass null
        // and leave the listener attached to the app bar.
        appBarLayout.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null

        super.onDestroy()
    }

    private fun initViews() {
        toolbarHeight = DisplayUtils.dip2px(this, 130f)
        refreshLayout = findViewById(R.id.srl_home_refresh)
        indicator = findViewById(R.id.magic_indicator)
        containerLayout = findViewById(R.id.dcl_view)
        headerView = findViewById(R.id.dtv_view)
        publishView = findViewById(R.id.iv_topic_publish)
        appBarLayout = findViewById(R.id.abl_home_head)
        viewPager = findViewById(R.id.vp_home_content)
        toolBar = findViewById(R.id.toolbar)
        back(toolBar)
        refreshLayout.setColorSchemeResources(R.color.yy_theme)
    }

    private fun loadTopicDetail() {
        showLoading()
        // Uses the same arguments as the pull-to-refresh reload. The result arrives through
        // showTopicInfo.
        mvpPresenter.dynamicModel(topicId, 1)
    }

    private fun initListeners() {
        // A refresh leads back to showTopicInfo, which calls initData again and replaces the
        // navigator and pager adapters.
        refreshLayout.setOnRefreshListener {
            mvpPresenter.dynamicModel(topicId, 1)
        }

        appBarLayout.addOnOffsetChangedListener(offsetListener)

        // The left button sends 1 and the right button sends 2 to followTopic. showVoteResult
        // labels radio 1 as red and any other value as blue.
        headerView.setOnVoteTopicClickListener(object : DynamicTopicHeaderView.OnVoteTopicClickListener {
            override fun onLeftClicked(lTitle: String?) {
                dialogManager.showProgressDialog()
                mvpPresenter.followTopic(topicId, 1, lTitle)
            }

            override fun onRightClicked(rTitle: String?) {
                dialogManager.showProgressDialog()
                mvpPresenter.followTopic(topicId, 2, rTitle)
            }

        })

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
            }

        })
        ViewPagerIndicatorBinder.bind(indicator, viewPager)
        containerLayout.setOnScrollOffsetListener(scrollListener)
        publishView.setOnClickListener { DynamicPublishActivity.start(this, true, topicId, topicTitle) }
    }

    private fun initFragmentList(): List<Fragment> {
        val fragList = mutableListOf<Fragment>()
        // The order matches initTabData, hot then newest, so a tab index equals the pager position
        // it selects.
        fragList.add(DynamicTopicListFragment.newInstance(1, topicId))
        fragList.add(DynamicTopicListFragment.newInstance(2, topicId))
        return fragList
    }

    private fun initTabData(): MutableList<TabInfo> {
        val tabs = mutableListOf<TabInfo>()
        tabs.add(TabInfo(-2, getString(R.string.s_hot)))
        tabs.add(TabInfo(-3, getString(R.string.s_newest)))
        return tabs
    }

    private fun initData() {
        val adapter: TabIndicatorAdapter = TabInfoNavigatorAdapter(initTabData())
        adapter.setTextSize(24)
        // Tab clicks drive the pager, and the page change listener keeps currentTab in step with
        // pager swipes.
        adapter.setOnItemSelectListener { index ->
            currentTab = index
            viewPager.setCurrentItem(index)
        }
        val navigator = TabNavigator(this)
        navigator.adapter = adapter
        indicator.setNavigator(navigator)
        // With only two pages, a limit of 2 keeps both fragments alive while switching between
        // them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, initFragmentList())
        viewPager.setCurrentItem(currentTab)
    }

    private fun parseIntent(intent: Intent?) {
        // intent?.extras!! throws NullPointerException when the intent or its extras are null, so
        // the activity has to be started with extras, as start2 does. After this check intent is
        // smart-cast to non-null for the lines below.
        if (intent?.extras!!.containsKey("TOPIC_ID")) {
            topicId = intent.extras!!.getLong("TOPIC_ID", 0L)
        }
        if (intent.extras!!.containsKey("TOPIC_TITLE")) {
            // A null string stored under the key becomes an empty title.
            topicTitle = intent.extras!!.getString("TOPIC_TITLE") ?: ""
        }
    }

    override fun showTopicInfo(dynamicTopicInfo: DynamicTopicInfo?) {
        hideLoading()
        // Stops the refresh spinner on both the success path and the null path.
        refreshLayout.isRefreshing = false
        if (dynamicTopicInfo != null) {
            headerView.setupDynamicTopicHeaderView(dynamicTopicInfo)
            initData()
        } else {
            // A null topic leaves the tabs and pager unbuilt.
            showEmpty()
        }
    }

    override fun showVoteResult(radio: Int, title: String?) {
        // A null title returns early, so neither the header nor a dialog is updated.
        if (title == null) return
        headerView.setupVoteTopicStatus(radio)
        val voteTitle = getString(
            R.string.empty_s_you_have_voted_for_1,
            getString(if (radio == 1) R.string.s_red else R.string.s_blue), title
        )
        val builder = SpannableStringBuilder(voteTitle)
        // Colours characters 4 up to, but not including, title.length + 8 of the formatted string.
        // For a 6-character title that is indices 4 to 13. This relies on the string resource's
        // layout, and setSpan throws IndexOutOfBoundsException if voteTitle is shorter than
        // title.length + 8.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.yy_theme)
            ), 4, title.length + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The plain text goes into newInstance, and the coloured version is applied afterwards
        // through setSpannableMessage.
        val success = builder.toString()
        val recommend = getString(R.string.s_vote_successful)
        val look = getString(R.string.s_think_again)
        val pub = getString(R.string.s_write_reason)
        val dialog = CustomRemindDialog.newInstance(success, recommend, look, pub)
        dialog.setOnBtnClickListener(object : BtnClickListener<Any> {
            override fun onConfirmClick() {
                // Confirm opens the same publish screen as the floating publish button, with the
                // same topic id and title.
                DynamicPublishActivity.start(this@DynamicTopicDetailActivity, true, topicId, topicTitle)
            }

        })
        dialog.setSpannableMessage(builder)
        showDialog(dialog)
    }
}
