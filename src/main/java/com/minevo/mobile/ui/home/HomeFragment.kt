/*
 * Builds the home screen: a pager with two child pages, hot and follow, kept in sync with a tab
 * indicator, plus click entries for the activity list, ranking and search, and an optional skinned
 * top background. Activity data arrives as header events from ComeAcrossItemListViewWrapper and is
 * stored in activityModel, which drives the activity entry's animation and, at most once per
 * login, enqueues an ActivityListDialog into DialogInterceptorRegistry. After each activity event,
 * dismissRunnable runs 500 ms later to show the queued dialogs and set activityDialogShown.
 * onLogin clears that flag again. The fragment registers with HomeEventDispatcher in onViewCreated
 * and unregisters in onDestroy, where it also cancels any pending dismissRunnable.
 */
package com.minevo.mobile.ui.home

import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelridor.erban.databinding.FragmentHomeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.home.ActivityEventModel
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.ui.AppSettings
import com.minevo.mobile.ui.DialogInterceptorRegistry
import com.minevo.mobile.ui.dialog.activity.ActivityListDialog
import com.minevo.mobile.ui.home.comeacross.ComeAcrossItemListViewWrapper
import com.minevo.mobile.ui.home.comeacross.ComeAcrossListHeaderEvent
import com.minevo.mobile.ui.home.comeacross.HomeHotFragment
import com.minevo.mobile.ui.home.homefollowlist.HomeFollowListFragment
import com.minevo.mobile.ui.rankinglist.RankingListActivity
import com.minevo.mobile.ui.search.SearchActivity
import com.minevo.mobile.utils.SVGUtil

import image.ImageLoader

import schedulers.RxSchedulers

