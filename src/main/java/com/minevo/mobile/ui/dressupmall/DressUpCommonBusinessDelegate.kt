/*
 * Runs the shared part of the dress-up mall screen. bind sets up the toolbar, the balance and
 * avatar, the two-tab pager and the SVGA finish callback, and playSvga then previews an item's
 * animation over the page. The playing flag is shared by playSvga, the finish callback, the
 * tap-to-dismiss handler and setSvgaPlaying, so only one preview runs at a time. Decoded drawables
 * stay in svgaCache under their resolved URL. onDestroy drops that cache, stops the animation and
 * detaches the tab mediator.
 */
package com.minevo.mobile.ui.dressupmall

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.xchat_framework.util.util.UrlHelper
import com.minevo.mobile.R
import com.minevo.mobile.component.BusinessDelegate
import com.minevo.mobile.extend.setTextDrawable
import com.minevo.mobile.ui.onlineusers.DressUpPagerAdapter

import java.net.URL

/**
 * 装扮配置公共模块
 */
class DressUpCommonBusinessDelegate(
    private val activity: Activity,
    private val binding: ActivityDressUpMallCommonBinding
) : BusinessDelegate(binding.root) {

    /**
     * True from when playSvga accepts a URL until the animation finishes, is tapped away, fails to
     * decode or setSvgaPlaying clears it. While it is true, further play requests only show a
     * toast.
     */
    private var playing = false
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Holds up to 512 decoded drawables, keyed by the URL after UrlHelper.resolveUrl, the same key
     * used for both lookup and put.
     */
    private val svgaCache = CacheMemoryUtils.getInstance(512)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.svga.setOnClickListener(::dismissSvga)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops the cached drawables first, then stops the view and clears what it shows;
        // detaching the mediator unhooks the tabs from the pager.
        svgaCache.clear()
        binding.svga.stopAnimation(true)
        binding.svga.clear()
        tabMediator?.detach()
    }

    /**
     * Call once after construction; the SVGA callback set last here is what resets playing and
     * hides the view when an animation ends.
     */
    fun bind(avatarUrl: String, currentItem: Int, balance: String?, isMine: Boolean, fragments: ArrayList<Fragment>) {
        initToolbar(isMine)
        initUserInfo(balance, avatarUrl)
        initViewPager(currentItem, fragments)
        setSvgaCallback()
    }

    private fun initUserInfo(balance: String?, avatar: String) {
        // A null or empty balance or avatar leaves whatever the layout already shows.
        if (!balance.isNullOrEmpty()) {
            setBalance(balance)
        }
        if (avatar.isNotEmpty()) {
            binding.userAvatarHeadWearView.setAvatar(avatar)
        }
    }

    /**
     * 初始化标题
     */
    private fun initToolbar(isMine: Boolean) {
        binding.toolbar.run {
            setOnLeftImgBtnClickListener(::finishActivity)
            setTitle(if (isMine) {
                StringUtils.getString(R.string.mine_dress_up_mall_title)
            } else {
                StringUtils.getString(R.string.s_1500_mine)
            })
            setTitleColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.black))
            // 初始化我的装备
            if (isMine) {
                setRightBtnTitle(StringUtils.getString(R.string.mine_dress_up_mall_mine))
                setRightBtnTitleSize(14f)
                setRightBtnTitleColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white))
                tvRightTitle.run {
                    setTextDrawable(this, R.drawable.ic_dress_up_mall_mine)
                    setBackgroundResource(R.drawable.button_circle_selector)
                    // Height is forced to WRAP_CONTENT and the params are assigned back, so the
                    // button lays out again with the new height.
                    layoutParams.apply {
                        (this as ViewGroup.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                        setLayoutParams(this)
                    }
                }
            }
        }
    }

    /**
     * 显示头饰
     */
    fun showHeadWear(url: String, isVisibleHeadWear: Boolean) {
        binding.userAvatarHeadWearView.setHeadWear(url, isVisibleHeadWear)
    }

    fun playSvga(url: String) {
        if (url.isEmpty()) return
        if (playing) {
            ToastUtils.showLong(R.string.txt_dress_up_car_try)
            return
        }
        // Set before any decoding, so a second call made while the file is still downloading is
        // also refused.
        playing = true
        //解析动画
        val parser = SVGAParser.shareParser()
        val usAvatarUrl = UrlHelper.resolveUrl(url, UrlHelper.DEFAULT_TYPE)
        val cache = svgaCache.get<SVGADrawable>(usAvatarUrl)
        // A cache hit plays at once without parsing; a miss decodes from the network and plays in
        // onComplete.
        if (cache != null) {
            binding.svga.setImageDrawable(cache)
            binding.svga.startAnimation()
            binding.svga.setVisibility(View.VISIBLE)
            ObjectAnimator.ofFloat(binding.svga, "alpha", 0f, 2f).run {
                setDuration(800)
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
            return
        }
        parser.decodeFromURL(URL(usAvatarUrl), object : SVGAParser.ParseCompletion {
            override fun onError() {
                // Only the flag is reset on failure; the view is left as it was and no message is
                // shown.
                playing = false
            }
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // Stored before playing, so the next preview of this URL takes the cache branch.
                svgaCache.put(usAvatarUrl, drawable)
                binding.svga.setImageDrawable(drawable)
                binding.svga.startAnimation()
                binding.svga.setVisibility(View.VISIBLE)
                ObjectAnimator.ofFloat(binding.svga, "alpha", 0f, 2f).apply {
                    duration = 800
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        })
    }

    fun setBalance(balance: String) {
        binding.tvBalance.text = balance
    }

    fun setSvgaPlaying(playing: Boolean) {
        this.playing = playing
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager(index: Int, fragments: ArrayList<Fragment>) {
        val adapter = DressUpPagerAdapter(fragments, activity as FragmentActivity)
        binding.viewPager.adapter = adapter
        // The pager's first child is taken as its inner RecyclerView; turning off its over-scroll
        // removes the edge glow.
        binding.viewPager.getChildAt(0).also {
            if (it != null && it is RecyclerView) {
                it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }
        //将TabLayout和ViewPager进行关联, 通过TabLayoutMediator进行绑定
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            tab.setText(StringUtils.getString(if (position == 0) R.string.s_1280_headwear else R.string.s_1280_ride))
        })
        // Tabs are created only on attach, with position 0 titled headwear and every other
        // position ride, so long-click can be turned off only after this call.
        tabMediator?.attach()
        // Only the first two tabs are handled; getTabAt gives null when there are fewer tabs.
        binding.tabLayout.getTabAt(0)?.let {
            it.disableTabLongClick()
        }
        binding.tabLayout.getTabAt(1)?.let {
            it.disableTabLongClick()
        }
        // index counts from 1: an index of 2 selects the second page and 1 selects the first.
        binding.viewPager.currentItem = index - 1
    }

    /**
     * 禁用TabLayout长按弹出的提示
     */
    private fun TabLayout.Tab.disableTabLongClick() {
        view.run {
            isLongClickable = false
            // The tooltip is cleared only from SDK level 26 on; long-press is disabled on every
            // level.
            val isAboveO = Build.VERSION.SDK_INT >= 26
            if (isAboveO) {
                tooltipText = ""
            }
        }
    }

    private fun setSvgaCallback() {
        binding.svga.setCallback(object : SVGACallback {
            override fun onFinished() {
                // Reaching the end frees playSvga for the next item and hides the player view.
                playing = false
                binding.svga.setVisibility(View.GONE)
            }

            override fun onStep(frame: Int, percentage: Double) {}
            override fun onPause() {}
            override fun onRepeat() {}
        })
    }

    /**
     * 返回按钮：关闭页面
     */
    private fun finishActivity() {
        activity.finish()
    }

    /**
     * 点击动画时停止播放并隐藏
     */
    private fun dismissSvga(view: View) {
        // Taps while nothing is playing do nothing.
        if (playing) {
            playing = false
            binding.svga.stopAnimation()
            binding.svga.setVisibility(View.GONE)
        }
    }
}
