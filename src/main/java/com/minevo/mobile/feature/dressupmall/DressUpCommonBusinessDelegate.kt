/*
 * Drives the dress-up mall screen around a three-page ViewPager2 for headwear, rides and entrance
 * effects, and swaps the header preview between the avatar headwear view and the entrance SVGA
 * view. bindData wires the toolbar, header, pager and effect listener. showHeadWear, showEntrance
 * and loadEntrance record what they last showed, and pageChangeCallback replays that record when
 * the user changes page. playSvga and playVap share effectPlaying with the effect view's
 * completion and tap handlers, so one effect plays at a time. The lifecycle callbacks attach the
 * tap handler, release SVGA resources on pause and undo the pager wiring on destroy.
 */
package com.minevo.mobile.feature.dressupmall

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.ActivityDressUpMallCommonBinding
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.erban.libcommon.svga.VoiceService
import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseDialog
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.feature.dressupmall.second.DressUpProductsFragment
import com.minevo.mobile.feature.dressupmall.user.UserDressUpFragment
import com.minevo.mobile.feature.widget.buildEntity
import com.minevo.mobile.feature.widget.getEntranceSvgaName
import com.minevo.mobile.feature.widget.effect.EffectPlayerListener
import kotlinx.coroutines.launch

class DressUpCommonBusinessDelegate(
    private val activity: FragmentActivity,
    private val binding: ActivityDressUpMallCommonBinding
) : BaseDialog(binding.root) {

    /**
     * Kept so onDestroy can detach the tabs from the pager.
     */
    private var mediator: TabLayoutMediator? = null
    /**
     * Filled by setUserInfo; showEntrance and loadEntrance do nothing while it is null.
     */
    private var userInfo: UserInfo? = null

    /**
     * The last headwear URL and its visibility flag are kept so they can be shown again when page
     * 0 or 1 is selected.
     */
    private var headWearUrl: String? = null
    private var headWearVisible: Boolean = false
    /**
     * Stays null until an entrance is shown. An empty string marks the built-in asset entrance and
     * any other value is the downloaded URL. loadEntrance also compares against it to drop
     * outdated downloads.
     */
    private var entranceUrl: String? = null
    /**
     * Set by playSvga or playVap and cleared on completion or tap; while it is true, new play
     * requests are refused with a toast.
     */
    private var effectPlaying: Boolean = false
    /**
     * Holds "svga" or "vap", so onEffectClick stops only the player that is running.
     */
    private var effectType: String = ""


    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pages 0 and 1 share the avatar headwear preview, so both restore the last headwear.
            // Page 2 restores the asset default when entranceUrl is blank and the URL otherwise.
            // Nothing is restored when no item of that kind has been shown yet.
            if (position == 0 || position == 1) {
                headWearUrl?.let {
                    showHeadWear(it, headWearVisible)
                }
            } else if (entranceUrl != null) {
                if (entranceUrl!!.isBlank()) {
                    showEntrance()
                } else {
                    loadEntrance(entranceUrl!!)
                }
            }

        }
    }

    /**
     * isMine chooses between the user's own pages and the mall pages, for both the toolbar and the
     * pager. currentItem is 1-based; see setupViewPager.
     */
    fun bindData(avatar: String, currentItem: Int, coinCount: String?, isMine: Boolean) {
        setupToolbar(isMine)
        updateHeader(coinCount, avatar)
        setupViewPager(currentItem, isMine)
        setupEffectPlayer()
    }


    /**
     * A null or empty coinCount leaves the balance text as it is, and an empty avatar skips
     * loading.
     */
    private fun updateHeader(coinCount: String?, avatar: String) {
        if (!coinCount.isNullOrEmpty()) setBalance(coinCount)
        if (avatar.isNotEmpty()) {
            binding.userAvatarHeadWearView.loadAvatar(avatar)
        }
    }

    /**
     * An empty URL is ignored. A request made while an effect plays shows a toast and is dropped,
     * not queued.
     */
    fun playSvga(url: String) {
        if (url.isEmpty()) return
        if (effectPlaying) {
            ToastUtils.showShort(R.string.txt_dress_up_car_try)
            return
        }
        effectPlaying = true
        effectType = "svga"
        binding.effectView.playEffect(url, effectType)
    }

    /**
     * Follows the same rules as playSvga, but sends the URL to the VAP player.
     */
    fun playVap(url: String) {
        if (url.isEmpty()) return
        if (effectPlaying) {
            ToastUtils.showShort(R.string.txt_dress_up_car_try)
            return
        }
        effectPlaying = true
        effectType = "vap"
        binding.effectView.playEffect(url, effectType)
    }

    fun setBalance(count: String) {
        binding.tvBalance.text = count
    }

    private fun stopVoice() {
        VoiceService.getInstance().stop() //美妆播放声音处理

    }

    /**
     * Used only for the first two tabs, from setupViewPager.
     */
    private fun disableTabLongClick(tab: TabLayout.Tab) {
        tab.view.setLongClickable(false)
        // Clearing the tooltip keeps a long press from popping up the tab title. The call is made
        // only from SDK version O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText("")
        }
    }


    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }


    /**
     * The tap handler is attached here and not in bindData, so a tap can stop an effect only after
     * this callback has run.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.effectView.setOnClickListener { v -> onEffectClick(v) }
    }


    /**
     * Without this listener, effectPlaying would stay true after playback and block every later
     * request until the view is tapped or setEffectPlaying is called.
     */
    private fun setupEffectPlayer() {
        binding.effectView.effectPlayerListener = object : EffectPlayerListener {
            override fun onComplete() {
                setEffectPlaying(false) // 播放完成后恢复状态
                binding.effectView.visibility = View.GONE // 隐藏特效View
            }

            override fun onStart() {
            }

        }
    }


    /**
     * On the user's own list the title reads mine and there is no right button. In the mall, the
     * right text button gets an icon, a round background and a wrap-content height. tvRightTitle!!
     * throws if the toolbar has no right title view.
     */
    private fun setupToolbar(isMine: Boolean) {
        binding.toolbar.apply {
            setOnLeftImgBtnClickListener { onBackClick() }
            setTitle(
                if (isMine) StringUtils.getString(R.string.s_1500_mine) else StringUtils.getString(
                    R.string.mine_dress_up_mall_title
                )
            )
            setTitleColor(ColorUtils.getColor(R.color.black))

            if (!isMine) {
                setRightBtnTitle(StringUtils.getString(R.string.mine_dress_up_mall_mine))
                setRightBtnTitleSize(14f)
                setRightBtnTitleColor(ColorUtils.getColor(R.color.white))
                val textView = tvRightTitle!!
                textView.setDrawableRight(R.drawable.ic_dress_up_mall_mine)
                textView.setBackgroundResource(R.drawable.button_circle_selector)
                val params = textView.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = params
            }
        }
    }

    private fun onBackClick() {
        activity.finish()
    }

    /**
     * Pages 0, 1 and 2 pass the type codes 1, 2 and 4 to the fragment factories, matching the
     * headwear, ride and entrance tab titles.
     */
    private fun setupViewPager(currentItem: Int, isMine: Boolean) {
        val adapter = object : FragmentStateAdapter(activity) {
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> if (isMine) UserDressUpFragment.newInstance(1) else DressUpProductsFragment.newInstance(1)
                1 -> if (isMine) UserDressUpFragment.newInstance(2) else DressUpProductsFragment.newInstance(2)
                else -> if (isMine) UserDressUpFragment.newInstance(4) else DressUpProductsFragment.newInstance(4)
            }

            override fun getItemCount() = 3
        }

        // Turns off the overscroll effect on the pager's inner RecyclerView when its first child
        // is one.
        binding.viewPager2.adapter = adapter
        (binding.viewPager2.getChildAt(0) as? RecyclerView)?.overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER

        // The mediator builds one tab per page after the adapter is set and takes each title from
        // configureTabTitle.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2)
        { tab, pos ->
            configureTabTitle(tab, pos)
        }.also { it.attach() }

        binding.tabLayout.apply {
            getTabAt(0)?.let { disableTabLongClick(it) }
            getTabAt(1)?.let { disableTabLongClick(it) }
        }

        // currentItem is 1-based and capped at the last page: 1 gives page 0, 3 gives page 2, and
        // 4, which is larger than the 3 pages, also gives page 2.
        binding.viewPager2.currentItem = if (currentItem > adapter.itemCount) adapter.itemCount - 1 else currentItem - 1
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> StringUtils.getString(R.string.s_1280_headwear)

                1 -> StringUtils.getString(R.string.s_1280_ride)

                else -> StringUtils.getString(R.string.s_15110_entry)
            }
        )
    }

    /**
     * Stops voice playback, then undoes the mediator attachment and callback registration from
     * setupViewPager, so the pager no longer calls into this object.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopVoice()
        mediator?.detach()
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * A tap while nothing plays is ignored. Otherwise the playing flag is cleared first, so the
     * next play request is accepted.
     */
    private fun onEffectClick(view: View) {
        if (!effectPlaying) return
        effectPlaying = false
        // 只停止当前播放的类型
        if (effectType.isNotBlank()) {
            binding.effectView.stop(effectType)
        }
        // 隐藏特效View
        binding.effectView.visibility = View.GONE
    }

    fun setEffectPlaying(playing: Boolean) {
        effectPlaying = playing
    }

    /**
     * Releases the effect view's SVGA resources on every pause; effectPlaying is not reset here.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.effectView.releaseSvga()
    }

    /**
     * Hides and clears the entrance view so only one preview shows, then stores the arguments for
     * pageChangeCallback.
     */
    fun showHeadWear(image: String, isVisibleHeadWear: Boolean) {
        binding.userAvatarHeadWearView.loadHeadWear(image, isVisibleHeadWear)
        binding.userAvatarHeadWearView.visibility = View.VISIBLE
        binding.sivEntrance.visibility = View.INVISIBLE
        binding.sivEntrance.clear()
        binding.sivEntrance.stopAnimation(true)
        headWearUrl = image
        headWearVisible = isVisibleHeadWear
    }

    fun showEntrance() {
        // Without user info, the previous preview stays on screen.
        val currentUser = userInfo ?: return
        binding.sivEntrance.clear()
        binding.sivEntrance.stopAnimation(true)
        binding.sivEntrance.visibility = View.VISIBLE
        binding.userAvatarHeadWearView.visibility = View.INVISIBLE
        //默认资源
        SVGAParserManager.decodeFromAssets(
            getEntranceSvgaName(currentUser.vipId),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity: SVGADynamicEntity = buildEntity(
                        currentUser.avatar,
                        currentUser.ellipsizeNick, currentUser.charmLevel, currentUser.experLevel
                    )
                    binding.sivEntrance.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
                    binding.sivEntrance.startAnimation()
                }

                override fun onError() {
                }
            },
            null,
            400,
            180
        )
        // Set to the empty string whether or not decoding succeeds, so page 2 later replays the
        // default through showEntrance.
        entranceUrl = ""
    }

    fun loadEntrance(image: String) {
        val currentUser = userInfo ?: return
        binding.sivEntrance.clear()
        binding.sivEntrance.stopAnimation(true)
        val dynamicEntity: SVGADynamicEntity =
            buildEntity(
                currentUser.avatar,
                currentUser.ellipsizeNick, currentUser.charmLevel, currentUser.experLevel
            )
        // The coroutine is bound to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            try {
                val downloadEffectFile = downloadEffectFile(image)
                val videoItem = loadSvga(downloadEffectFile, 400, 180)
                // entranceUrl holds the latest requested entrance, so a result whose URL has since
                // been replaced is dropped. For example, when loading A and then B, A finishes
                // while entranceUrl is B and is discarded.
                if (entranceUrl != image) return@launch
                binding.sivEntrance.setVideoItem(videoItem, dynamicEntity)
            } catch (e: Exception) {
                // Download or parse failures are only logged, and the cleared view stays empty.
                LogUtil.e("DressUpCommonBusinessDelegate", e.localizedMessage)
            }
        }
        binding.sivEntrance.visibility = View.VISIBLE
        binding.userAvatarHeadWearView.visibility = View.INVISIBLE
        entranceUrl = image
    }
}