import dimens.Dimens2

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@CreatePresenter(HomePresenter::class)
class HomeFragment : BaseMvpFragment<Any, HomePresenter>(),
    IMvpBaseView,
    HomeEventDispatcher.HomeFragmentEventListener {

    private val binding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Assigned in onFindViews. Every use is null-safe, so pager wiring and tab clicks do nothing
     * if R.id.main_viewpager is absent.
     */
    private var viewPager: RtlViewPager? = null

    /**
     * Set only by an EVENT_ACTIVITY header event, so other readers check isInitialized before
     * touching it.
     */
    private lateinit var activityModel: ActivityEventModel

    /**
     * Prevents enqueueing the activity dialog more than once. Only dismissRunnable sets it and
     * only onLogin clears it.
     */
    private var activityDialogShown = false

    /**
     * Keys are pager positions and must line up with the order of tabs: 0 is hot and 1 is follow.
     */
    private val fragments: SparseArray<Fragment> = SparseArray<Fragment>(10).apply {
        put(0, HomeHotFragment.newInstance())
        put(1, HomeFollowListFragment.newInstance())
    }

    private val tabs = listOf(
        TabInfo(1, BasicConfig.getString(R.string.s_hot)),
        TabInfo(11, BasicConfig.getString(R.string.s_follow))
    )

    // Shows the queued dialogs and marks the activity dialog as handled
    private val dismissRunnable: Runnable = object : Runnable {
        override fun run() {
            DialogInterceptorRegistry.showNext()
            // Set even when no dialog was enqueued, so after the first activity event no later
            // event enqueues one until the next login.
            activityDialogShown = true
        }
    }

    /**
     * With the skin enabled the base status-bar setup is skipped; otherwise the base decision
     * stands.
     */
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        if (AppSettings.isSkinEnabled()) {
            return false
        }
        return super.needSetupStatusBar(statusBarHeight)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_home

    override fun onDestroy() {
        super.onDestroy()
        HomeEventDispatcher.removeListener(this)
        // Drops a dismissRunnable still pending from the 500 ms delay so it cannot run after the
        // fragment is destroyed.
        ThreadUtils.getMainHandler().removeCallbacks(dismissRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener forwards to binding.mainIndicator, so it is detached together with the
        // view.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onFindViews() {
        super.onFindViews()
        viewPager = mView.findViewById(R.id.main_viewpager)
    }

    /**
     * Both branches need hasNotification(), which is false before any activity event or when the
     * latest event had no notification. In those cases the entry is left untouched. When the
     * fragment is hidden, I() is called if n() is true; when it is shown again, F() is called if
     * n() is false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (binding.activityEntry.n() && hasNotification()) {
                binding.activityEntry.I()
            }
        } else {
            if (!binding.activityEntry.n() && hasNotification()) {
                binding.activityEntry.F()
            }
        }
    }

    /**
     * Invoked through the CoreClient annotation for IAuthClient, so each new login may show the
     * activity dialog again.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        activityDialogShown = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shopLogo = binding.ivHomeTopBg
        val shopLogoUrl = AppSettings.homeTopBgUrl().orEmpty()
        // The background loads only when the skin is enabled and the URL is non-blank; a null URL
        // becomes "" through orEmpty. In that case the title bar's top margin is also replaced
        // with Dimens2.titleBarTopMargin.
        if (AppSettings.isSkinEnabled() && shopLogoUrl.isNotBlank()) {
            shopLogo.visibility = View.VISIBLE
            ImageLoader.with(shopLogo.context)
                .load(shopLogoUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(shopLogo)
            val titleBar = binding.mainIndicator
            val top = Dimens2.titleBarTopMargin
            val params = titleBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = top
            titleBar.layoutParams = params
        }
        // setupTabs uses viewPager, which onFindViews has already looked up.
        setupTabs()
        observeActivityEvents()
        bindClickListeners()
        HomeEventDispatcher.addListener(this)
    }

    /**
     * The subscription is owned by compositeDisposable, and results are observed on the main
     * thread because the handler touches views. Events other than EVENT_ACTIVITY are ignored.
     */
    private fun observeActivityEvents() {
        compositeDisposable.add(ComeAcrossItemListViewWrapper
            .headerEvents()
            .observeOn(RxSchedulers.mainThread())
            .subscribe { (event, data) ->
                if (event == ComeAcrossListHeaderEvent.EVENT_ACTIVITY) {
                    activityModel = data as ActivityEventModel
                    setNotificationIndicator(activityModel.notification)
                    // Example: data with 2 items, activityDialogShown false and ifCheck 0 enqueues
                    // the dialog. The same data with ifCheck 1, or after dismissRunnable has run,
                    // enqueues nothing.
                    if (activityModel.data.isNotEmpty() && !activityDialogShown
                        && activityModel.ifCheck == 0
                    ) {
                        val activityListDialog = ActivityListDialog.newInstance(activityModel.data)
                        DialogInterceptorRegistry.enqueue(
                            "activity",
                            activityListDialog
                        )
                    }
                    // Scheduled after every activity event, whether or not a dialog was queued.
                    ThreadUtils.runOnUiThreadDelayed(dismissRunnable, 500L)
                }
            })
    }

    private fun setupTabs() {
        // A tab click moves the pager, and pageChangeListener moves the indicator when the pager
        // moves, so the two stay in sync in both directions.
        val tabAdapter = TabNavigatorAdapter(tabs)
        tabAdapter.setIndicatorStartColor(R.color.color_8837FF)
        tabAdapter.setIndicatorEndColor(R.color.color_8837FF)
        tabAdapter.setTextSize(20)
        tabAdapter.setOnItemSelectListener { index ->
            viewPager?.currentItem = index
        }

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(tabAdapter)
        binding.mainIndicator.navigator = commonNavigator

        viewPager?.addOnPageChangeListener(pageChangeListener)
        // tabs and fragments share positions, so tab index i shows fragments.get(i).
        val pagerAdapter = TabPagerAdapter(childFragmentManager, tabs, fragments)
        viewPager?.adapter = pagerAdapter
    }

    private fun bindClickListeners() {
        // Shows the dialog directly rather than through DialogInterceptorRegistry, and ignores the
        // activityDialogShown flag. Before the first activity event, or when the latest event had
        // no data, the click does nothing.
        binding.activityEntry.setOnClickListener { v ->
            if (::activityModel.isInitialized && activityModel.data.isNotEmpty()) {
                val activityListDialog = ActivityListDialog.newInstance(activityModel.data)
                activityListDialog.show(childFragmentManager, "ActivityListDialog")
            }
        }

        binding.rankingEntry.setOnClickListener {
            RankingListActivity.start(requireContext())
        }

        binding.searchEntry.setOnClickListener {
            SearchActivity.start(requireContext())
        }
    }

    /**
     * Called through the HomeEventDispatcher listener interface. It always ends on the static flag
     * image.
     */
    override fun resetActivityIcon() {
        binding.activityEntry.J(true)
        binding.activityEntry.h()
        binding.activityEntry.setImageResource(R.drawable.ic_activity_list_flag)
    }

    /**
     * True plays "activity.svga" on the entry. False makes the same J(true) and h() calls as
     * resetActivityIcon, but only when n() is true, and then shows the static flag image.
     */
    private fun setNotificationIndicator(notification: Boolean) {
        if (notification) {
            binding.activityEntry.setClearsAfterDetached(true)
            SVGUtil.playLocalSvg("activity.svga", binding.activityEntry)
        } else {
            if (binding.activityEntry.n()) {
                binding.activityEntry.J(true)
                binding.activityEntry.h()
            }
            binding.activityEntry.setImageResource(R.drawable.ic_activity_list_flag)
        }
    }

    private fun hasNotification(): Boolean =
        ::activityModel.isInitialized && activityModel.notification

    /**
     * Relays all three pager callbacks to the indicator so it tracks swipes as well as taps.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            binding.mainIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.mainIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            binding.mainIndicator.onPageScrollStateChanged(state)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
