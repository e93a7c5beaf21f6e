/*
 * Renders the top three entries of a ranking list. For each entry it shows the avatar, number,
 * nickname, country flag, VIP badge, gender, level icon and medals, and a click on the avatar goes
 * to the profile or to onClickUserInfo. setRankAndDateType stores the rank and date types and
 * switches between a monthly MP4 background (date type 3) and static drawables. The bind methods
 * read rankType later, so it should be called before bindData. Binding the first monthly user
 * calls resumePlayback, which downloads the effect file through a suspend wrapper and starts the
 * looping video, while startCountDown runs a separate RxJava timer that writes the countdown text.
 */
package com.minevo.mobile.feature.rankinglist.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ResourceUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.pelridor.erban.databinding.LayoutRankingHeaderViewBinding
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.RankVoListBean
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.utils.LevelUtils
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.getAbbreviateNick
import com.minevo.mobile.view.UserWornMedalsColumnUIModel
import formatter.DistanceFormatter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 排行榜顶部头像视图
 *
 * 自带倒计时逻辑和 MP4 动画播放。
 */
class RankingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent and attaches it, so this view is the layout's root and
     * every child is reached through binding.
     */
    private val binding = LayoutRankingHeaderViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /** 榜类型：1 魅力榜，2 财富榜，4 房间榜 */
    private var rankType: Int = 2
    /** 日期类型：1 日榜，3 月榜 */
    private var dateType: Int = 0
    /**
     * One pixel size for every avatar request, whichever of the three slots it is.
     */
    private val avatarSize = SIZE_SMALL_HEAD_PORTRAIT

    /** 点击用户回调 */
    var onClickUserInfo: ((RankVoListBean.Rankvolist) -> Unit)? = null

    /** 防止 MP4 动画重复启动 */
    private val animRunning = AtomicBoolean(false)

    /**
     * Runs once per instance, so the listener that resets animRunning exists before any
     * resumePlayback call can start the video.
     */
    init {
        setupAnimView()
    }

    /**
     * Loops the video Int.MAX_VALUE times with center-crop scaling. The listener clears
     * animRunning from the failure, completion and start callbacks. After that, whether a new call
     * may start playback is decided by the isRunning check in resumePlayback.
     */
    private fun setupAnimView() {
        binding.animView.setLoop(Int.MAX_VALUE)
        binding.animView.setScaleType(ScaleType.CENTER_CROP)
        binding.animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                animRunning.set(false)
            }

            override fun onVideoComplete() {
                animRunning.set(false)
            }

            override fun onVideoDestroy() = Unit
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) = Unit
            override fun onVideoStart() {
                animRunning.set(false)
            }
        })
    }

    /**
     * True for rank types 1 and 4. These read charmLevel with the "ml" icon prefix, while type 2
     * and any other value read experLevel with "lv".
     */
    private fun isCharmOrGoldType(): Boolean =
        rankType == 1 ||
        rankType == 4

    // ========== 公开 API ==========

    /**
     * 绑定三用户数据
     */
    fun bindData(scope: LifecycleCoroutineScope, data: List<RankVoListBean.Rankvolist>, dateType: Int) {
        // Each slot is filled only if the list has that index. With fewer than three entries, the
        // missing slots keep what they showed before, and an empty list changes nothing. The
        // dateType passed here, not the stored field, picks the first slot's layout.
        data.getOrNull(0)?.let { setFirstUserData(scope, it, dateType) }
        data.getOrNull(1)?.let { setSecondUserData(it) }
        data.getOrNull(2)?.let { setThirdUserData(it) }
    }

    /**
     * 设置榜类型 + 日期类型，执行所有布局
     */
    fun setRankAndDateType(type: Int, dateType: Int) {
        // Stored before the views change because the three bind methods, the click handler and
        // resumePlayback all read rankType later.
        rankType = type
        this.dateType = dateType

        // Only in RTL do the second and third containers get a 10dp right padding; in LTR their
        // padding is left untouched.
        val rtl = RtlUtils.isRtl()
        if (rtl) {
            val other = 10f.toPixelFromDp()
            binding.layoutSecond.setPadding(0, 0, other, 0)
            binding.layoutThird.setPadding(0, 0, other, 0)
        }

        // One front background is shared by the second and third containers. An unknown type maps
        // to 0, and their current background is kept.
        val frontBg = when (type) {
            1 -> R.drawable.bg_rank_charm_front
            2 -> R.drawable.bg_rank_wealth_front
            4 -> R.drawable.bg_rank_room_front
            else -> 0
        }
        if (frontBg != 0) {
            binding.layoutSecond.setBackgroundResource(frontBg)
            binding.layoutThird.setBackgroundResource(frontBg)
        }

        // Date type 3 shows the video and the monthly avatar and hides the static background; any
        // other value does the reverse. resumePlayback only plays while animView is visible, so
        // this call must come first for a monthly rank to animate.
        if (dateType == 3) {
            binding.animView.visibility = View.VISIBLE
            binding.sivMonthUserAvatar.visibility = View.VISIBLE
            binding.staticBgGroup.visibility = View.GONE
            binding.ivStaticBg.visibility = View.GONE
        } else {
            binding.animView.visibility = View.GONE
            binding.sivMonthUserAvatar.visibility = View.GONE
            binding.staticBgGroup.visibility = View.VISIBLE
            binding.ivStaticBg.visibility = View.VISIBLE
            // The avatar frame is only swapped for the non-monthly layout, where ivFirstAvatar is
            // the avatar in use.
            val boxBg = when (type) {
                1 -> R.drawable.ic_rank_charm_avatar_box
                2 -> R.drawable.ic_rank_wealth_avatar_box
                4 -> R.drawable.ic_rank_room_avatar_box
                else -> 0
            }
            if (boxBg != 0) binding.ivAvatarBox.setImageResource(boxBg)

            // Date type 1 picks the day drawable, and every other non-monthly value picks the
            // weekly one. For example, type 4 with dateType 1 gives bg_rank_room_day, and type 1
            // with dateType 2 gives bg_rank_charm_weekly.
            val staticBg = when (type) {
                1 -> if (dateType == 1)
                    R.drawable.bg_rank_charm_day else R.drawable.bg_rank_charm_weekly
                2 -> if (dateType == 1)
                    R.drawable.bg_rank_wealth_day else R.drawable.bg_rank_wealth_weekly
                4 -> if (dateType == 1)
                    R.drawable.bg_rank_room_day else R.drawable.bg_rank_room_weekly
                else -> 0
            }
            if (staticBg != 0) binding.ivStaticBg.setBackgroundResource(staticBg)

            if (rtl) {
                // RTL 下调整首位头像的布局参数
                binding.ivFirstAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = 0.52f }
            }
        }
    }

    /**
     * Keeps at most one start attempt in flight. compareAndSet claims animRunning, and every early
     * exit, caught exception or cancelled job sets it back to false so a later call can try again.
     */
    fun resumePlayback(scope: LifecycleCoroutineScope) {
        if (!animRunning.compareAndSet(false, true)) return
        // Skipped when the view is hidden (non-monthly) or already playing. For example, a second
        // bindData while the video loops stops here.
        val shouldPlay = binding.animView.visibility == View.VISIBLE && !binding.animView.isRunning()
        if (!shouldPlay) {
            animRunning.set(false)
            return
        }
        // The video URL comes from Constants per rank type. An unknown type yields an empty
        // string, and the flag is released without any download.
        val mp4Url = when (rankType) {
            1 -> Constants.bgRankCharmMp4
            2 -> Constants.bgRankWealthMp4
            4 -> Constants.bgRankRoomMp4
            else -> ""
        }
        if (mp4Url!!.isEmpty()) { animRunning.set(false); return }

        // Runs in the caller's lifecycle scope, so when that scope is cancelled the job ends and
        // invokeOnCompletion releases the flag with the cancellation cause. startPlay is issued
        // from Dispatchers.Default, not from the main thread.
        scope.launch {
            try {
                val file = loadEffectFile(mp4Url)
                withContext(Dispatchers.Default) {
                    binding.animView.startPlay(File(file))
                }
            } catch (e: Exception) {
                animRunning.set(false)
            }
        }.invokeOnCompletion { cause -> if (cause != null) animRunning.set(false) }
    }

    // ========== 计时器 ==========

    fun startCountDown(
        countDownSeconds: Long,
        gmt: Int,
        onComplete: () -> Unit,
        onDisposable: (Disposable) -> Unit
    ) {
        // Emits countDownSeconds values, the first at once and the rest one second apart. map
        // turns index i into countDownSeconds - i, so for 3 the ticks are 3, 2, 1, and onComplete
        // fires after the last tick without showing 0. Work is subscribed on io and delivered on
        // the main thread so onTick can set text.
        Observable.intervalRange(0L, countDownSeconds, 0L, 1L, TimeUnit.SECONDS)
            .map { countDownSeconds - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The caller receives the Disposable and is the only one able to stop the timer;
                // this view keeps no reference to it.
                override fun onSubscribe(d: Disposable) { onDisposable(d) }
                override fun onNext(t: Long) = onTick(t)
                override fun onError(e: Throwable) {}
                override fun onComplete() { onComplete.invoke() }

                @SuppressLint("SetTextI18n")
                private fun onTick(t: Long) {
                    // Positive offsets get an explicit plus sign: gmt 8 gives "GMT+8", gmt -5
                    // gives "GMT-5", and 0 gives "GMT0".
                    val value = if (gmt > 0) "+$gmt" else gmt.toString()
                    val text = "Count Down （GMT" + value + "）：" +
                            DistanceFormatter.formatCountDown(t)
                    binding.tvCountDown.text = text
                }
            })
    }

    // ========== 私有：下载封装 ==========

    private suspend fun loadEffectFile(url: String): String =
        suspendCoroutine { c ->
            EffectFileDownloadManager.download(url, object : DownloadCallback {
                // Bridges the callback download into the coroutine. Success resumes with the local
                // file path, and an error is rethrown at the await point inside resumePlayback's
                // try block.
                override fun onError(throwable: Throwable) { c.resumeWithException(throwable) }
                override fun onSuccess(filePath: String) { c.resume(filePath) }
            })
        }

    // ========== 私有：用户数据绑定 ==========

    private fun setFirstUserData(scope: LifecycleCoroutineScope, data: RankVoListBean.Rankvolist, dt: Int) {
        // The same placeholder drawable covers both the loading and the error state.
        val ph = R.drawable.ic_user_circle_avatar_placeholder
        // Monthly (dt 3) binds the large monthly avatar and starts background playback; other date
        // types bind the regular first avatar. Only the view matching the layout chosen in
        // setRankAndDateType is visible, so both calls should use the same date type.
        if (dt == 3) {
            binding.sivMonthUserAvatar.setOnClickListener { handleItemClick(data) }
            binding.sivMonthUserAvatar.loadPicture(
                context,
                url = data.avatar,
                width = avatarSize, height = avatarSize,
                placeholder = ph, error = ph,
                circle = false,
                isGif = data.isAvatarGif
            )
            // Main.immediate runs resumePlayback on the main thread without a re-dispatch when
            // already there, and the isActive check skips it if the scope was cancelled first.
            scope.launch(Dispatchers.Main.immediate) {
                if (isActive) resumePlayback(scope)
            }
        } else {
            binding.ivFirstAvatar.setOnClickListener { handleItemClick(data) }
            binding.ivFirstAvatar.loadPicture(
                context,
                url = data.avatar,
                width = avatarSize, height = avatarSize,
                placeholder = ph, error = ph,
                circle = false,
                isGif = data.isAvatarGif
            )
        }
        // The number is always written. A pretty number also plays its badge and moves the text
        // 2dp down and 10dp from the start side, as a right margin in RTL and a left margin
        // otherwise.
        binding.tvFirstNumber.text = "${data.erbanno}"

        if (data.isHasPrettyErbanNo) {
            val level = data.prettyErbanNoLevel
            NiceNumberPlayManager.play(level, binding.sivFirstNiceNumber)
            binding.tvFirstNumber.updateLayoutParams<FrameLayout.LayoutParams> {
                val rtl = RtlUtils.isRtl()
                topMargin = 2f.toPixelFromDp()
                marginStart = if (rtl) 0 else 10f.toPixelFromDp()
                marginEnd = if (rtl) 10f.toPixelFromDp() else 0
            }
        } else {
            binding.sivFirstNiceNumber.visibility = View.GONE
        }
        // The first user's nick is shown in full; the second and third go through
        // getAbbreviateNick.
        binding.tvFirstUserName.text = data.nick

        // The flag is requested at 18x12 dp, converted to pixels with the system display density.
        binding.ivCountry1.loadPicture(
            context,
            url = data.countryIcon,
            width = 18f.toPixelFromDp(),
            height = 12f.toPixelFromDp()
        )

        // The VIP badge is shown only for vipId above 0, with its drawable looked up from the id.
        if (data.vipId > 0) {
            binding.ivLevelNo1.visibility = View.VISIBLE
            binding.ivLevelNo1.setImageResource(
                LevelUtils.getVipLevelDrawable(data.vipId)
            )
        } else {
            binding.ivLevelNo1.visibility = View.GONE
        }

        setGenderIcon(binding.ivSexNo1, data.gender)

        // The level icon is hidden only for rank type 3. For example, charmLevel 12 on rank type 1
        // looks up mipmap "ml12", and experLevel 7 on type 2 looks up "lv7".
        if (rankType != 3) {
            val isCharm = isCharmOrGoldType()
            val level = if (isCharm) data.charmLevel else data.experLevel
            binding.ivMlNo1.setImageResource(getLevelIconRes(level, isCharm))
            binding.ivMlNo1.visibility = View.VISIBLE
        } else {
            binding.ivMlNo1.visibility = View.GONE
        }

        // At most the first five worn medals are passed, and a null wearList reaches fromMedals as
        // null.
        binding.userWornNo1.bind(
            UserWornMedalsColumnUIModel.fromMedals(data.wearList?.take(5))
        )
    }

    /**
     * Gender 2 is female; any other value, including 0, shows the male icon and background.
     */
    private fun setGenderIcon(view: ImageView, gender: Int) {
        if (gender == 2) {
            view.setImageResource(R.mipmap.ic_sex_female)
            view.setBackgroundResource(R.drawable.shape_gender_female_gradient)
        } else {
            view.setImageResource(R.mipmap.ic_sex_male)
            view.setBackgroundResource(R.drawable.shape_gender_male_gradient)
        }
    }

    /**
     * Same steps as the first slot for the second slot's views, but always with the regular
     * avatar, an abbreviated nick and a distance row.
     */
    private fun setSecondUserData(data: RankVoListBean.Rankvolist) {
        binding.tvSecondNumber.text = "${data.erbanno}"
        if (data.isHasPrettyErbanNo) {
            val level = data.prettyErbanNoLevel
            NiceNumberPlayManager.play(level, binding.sivSecondNiceNumber)
            binding.tvSecondNumber.updateLayoutParams<FrameLayout.LayoutParams> {
                val rtl = RtlUtils.isRtl()
                topMargin = 2f.toPixelFromDp()
                marginStart = if (rtl) 0 else 10f.toPixelFromDp()
                marginEnd = if (rtl) 10f.toPixelFromDp() else 0
            }
        } else {
            binding.sivSecondNiceNumber.visibility = View.GONE
        }
        binding.tvSecondUserName.text = getAbbreviateNick(data.nick)

        binding.ivCountry2.loadPicture(
            context,
            url = data.countryIcon,
            width = 18f.toPixelFromDp(),
            height = 12f.toPixelFromDp()
        )

        if (data.vipId > 0) {
            binding.ivLevelNo2.visibility = View.VISIBLE
            binding.ivLevelNo2.setImageResource(
                LevelUtils.getVipLevelDrawable(data.vipId)
            )
        } else {
            binding.ivLevelNo2.visibility = View.GONE
        }

        setGenderIcon(binding.ivSexNo2, data.gender)

        if (rankType != 3) {
            val isCharm = isCharmOrGoldType()
            val level = if (isCharm) data.charmLevel else data.experLevel
            binding.ivMlNo2.setImageResource(getLevelIconRes(level, isCharm))
            binding.ivMlNo2.visibility = View.VISIBLE
        } else {
            binding.ivMlNo2.visibility = View.GONE
        }

        binding.userWornNo2.bind(
            UserWornMedalsColumnUIModel.fromMedals(data.wearList?.take(5))
        )
        // setOnClickListener replaces the previous listener, so after a rebind a click opens the
        // newly bound entry.
        binding.ivSecondUserAvatar.setOnClickListener { handleItemClick(data) }
        binding.ivSecondUserAvatar.loadPicture(
            context,
            url = data.avatar,
            width = avatarSize, height = avatarSize,
            placeholder = R.drawable.ic_user_circle_avatar_placeholder,
            error = R.drawable.ic_user_circle_avatar_placeholder,
            circle = false,
            isGif = data.isAvatarGif
        )

        // Score icon: type 1 uses the charm icon, type 4 the gold icon, and type 2 or any other
        // value the charge gold icon. It sits on the right in RTL and on the left otherwise.
        val icon = when (rankType) {
            1 -> R.drawable.ic_rank_charm
            4 -> R.drawable.ic_rank_gold
            else -> R.drawable.ic_charge_gold
        }
        if (RtlUtils.isRtl()) binding.tvDistance2.setDrawableRight(icon)
        else binding.tvDistance2.setDrawableLeft(icon)
        // The distance value goes through DistanceFormatter, and the behind label is made visible;
        // the first slot has no such row.
        binding.tvDistance2.text = DistanceFormatter.format(data.distance)
        binding.tvBehind2.visibility = View.VISIBLE
    }

    /**
     * Mirrors setSecondUserData for the third slot's views, with the same rank type rules for
     * level and score icons.
     */
    private fun setThirdUserData(data: RankVoListBean.Rankvolist) {
        binding.tvThirdNumber.text = "${data.erbanno}"
        if (data.isHasPrettyErbanNo) {
            val level = data.prettyErbanNoLevel
            NiceNumberPlayManager.play(level, binding.sivThirdNiceNumber)
            binding.tvThirdNumber.updateLayoutParams<FrameLayout.LayoutParams> {
                val rtl = RtlUtils.isRtl()
                topMargin = 2f.toPixelFromDp()
                marginStart = if (rtl) 0 else 10f.toPixelFromDp()
                marginEnd = if (rtl) 10f.toPixelFromDp() else 0
            }
        } else {
            binding.sivThirdNiceNumber.visibility = View.GONE
        }
        binding.tvThirdUserName.text = getAbbreviateNick(data.nick)

        binding.ivCountry3.loadPicture(
            context,
            url = data.countryIcon,
            width = 18f.toPixelFromDp(),
            height = 12f.toPixelFromDp()
        )

        if (data.vipId > 0) {
            binding.ivLevelNo3.visibility = View.VISIBLE
            binding.ivLevelNo3.setImageResource(
                LevelUtils.getVipLevelDrawable(data.vipId)
            )
        } else {
            binding.ivLevelNo3.visibility = View.GONE
        }

        setGenderIcon(binding.ivSexNo3, data.gender)

        if (rankType != 3) {
            val isCharm = isCharmOrGoldType()
            val level = if (isCharm) data.charmLevel else data.experLevel
            binding.ivMlNo3.setImageResource(getLevelIconRes(level, isCharm))
            binding.ivMlNo3.visibility = View.VISIBLE
        } else {
            binding.ivMlNo3.visibility = View.GONE
        }

        binding.userWornNo3.bind(
            UserWornMedalsColumnUIModel.fromMedals(data.wearList?.take(5))
        )
        binding.ivThirdUserAvatar.setOnClickListener { handleItemClick(data) }
        binding.ivThirdUserAvatar.loadPicture(
            context,
            url = data.avatar,
            width = avatarSize, height = avatarSize,
            placeholder = R.drawable.ic_user_circle_avatar_placeholder,
            error = R.drawable.ic_user_circle_avatar_placeholder,
            circle = false,
            isGif = data.isAvatarGif
        )

        // Same icon choice as the second slot, so both rows stay consistent for a given rank type.
        val icon = when (rankType) {
            1 -> R.drawable.ic_rank_charm
            4 -> R.drawable.ic_rank_gold
            else -> R.drawable.ic_charge_gold
        }
        if (RtlUtils.isRtl()) binding.tvDistance3.setDrawableRight(icon)
        else binding.tvDistance3.setDrawableLeft(icon)
        binding.tvDistance3.text = DistanceFormatter.format(data.distance)
        binding.tvBehind3.visibility = View.VISIBLE
    }

    // ========== 私有：工具 ==========

    private fun Float.toPixelFromDp(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

    /** 按名称查找等级图标资源，魅力为 "ml" 前缀，其余为 "lv" 前缀 */
    private fun getLevelIconRes(level: Int, isCharmOrGoldType: Boolean): Int {
        // The icon is resolved by name at runtime from level and prefix, so a mipmap with exactly
        // that name, such as "ml5" or "lv5", must exist for the level shown.
        return ResourceUtils.getMipmapIdByName(if (isCharmOrGoldType) "ml$level" else "lv$level")
    }

    private fun handleItemClick(data: RankVoListBean.Rankvolist) {
        // Room ranks (type 4) hand the entry to onClickUserInfo and do nothing if it is unset.
        // Other types open the user profile by uid, using the second avatar's context only as the
        // Context to start the activity.
        if (rankType == 4) {
            onClickUserInfo?.invoke(data)
        } else {
            UserInfoActivity.start(binding.ivSecondUserAvatar.context, data.uid)
        }
    }
}
