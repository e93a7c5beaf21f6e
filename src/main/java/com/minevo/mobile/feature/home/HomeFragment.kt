/*
 * Hosts the home screen with two swipeable tabs, an activity badge and entries to the ranking and
 * search screens. onViewCreated adjusts the top background and indicator margin in preload skin
 * mode, then builds the tabs, subscribes to activity events, wires clicks and only then joins
 * TabChangeBus. Each activity event on the main thread stores the latest ActivityEventModel,
 * switches the badge between an animated SVGA and a static icon, and may register a dialog with
 * DialogInterceptorRegistry. 500 ms later dismissRunnable notifies the registry's listeners and
 * sets dialogShown. A login callback clears dialogShown, and onDestroy leaves the bus and cancels
 * the pending runnable.
 */
package com.minevo.mobile.feature.home

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.FragmentHomeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.bean.ActivityEventModel
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.components.AppSkinUiManager
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.HomePresenter
import com.minevo.mobile.feature.DialogInterceptorRegistry
import com.minevo.mobile.feature.dialog.activity.ActivityListDialog
import com.minevo.mobile.feature.home.comeacross.ComeAcrossItemListViewWrapper
import com.minevo.mobile.feature.home.comeacross.ComeAcrossListHeaderEvent
import com.minevo.mobile.feature.home.comeacross.HomeHotFragment
import com.minevo.mobile.feature.home.homefollowlist.HomeFollowListFragment
import com.minevo.mobile.feature.rankinglist.RankingListActivity
import com.minevo.mobile.feature.search.SearchActivity
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.bumptech.glide.Glide as AppLifecycleTracker
import config.LanguageConfig as ScreenMetrics
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import app.tabs.TabInfoAdapter

@CreatePresenter(HomePresenter::class)
class HomeFragment : BaseMvpFragment<Any, HomePresenter>(), IMvpBaseView, TabChangeBus.TabChangeListener {

