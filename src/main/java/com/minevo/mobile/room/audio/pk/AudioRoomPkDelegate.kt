/*
 * Drives the audio-room PK panel. bind wires every click handler, shows the end button only to the
 * host, writes the goal text, fills both supporter rows with placeholders, starts the per-second
 * timer and loads the progress-thumb animation. Later calls from outside push scores, supporter
 * lists, head wear and battle-item visibility into the same views. bind must run first, because it
 * stores the fragment manager that the dialog helpers need. The timer job it starts is cancelled
 * by stopPkCountDown, or by release, which lifecycle destruction also triggers.
 */
package com.minevo.mobile.room.audio.pk

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.pelridor.erban.databinding.LayoutAudioRoomPkBinding
import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.bean.Support
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseDialog
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.feature.widget.UserAvatarHeadWearView
import com.minevo.mobile.room.audio.pk.controller.BaseSupporterController
import com.minevo.mobile.room.audio.pk.controller.BlueSupporterController
import com.minevo.mobile.room.audio.pk.controller.RedSupporterController
import com.minevo.mobile.room.audio.pk.dialog.PkBattleItemDialog
import com.minevo.mobile.room.audio.pk.dialog.PkCampSupportersDialog
import com.minevo.mobile.room.audio.pk.dialog.PkContributionRankDialog
import com.minevo.mobile.utils.RtlUtils
import app.storage.KeyValueStore
import formatter.DistanceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.max

/**
 * The listener is nullable and release sets it to null, so any callback fired after release is
 * silently dropped.
 */
