/*
 * Shows one topic: a header with two vote buttons, two tabbed pages listing posts for that topic,
 * a collapsing app bar that fades the toolbar in, and a publish button that slides away on scroll.
 * onCreate reads the topic id and title from the intent, binds the views, asks the presenter for
 * the topic detail and then attaches listeners. The presenter answers through showTopic, which
 * fills the header and only then builds the tabs and pager. Votes go to the presenter and come
 * back through showDynamicResult, which offers to write a post. Listeners held in nullable fields
 * are detached and cleared in onDestroy.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.graphics.Color
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.core.graphics.ColorUtils
import app.tabs.TabInfoAdapter
import app.ui.view.DynamicView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.fragment.DynamicTopicListFragment
import com.minevo.mobile.feature.dynamic.widget.ContainerRelativeLayout
import com.minevo.mobile.feature.dynamic.widget.DynamicTopicHeaderView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.room.dialog.CustomRemindDialog
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Implements DynamicView so that presenter results arrive through the showTopic and
 * showDynamicResult overrides below.
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicTopicDetailActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(),
    DynamicView {

    private lateinit var toolBar: AppToolBar

    private lateinit var ivPublish: AppCompatTextView

    private lateinit var dclView: ContainerRelativeLayout

    private lateinit var dtvView: DynamicTopicHeaderView

    private lateinit var indicator: MagicIndicator

    private lateinit var ablHead: AppBarLayout

    private lateinit var vpHome: ViewPager2

    private lateinit var srlRefresh: SwipeRefreshLayout

    /**
     * Pixel distance over which the toolbar fades. initViews replaces the default with 130dp in
     * pixels, and offsetListener divides by it, so it must stay above zero.
     */
    private var scrollHeight = 416
    /**
     * True while the publish button sits in its resting place; both swipe callbacks check it so
     * that each animation plays once per direction.
     */
    private var isVisibility = true
    /**
     * Stays 0 and the title stays empty when the intent lacks the extra; every presenter call and
     * both list pages use this id.
     */
    private var topicId: Long = 0
    private var topicTitle: String = ""

    /**
     * Called for both the first load and each pull-to-refresh. It hides the loading view and stops
     * the spinner either way, and it rebuilds the tabs and pager on every non-null result, so
     * pageIndex is what keeps the selected page across a refresh.
     */
    override fun showTopic(bean: DynamicTopicInfo?) {
        removeStatusFragment()
        srlRefresh.isRefreshing = false
        if (bean != null) {
            dtvView.setupDynamicTopicHeaderView(bean)
            setupTabsAndPager()
        } else {
            showNoData()
        }
    }

    // Fades the toolbar in and switches its icon and title colours while the header collapses
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = AppBarLayout.OnOffsetChangedListener { _, i ->
        srlRefresh.isEnabled = i >= 0
        // The offset i is 0 when the header is fully expanded and negative as it collapses, so -i
        // is the collapsed distance, and pull-to-refresh is enabled only at full expansion.
        val offset = minOf(-i, scrollHeight)
        // Offsets past scrollHeight are held at scrollHeight so the toolbar reaches its collapsed style.
        // With scrollHeight 416, an offset of 208 gives alpha 0.5, the point where icon and
        // title switch from white to black.
        val alpha: Float = offset.toFloat() / scrollHeight
        // Maps alpha 0..1 onto 0..255, e.g. alpha 0.5 gives 127, a half-transparent white.
        toolBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (alpha * 255).toInt()))
        // Below alpha 0.5 the toolbar is mostly clear over the header, so white icons are used;
        // from 0.5 on, black icons are used.
        toolBar.setLeftImgRes(if (alpha >= 0f && alpha < 0.5) R.drawable.ic_back_white_dialog else R.drawable.ic_back_black_dialog)
        toolBar.setTitleColor(
            if (alpha >= 0f && alpha < 0.5) ContextCompat.getColor(
                this,
                R.color.white
            ) else ContextCompat.getColor(this, R.color.black)
        )
    }

    // Slides the publish button out of view and back in
    private var scrollListener: ContainerRelativeLayout.OnScrollOffsetListener? =
        object : ContainerRelativeLayout.OnScrollOffsetListener {
            override fun onSwipeUp() {
                if (isVisibility) {
                    isVisibility = false
                    // Moves the button 300 px down over 300 ms; onSwipeDown plays the same move in
                    // reverse.
                    val animator = ObjectAnimator.ofFloat(ivPublish, "translationY", 0f, 300f)
                    animator.duration = 300
                    animator.start()
                }
            }

            // Only acts after onSwipeUp has hidden the button. It always starts from 300 px, so it
            // undoes exactly the hide move.
            override fun onSwipeDown() {
                if (!isVisibility) {
                    isVisibility = true
                    val animator = ObjectAnimator.ofFloat(ivPublish, "translationY", 300f, 0f)
                    animator.duration = 300
                    animator.start()
                }
            }
        }

    /**
     * Index of the selected page, written by tab clicks and page swipes and reapplied after each
     * rebuild in setupTabsAndPager.
     */
    private var pageIndex = 0
    private fun setupTabsAndPager() {
        val tabAdapter: TabTitleAdapter = TabInfoAdapter(tabList).apply {
            setTextSize(24)
            setOnItemSelectListener { selectTab(it) }
        }

        val tabNavigator = TabNavigator(this)
        tabNavigator.setAdapter(tabAdapter)
        indicator.navigator = tabNavigator

        // With only two pages, a limit of 2 keeps both list fragments alive while the user
        // switches tabs.
        vpHome.offscreenPageLimit = 2
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            // Two pages in the same order as tabList: position 0 gets list type 1 and position 1
            // gets type 2, both for the same topicId.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    DynamicTopicListFragment.newInstance(1, topicId)
                } else {
                    DynamicTopicListFragment.newInstance(2, topicId)
                }
            }
        }

        vpHome.adapter = adapter

        vpHome.currentItem = pageIndex
    }

    /**
     * Tab clicks move the pager directly; the page callback then records the same index again.
     */
    private fun selectTab(index: Int) {
        this.pageIndex = index
        vpHome.currentItem = index
    }

    /**
     * A getter, so each read builds a fresh list. The order of entries sets the tab order and must
     * match the pager positions.
     */
    private val tabList: List<TabInfo>
        get() = mutableListOf<TabInfo>().apply {
            add(TabInfo(-2, getString(R.string.s_hot)))
            add(TabInfo(-3, getString(R.string.s_newest)))
        }

    companion object Launcher {

        /**
         * The extra keys must match those read in readIntentExtras.
         */
        fun start(context: Context, topicId: Long, topicTitle: String) {
            context.startActivity(Intent(context, DynamicTopicDetailActivity::class.java).apply {
                putExtra("TOPIC_TITLE", topicTitle)
                putExtra("TOPIC_ID", topicId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_topic_detail)
        readIntentExtras(intent)
        initViews()
        loadTopic()
        bindListeners()
    }

    /**
     * Each field is overwritten only when its key is present, and a null title becomes an empty
     * string.
     */
    private fun readIntentExtras(intent: Intent?) {
        if (intent?.extras!!.containsKey("TOPIC_ID")) {
            topicId = intent.extras!!.getLong("TOPIC_ID", 0L)
        }
        if (intent.extras!!.containsKey("TOPIC_TITLE")) {
            topicTitle = intent.extras!!.getString("TOPIC_TITLE")?:""
        }
    }

    private fun initViews() {
        // Converts the fade distance to pixels; for example, at density 3, 130dp becomes 390 px.
        scrollHeight = ConvertUtils.dp2px(130.0f)
        srlRefresh = findViewById<SwipeRefreshLayout>(R.id.srl_home_refresh)!!
        indicator = findViewById<MagicIndicator>(R.id.magic_indicator)!!
        dclView = findViewById<ContainerRelativeLayout>(R.id.dcl_view)!!
        dtvView = findViewById<DynamicTopicHeaderView>(R.id.dtv_view)!!
        ivPublish = findViewById<AppCompatTextView>(R.id.iv_topic_publish)!!
        ablHead = findViewById<AppBarLayout>(R.id.abl_home_head)!!
        vpHome = findViewById<ViewPager2>(R.id.vp_home_content)!!
        toolBar = findViewById<AppToolBar>(R.id.toolbar)!!
        this.back(toolBar)
        srlRefresh.setColorSchemeResources(R.color.yy_theme)
    }

    /**
     * Shows the loading view first; showTopic removes it when the presenter answers.
     */
    private fun loadTopic() {
        showLoading()
        mvpPresenter.loadTopicDetail(topicId, 1)
    }

    private fun bindListeners() {
        srlRefresh.setOnRefreshListener {
            reloadTopic()
        }
        ablHead.addOnOffsetChangedListener(offsetListener)
        dtvView.setOnVoteTopicClickListener(object :
            DynamicTopicHeaderView.VoteTopicClickListener {
            // The left button sends option 1 and the right button sends option 2, along with the
            // title of that side. The loading dialog is shown while the vote is in flight.
            override fun onLeftClicked(lTitle: String?) {
                loadingDialog.show()
                mvpPresenter.voteTopic(topicId, 1, lTitle)
            }

            override fun onRightClicked(rTitle: String?) {
                loadingDialog.show()
                mvpPresenter.voteTopic(topicId, 2, rTitle)
            }
        })

        // Keeps pageIndex in step with swipes, not only tab clicks, so a refresh returns to the
        // page last seen.
        vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
            }
        })
        ViewPagerIndicatorHelper.bind(indicator, vpHome)
        dclView.setOnScrollOffsetListener(scrollListener)
        ivPublish.setOnClickListener { v: View -> openPublish(v) }
    }

    /**
     * Unlike loadTopic it shows no loading view, because the swipe spinner is already showing and
     * showTopic stops it.
     */
    private fun reloadTopic() {
        mvpPresenter.loadTopicDetail(
            topicId,
            1
        )
    }

    private fun openPublish(v: View) {
        DynamicPublishActivity.start(
            this, true, topicId, topicTitle
        )
    }

    /**
     * Detaches both listeners before the base teardown and nulls the fields so that neither lambda
     * keeps the views alive.
     */
    override fun onDestroy() {
        dclView.clearScrollOffsetListener()
        scrollListener = null
        ablHead.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
        super.onDestroy()
    }

    /**
     * A null title skips everything, including the header's vote status. Otherwise radio 1 is
     * named red and any other value blue.
     */
    override fun showDynamicResult(radio: Int, title: String?) {
        if (title != null) {
            dtvView.setupVoteTopicStatus(radio)
            val text =
                SpannableStringBuilder(
                    getString(
                        R.string.empty_s_you_have_voted_for_1,
                        getString(if (radio == 1) R.string.s_red else R.string.s_blue),
                        title
                    )
                )
            // The coloured range starts at 4 and ends 8 characters past the title length; for a
            // title of "Cats", that covers characters 4 to 12.
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.yy_theme)),
                4,
                title.length + 8,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The dialog first gets the plain text, and setStyledContent below replaces it with
            // the coloured version.
            val voteDialog =
                CustomRemindDialog.createWithButtons(
                    text.toString(),
                    getString(R.string.s_vote_successful),
                    getString(R.string.s_think_again),
                    getString(R.string.s_write_reason)
                )
            voteDialog.setOnBtnClickListener(object : BtnClickListener<Any?> {
                // Confirming opens the publish screen for this topic, the same as the publish
                // button.
                override fun onConfirmClick() {
                    DynamicPublishActivity.start(
                        this@DynamicTopicDetailActivity,
                        true,
                        topicId,
                        topicTitle
                    )
                }
            })
            voteDialog.setStyledContent(text)
            showDialog(voteDialog)
        }
    }
}