    companion object {

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private val binding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Latest payload from the event relay, null until the first activity event arrives; the badge
     * click handler and hasActiveNotification read it.
     */
    private var activityModel: ActivityEventModel? = null
    /**
     * Set to true by dismissRunnable and back to false by onLogin; while it is true, later events
     * update the badge but register no dialog.
     */
    private var dialogShown: Boolean = false

    /**
     * Kept as a single field so onDestroy can pass the same instance to removeCallbacks, which
     * drops every delayed post of it that is still pending.
     */
    private val dismissRunnable = Runnable {
        DialogInterceptorRegistry.notifyListeners()
        dialogShown = true
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_home

    /**
     * In preload skin mode the base status bar setup is skipped, and onViewCreated instead pushes
     * the indicator down by the status bar height.
     */
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        if (AppSkinUiManager.isPreload) {
            return false
        }
        return super.needSetupStatusBar(statusBarHeight)
    }

    override fun onDestroy() {
        super.onDestroy()
        TabChangeBus.removeListener(this)
        ThreadUtils.getMainHandler().removeCallbacks(dismissRunnable)
    }

    /**
     * Pauses the badge animation while the fragment is hidden and resumes it when shown, but only
     * when the latest model has its notification flag set. The view check is needed because
     * binding can only be read while a view exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (view == null) {
            return
        }
        if (hidden) {
            if (binding.activityView.isAnimating) {
                if (hasActiveNotification()) {
                    binding.activityView.stopAnimation()
                }
            }
        } else {
            if (!binding.activityView.isAnimating) {
                if (hasActiveNotification()) {
                    binding.activityView.startAnimation()
                }
            }
        }
    }

    /**
     * A null model gives false, so before any event arrives hidden-state changes leave the badge
     * alone.
     */
    private fun hasActiveNotification(): Boolean {
        activityModel?.let {
            if (it.notification) {
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivHomeTopBg.apply {
                val imageUrl = AppSkinUiManager.genericTopBgImageUrl.orEmpty()
                // The image shows only in preload mode with a non-blank URL. needSetupStatusBar
                // returns false in preload mode, so there the indicator takes the status bar height
                // as its top margin.
                if (AppSkinUiManager.isPreload) {
                    if (imageUrl.isNotBlank()) {
                        isVisible = true
                        AppLifecycleTracker.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
                    }
                    binding.mainIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = ScreenMetrics.statusBarHeight
                    }
                }
            }
        }
        // TabChangeBus registration comes last because onTabChanged touches binding.activityView.
        setupTabs()
        observeActivityEvents()
        bindClickListeners()
        TabChangeBus.addListener(this)
    }

    private fun bindClickListeners() {
        binding.apply {
            activityView.setOnClickListener {
                // Taps do nothing until a model with non-empty data has arrived; the dialog uses
                // childFragmentManager, so it belongs to this fragment.
                activityModel?.takeIf { it.data.isNotEmpty() }?.let {
                    val dialog = ActivityListDialog.newInstance(it.data)
                    dialog.show(this@HomeFragment.childFragmentManager, "ActivityListDialog")
                }
            }
            rankingEntry.setOnClickListener {
                RankingListActivity.start(requireContext())
            }
            searchEntry.setOnClickListener {
                SearchActivity.start(requireContext())
            }
        }
    }

    private fun observeActivityEvents() {
        // The relay emits key–payload pairs, and only the activity key is handled here. observeOn
        // moves handling to the main thread because every branch touches views.
        val disposable = ComeAcrossItemListViewWrapper.eventRelay.observeOn(UiSchedulers.mainThread()).subscribe { pair ->
            if (pair.first == ComeAcrossListHeaderEvent.EVENT_ACTIVITY) {
                (pair.second as ActivityEventModel).also { model ->
                    activityModel = model
                    updateActivityFlag(model.notification)
                    if (model.data.isNotEmpty() && !dialogShown) {
                        // A dialog is registered only when the data is non-empty, dialogShown is
                        // false and ifCheck is 0. For example, two items with ifCheck 1 update the
                        // badge but register nothing.
                        if (model.ifCheck == 0) {
                            val dialog = ActivityListDialog.newInstance(model.data)
                            DialogInterceptorRegistry.putInterceptor("activity", dialog)
                        }
                    }
                }
                // Posted on every activity event, even when no dialog was registered, so the first
                // event after start or login always ends with dialogShown set to true.
                ThreadUtils.runOnUiThreadDelayed(dismissRunnable, 500L)
            }
        }
        compositeDisposable.add(disposable)
    }

    /**
     * True decodes the asset asynchronously and starts playback once decoding completes. onError
     * is empty, so a failed decode leaves the badge showing whatever it showed before.
     */
    private fun updateActivityFlag(notification: Boolean) {
        if (notification) {
            binding.activityView.clearsAfterDetached = true
            SVGAParserManager.decodeFromAssets("activity.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    binding.activityView.setImageDrawable(drawable)
                    binding.activityView.startAnimation()
                }

                override fun onError() {
                }
            })
        } else {
            // A running animation is stopped and cleared first, so the static icon does not sit
            // under a playing SVGA.
            if (binding.activityView.isAnimating) {
                binding.activityView.stopAnimation(true)
                binding.activityView.clear()
            }
            binding.activityView.setImageResource(R.drawable.ic_activity_list_flag)
        }
    }

    /**
     * Invoked through the CoreClient annotation for auth events; resetting dialogShown lets the
     * next activity event register the dialog again.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(cachedAccountInfo: AccountInfo?) {
        dialogShown = false
    }

    private fun setupTabs() {
        // Tab order must match createFragment: index 0 is the hot tab and index 1 is the follow
        // tab.
        val tabs = listOf(
            TabInfo(1, getString(R.string.s_hot)),
            TabInfo(11, getString(R.string.s_follow))
        )
        val tabAdapter = object : TabInfoAdapter(tabs) {
            override fun getIndicator(context: Context): IPagerIndicator {
                return (super.getIndicator(context) as LinePagerIndicator).apply {
                    // The indicator line is 12 dp wide with a 5 dp corner radius and sits 5 dp off
                    // the bottom. MODE_EXACTLY makes the library use that fixed line width.
                    setLineWidth(ConvertUtils.dp2px(12.0f).toFloat())
                    setRoundRadius(ConvertUtils.dp2px(5.0f).toFloat())
                    yOffset = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5.0f,
                        Resources.getSystem().displayMetrics
                    )
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return (super.getTitleView(context, index) as ScaleTransitionPagerTitleView).apply {
                    setMinScale(0.85f)
                }
            }
        }.apply {
            setIndicatorStartColor(R.color.color_8837FF)
            setIndicatorEndColor(R.color.color_8837FF)
            setTextSize(20)
            // Tapping a title moves the pager to the same index.
            setOnItemSelectListener { position ->
                binding.mainViewPager.currentItem = position
            }
        }
        binding.mainIndicator.setNavigator(CommonNavigator(mContext).apply {
            // With adjust mode off, titles keep their own widths instead of sharing the bar
            // equally.
            setAdjustMode(false)
            adapter = tabAdapter
        })
        binding.mainViewPager.apply {
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                // The fixed count of 2 must stay in step with the tabs list above and with the
                // branch in createFragment.
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) HomeHotFragment.create2() else HomeFollowListFragment.newInstance()
                }
            }
        }
        ViewPagerIndicatorHelper.bind(binding.mainIndicator, binding.mainViewPager)
    }

    /**
     * Any bus tab change resets the badge to the static icon whatever the notification flag is;
     * activityModel is kept, so onHiddenChanged still checks the old flag.
     */
    override fun onTabChanged() {
        binding.activityView.apply {
            stopAnimation(true)
            clear()
            setImageResource(R.drawable.ic_activity_list_flag)
        }
    }
}