class AudioRoomPkDelegate(
    val binding: LayoutAudioRoomPkBinding,
    var onAudioRoomPkEventListener: AudioRoomPkListener?
) : BaseDialog(binding.root) {

    /**
     * Holds the coroutine started by initTiming; stopPkCountDown and release cancel it through
     * this reference.
     */
    private var timingJob: Job? = null // 计时器

    /**
     * Both controllers live as long as the delegate, so setupSupporters and updateSupporters
     * submit lists to the same instances.
     */
    private var blueSupporterController: BlueSupporterController = BlueSupporterController()
    private var redSupporterController: RedSupporterController = RedSupporterController()
    /**
     * Pushed in from outside through setCanEndPk and read only when the host taps end after the PK
     * has run three minutes or more.
     */
    private var canEndPk = false
    /**
     * Stays null until bind runs; both dialog helpers return early while it is null.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Fetched once at construction; an empty result hides both battle-item buttons in
     * updateBattleItemVisibility, otherwise the list is handed to PkBattleItemDialog.
     */
    private val battleItemList: List<GiftInfo> =
        CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(15)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels the thumb animation and the timer and drops the listener when the owning
        // lifecycle is destroyed.
        release()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        fm: FragmentManager,
        audioRoomPkModel: AudioPkModel,
        userIsHost: Boolean,
        theMiddleEast: Boolean
    ) {
        this.fragmentManager = fm

        // 进度条不允许拖动
        binding.sbProgress.isClickable = false
        // Returning true consumes every touch, so the user cannot move the bar; only
        // updateScoreProgress changes it.
        binding.sbProgress.setOnTouchListener { _, _ ->
            true // 重写触摸事件，防止响应进度条的拖动
        }

        // The stored flag defaults to true and is read once per bind; the first tap writes false
        // and swaps to the plain icon, but this local copy stays true, so later taps in the same
        // bind repeat that write.
        val pkRulesUpdate = KeyValueStore.getBoolean("RULES_UPDATE", true)
        binding.ivPkRelu.setImageResource(if (theMiddleEast && pkRulesUpdate) R.drawable.ic_pk_rules_the_middle_east else R.drawable.ic_pk_rules)
        binding.ivPkRelu.setOnClickListener {
            if (theMiddleEast && pkRulesUpdate) {
                KeyValueStore.putBoolean("RULES_UPDATE", false)
                binding.ivPkRelu.setImageResource(R.drawable.ic_pk_rules)
            }
            PkDialogHelper.showPkRules(fm, theMiddleEast)
        }

        binding.ivPkContributionRank.setOnClickListener {
            // PK贡献度排行榜
            val dialog = PkContributionRankDialog.newInstance()
            dialog.onClickUserInfoListener = {
                onAudioRoomPkEventListener?.onPkUserClicked(it)
            }
            dialog.show(fm, "PkContributionRankDialog")
        }

        binding.ivBlueBattleItem.setOnClickListener { displayPkBattleItemDialog() }
        binding.ivRedBattleItem.setOnClickListener { displayPkBattleItemDialog() }

        // 只有房主才能结束PK
        binding.ivEndPk.visibility = if (userIsHost) View.VISIBLE else View.GONE
        binding.ivEndPk.setOnClickListener {
            // getTimeSpan with a 60000 unit gives the whole minutes between now and the start,
            // e.g. 200 s elapsed gives 3 and uses the data-backed confirm, while 170 s gives 2 and
            // uses the plain one.
            val longTime =
                TimeUtils.getTimeSpan(System.currentTimeMillis(), audioRoomPkModel.startTime, 60000)
            if (longTime >= 3) {
                PkDialogHelper.showEndPkConfirmWithData(
                    fm,
                    canEndPk
                ) { onAudioRoomPkEventListener?.onPkInfoRefresh() }
            } else {
                PkDialogHelper.showEndPkConfirm(fm) { onAudioRoomPkEventListener?.onPkInfoRefresh() }
            }
        }
        // Under RTL the goal icon goes on the right side of the text instead of the left.
        if (RtlUtils.isRtl()) {
            binding.tvGoalTarget.setDrawableRight(
                if (audioRoomPkModel.isTypeToCoin()) R.drawable.ic_pk_target_coin_samll else R.drawable.ic_pk_target_time_flag
            )
        } else {
            binding.tvGoalTarget.setDrawableLeft(
                if (audioRoomPkModel.isTypeToCoin()) R.drawable.ic_pk_target_coin_samll else R.drawable.ic_pk_target_time_flag
            )
        }
        binding.avatarHeadWearView.loadAvatar(audioRoomPkModel.pkHost.avatar)
        binding.avatarHeadWearView.setOnClickListener {
            onAudioRoomPkEventListener?.onPkUserClicked(audioRoomPkModel.pkHost.uid)
        }
        // value fills either the coin string or the minutes string, chosen by the same
        // isTypeToCoin test as the icon.
        binding.tvGoalTarget.text = StringUtils.getString(
            if (audioRoomPkModel.isTypeToCoin()) R.string.s_1570_pk_target_coin else R.string.s_1570_pk_target_time_min,
            audioRoomPkModel.value
        )

        // Shows three placeholder supporters per camp until updateSupporters delivers real data.
        setupSupporters()
        initTiming(audioRoomPkModel.pkType, audioRoomPkModel.value, audioRoomPkModel.startTime)

        // The composition loads asynchronously; the listener sets it and starts playback, and
        // release cancels the animation.
        LottieCompositionFactory.fromAsset(
            context,
            "lottie/audio_room_progress_thumb.json"
        ).addListener { lottieComposition: LottieComposition ->
            binding.ivThumb.setComposition(lottieComposition)
            binding.ivThumb.playAnimation()
        }
    }

    fun setCanEndPk(canEnd: Boolean) {
        this.canEndPk = canEnd
    }

    // 显示PK道具弹窗
    private fun displayPkBattleItemDialog() {
        val fragmentManager = fragmentManager ?: return
        val dialog = PkBattleItemDialog.newInstance(battleItemList)
        dialog.onSendClickListener = { uid: Int ->
            onAudioRoomPkEventListener?.onBattleItemSend(uid)
        }
        dialog.show(fragmentManager, "PkBattleItemDialog")
    }

    // 显示阵营支持者列表弹窗(支持者排行)
    private fun displayCampSupportersDialog(campType: Int) {
        val fragmentManager = fragmentManager ?: return
        val dialog = PkCampSupportersDialog.newInstance(campType)
        dialog.onClickUserInfoListener = { uid: Long ->
            onAudioRoomPkEventListener?.onPkUserClicked(uid)
        }
        dialog.show(fragmentManager, "PkCampSupportersDialog")
    }

    /**
     * Blue gets placeholders in order 1, 2, 3 and red gets them reversed, matching the reversed
     * flag that updateSupporters passes for red; under RTL the two camps swap first-place
     * drawables.
     */
    private fun setupSupporters() {
        // 模拟数据
        val supporters = listOf(
            Support.createPlaceholderData(1),
            Support.createPlaceholderData(2),
            Support.createPlaceholderData(3)
        )
        // 蓝方
        binding.ervBlueSupporter.setSupporterView(
            blueSupporterController,
            2,
            R.drawable.ic_blue_supporter_def,
            if (RtlUtils.isRtl()) {
                R.drawable.ic_red_supporter_first
            } else {
                R.drawable.ic_blue_supporter_first
            },
            supporters
        )
        // 红方
        binding.ervRedSupporter.setSupporterView(
            redSupporterController,
            1,
            R.drawable.ic_red_supporter_def,
            if (RtlUtils.isRtl()) {
                R.drawable.ic_blue_supporter_first
            } else {
                R.drawable.ic_red_supporter_first
            },
            supporters.reversed()
        )

    }

    /**
     * Configures a horizontal supporter row; campType (2 for blue, 1 for red as passed here)
     * reaches the controller and the camp supporters dialog opened by a tap on the row.
     */
    private fun EpoxyRecyclerView.setSupporterView(
        controller: BaseSupporterController,
        campType: Int,
        supporterPlaceholder: Int,
        supporterPlaceholderFirst: Int,
        supporterList: List<Support>
    ) {
        setItemSpacingDp(7)
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this@AudioRoomPkDelegate.context, LinearLayoutManager.HORIZONTAL, false)
        controller.onClickListener = {
            displayCampSupportersDialog(campType)
        }
        // 设置默认图片
        controller.supporterPlaceholder = supporterPlaceholder
        // 设置第一名图片
        controller.supporterPlaceholderFirst = supporterPlaceholderFirst
        // 设置阵营类型
        controller.campType = campType
        setController(controller)
        controller.submitList(supporterList)
    }

    /**
     * 启动计时器函数
     * @param pkType PK计时类型，1表示倒计时模式，其他值表示正计时模式
     * @param value 默认时长（分钟），用于倒计时模式
     * @param startTime PK开始的时间戳，用于计算已过时间
     */
    private fun initTiming(pkType: Int, value: Int, startTime: Long) {
        // Runs on the IO dispatcher and switches to Main for each text update; if lifecycleScope
        // is null no timer runs and timingJob stays null.
        timingJob = lifecycleScope?.launch(Dispatchers.IO) {
            // 将毫秒差转换为秒
            val pkTime = TimeUtils.getTimeSpan(System.currentTimeMillis(), startTime, 1000).toInt()

            // Countdown example: value 5 started 90 s ago gives 300 - 90 = 210, so the first tick
            // shows "03:29"; in elapsed mode 90 becomes 91 and shows "01:31". An overdue countdown
            // clamps to 0.
            var totalSeconds = max(
                if (pkType == 1) value * 60 - pkTime
                else pkTime,
                0
            )
            // Ends when the job is cancelled, because delay throws on cancellation, or when the
            // countdown breaks on the tick after it reached 00:00.
            while (isActive) {
                delay(1000)
                if (pkType == 1) {
                    if (totalSeconds > 0) totalSeconds-- else break
                } else totalSeconds++

                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                withContext(Dispatchers.Main) {
                    // Locale.US keeps the digits ASCII whatever the device locale.
                    binding.tvPkTime.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
                }
            }
        }
    }

    fun updateHostHeadWear() {
        // Uses the member on mic position 0; if the queue entry, its chat-room member or the
        // head-wear URL is null, nothing is loaded.
        AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0)?.let { roomQueueMemberInfo ->
            roomQueueMemberInfo.mChatRoomMember?.let { imChatRoomMember ->
                imChatRoomMember.headwear_url?.let { headwearUrl ->
                    binding.avatarHeadWearView.loadHeadWear(headwearUrl, imChatRoomMember.isHasVggPic)
                }
            }
        }
    }

    fun updateSupporters(blueSupporterList: List<Support>, redSupporterList: List<Support>) {
        submitSupporterList(blueSupporterController, blueSupporterList, false)
        submitSupporterList(redSupporterController, redSupporterList, true)
    }

    // 不足3人时用占位数据补齐
    private fun submitSupporterList(
        controller: BaseSupporterController,
        supporterList: List<Support>,
        reversed: Boolean
    ) {
        // An empty list returns early, so the row keeps whatever it showed before.
        if (supporterList.isEmpty()) return
        val size = supporterList.size
        val fullList = if (size < 3) {
            // Placeholders continue the numbering, e.g. one supporter gets placeholders 2 and 3;
            // for red the reversed result is [placeholder 3, placeholder 2, supporter].
            supporterList + List(max(0, 3 - size)) { Support.createPlaceholderData(size + it + 1) }
        } else {
            supporterList
        }
        controller.submitList(if (reversed) fullList.reversed() else fullList)
    }

    fun updateBattleItemVisibility(isRedCamp: Boolean) {
        if (battleItemList.isEmpty()) {
            binding.ivBlueBattleItem.visibility = View.GONE
            binding.ivRedBattleItem.visibility = View.GONE
        } else {
            binding.ivBlueBattleItem.visibility = if (isRedCamp) View.GONE else View.VISIBLE
            binding.ivRedBattleItem.visibility = if (isRedCamp) View.VISIBLE else View.GONE
        }
    }

    fun updateScoreProgress(blueTotal: Double, redTotal: Double) {
        // Example: blue 30 and red 10 give total 40 and a red share of 0.25, so progress 25; a
        // total of 0 is treated as an even 0.5 and 50.
        val total = blueTotal + redTotal
        // 红方得分占比
        val redScoreApi: Double
        val redScoreProgress: Int
        if (total == 0.0) {
            redScoreApi = 0.5
            redScoreProgress = 50
        } else {
            redScoreApi = redTotal / total
            redScoreProgress = (redScoreApi * 100).toInt()
        }
        var progressValue = redScoreProgress
        // Clamps the bar to 6..94, so red 1 against blue 99 shows 6 rather than 1.
        if (redScoreProgress < 94) {
            progressValue = if (redScoreProgress > 6) {
                redScoreProgress
            } else {
                6
            }
        } else {
            progressValue = 94
        }

        binding.sbProgress.setProgress(progressValue, true)
        // 设置滑块居中
        binding.sbProgress.post {
            // 更新滑块位置
            updateProgressThumb(redTotal, blueTotal, redScoreApi)
        }
        // 更新红蓝得分
        binding.tvRedValue.text = DistanceFormatter.format(redTotal)
        binding.tvBlueValue.text = DistanceFormatter.format(blueTotal)
    }

    // 设置进度条滑块位置
    private fun updateProgressThumb(redScore: Double, blueScore: Double, redScoreApi: Double) {
        // The thumb is placed from the raw share, not the clamped progress, e.g. progress width
        // 600, thumb width 60 and an 8 px pad give a margin of 0.25 * 600 - 30 = 120, bounded to
        // 8..532.
        val progressLayoutParams = binding.llProgressLayout.layoutParams as ConstraintLayout.LayoutParams
        val isTie = redScore == 0.0 || blueScore == 0.0 // WHEN EITHER TEAM'S SCORE IS ZERO
        // When either score is zero, a further 50 px is added after the clamp: to the left margin
        // in LTR, and subtracted from the right margin in RTL.
        val tieMarginOffset = if (isTie) 50 else 0
        // Converts 4 dp using the system display metrics rather than the view's own resources.
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            Resources.getSystem().displayMetrics
        ).toInt()
        val thumbWidth = binding.llProgressLayout.width
        val progressWidth = binding.sbProgress.width

        // 定义安全边界
        val safePadding = paddingPx
        val minMargin = safePadding.toDouble()
        val maxMargin =
            (progressWidth - thumbWidth - safePadding).toDouble()

        // 计算最终边距
        val desiredMargin = (redScoreApi * progressWidth - thumbWidth / 2)
            .coerceAtLeast(minMargin).coerceAtMost(maxMargin)

        if (RtlUtils.isRtl()) {
            progressLayoutParams.rightMargin = desiredMargin.toInt() - tieMarginOffset
        } else {
            progressLayoutParams.leftMargin = desiredMargin.toInt() + tieMarginOffset
        }
        // Reassigning the params makes the view lay out again with the new margin.
        binding.llProgressLayout.setLayoutParams(progressLayoutParams)
    }

    /**
     * 重置计时器文本显示
     *
     * 将界面上的PK计时文本重置为初始值"00:00"
     */
    fun resetTimerText() {
        binding.tvPkTime.text = "00:00"
    }

    /**
     * Stops the PK timer and shows "00:00".
     */
    fun stopPkCountDown() {
        // Cancelling only reaches the loop at its next suspension; the text is then reset to
        // "00:00".
        timingJob?.cancel()
        resetTimerText()
    }

    /**
     * 隐藏PK道具
     *
     * 隐藏蓝色和红色PK阵营的道具显示
     */
    fun hideBattleItems() {
        binding.ivBlueBattleItem.visibility = View.GONE
        binding.ivRedBattleItem.visibility = View.GONE
    }

    /**
     * Does not clear fragmentManager, so nothing here blocks a later dialog call except the
     * listener being gone.
     */
    fun release() {
        binding.ivThumb.cancelAnimation()
        onAudioRoomPkEventListener = null
        timingJob?.cancel()
    }

}
