/*
 * Floating widget that shows a level animation with Lottie and, while a countdown runs, a timer
 * text. updateUi is the single entry point: it hides the view for hidden, disabled or out-of-range
 * models, otherwise either starts a BombCountDownTimer over the level's full animation or picks a
 * progress animation from the model's progress. The timer calls back onTick to refresh the text
 * and onFinish to advance the level and feed the same model back into updateUi. The constructor
 * overwrites the shared EggLevel thresholds that getLevelProgress reads, and reset writes default
 * rocket values into the current room before redrawing.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.egg.LotteryEggDialog
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.ViewBombFloatBinding
import com.pelridor.xchat_core.bean.SignGift
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.component.BaseCustomView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.CompositeDisposable

class BombFloatView : BaseCustomView, BombCountDownTimerDelegate {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view.
     */
    private val binding = ViewBombFloatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property delegate may yield null, so every call goes through ?. and is skipped when absent.
     */
    var delegate by weak<BombFloatViewDelegate>()

    /**
     * Run by the click listener set in the constructor; assigning null makes clicks do nothing.
     */
    var completion: (() -> Unit)? = BombCompletionAction(this)

    /**
     * Last model accepted by updateUi; onFinish mutates this same object and passes it back in.
     */
    var uiModel: BombUIModel? = null

    private var giftDialog: LotteryEggDialog? = null

    /**
     * Non-null only between starting a countdown and its finish or cancel; hasRemainingTime treats
     * non-null as an active countdown.
     */
    private var countDownTimer: BombCountDownTimer? = null

    /**
     * Cleared on detach and reachable from other classes through getDisposables.
     */
    private val disposables = CompositeDisposable()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Each threshold takes the config value when present and otherwise keeps its current one;
        // EggLevel entries are shared, so every new view rewrites them for all getLevelProgress
        // callers.
        val blastGrade = CoreManager.getCore(VersionsCore::class.java).clientConfigOfBlastRocket
        EggLevel.L0.apply { expValue = blastGrade?.show ?: expValue }
        EggLevel.L1.apply { expValue = blastGrade?.grade1 ?: expValue }
        EggLevel.L2.apply { expValue = blastGrade?.grade2 ?: expValue }
        EggLevel.L3.apply { expValue = blastGrade?.grade3 ?: expValue }
        EggLevel.L4.apply { expValue = blastGrade?.grade4 ?: expValue }
        EggLevel.L5.apply { expValue = blastGrade?.grade5 ?: expValue }
        EggLevel.L6.apply { expValue = blastGrade?.grade6 ?: expValue }
        EggLevel.L7.apply { expValue = blastGrade?.grade7 ?: expValue }
        setOnClickListener { completion?.invoke() }
    }

    /**
     * Adds itself to the container and starts GONE, so nothing shows until updateUi accepts a
     * model.
     */
    constructor(context: Context, parentContainer: RelativeLayout) : this(context, null) {
        layoutParams = ViewGroup.LayoutParams(Dimens.dpToPx(65), Dimens.dpToPx(100))
        parentContainer.addView(this)
        setShown(false)
    }

    /**
     * Requires a RelativeLayout parent, since both casts below fail otherwise; places the view
     * 380dp above the screen bottom and 10px from the end edge, e.g. width 195px on a 1080px
     * screen gives a start margin of 875.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val relativeLayout = parent as RelativeLayout
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        val topMargin = Dimens.screenHeight - ConvertUtils.dp2px(380f)
        val leftMargin = Dimens.screenWidth - layoutParams.width - 10
        if (RtlUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = 10
        } else {
            layoutParams.marginStart = leftMargin
        }
        layoutParams.topMargin = topMargin
        this.layoutParams = layoutParams
        relativeLayout.invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, not dispose, so the container still accepts new disposables if the view is
        // attached again.
        disposables.clear()
        stopAnimation()
    }

    fun updateUi(uiModel: BombUIModel, enabled: Boolean) {
        // Leaves uiModel unchanged; only stops the timer and animation and hides.
        if (!uiModel.isShow || !enabled) {
            stopAnimation()
            hide()
            return
        }
        // Valid levels are 0 until MAX_LEVEL; anything else hides and resets room values, and
        // reset re-enters updateUi with a default model.
        if (uiModel.level >= MAX_LEVEL || uiModel.level < 0) {
            hide()
            reset()
            return
        }
        show()
        this.uiModel = uiModel
        // Countdown branch: plays the level's full animation and starts the timer.
        if (uiModel.countDownInSec > 0) {
            val (jsonFileName, svgFileName) = getLevelFiles(uiModel.bombSvgaLevel)
            // Levels outside 1..7 have no files, so the view stays shown but nothing new is
            // loaded.
            if (jsonFileName.isNullOrBlank()) return
            if (svgFileName.isNullOrBlank()) return
            // Plays the SVGA at most once per flagged model, because the flag is cleared right
            // after.
            this.uiModel?.takeIf { it.isPlayBombSvga }?.also {
                delegate?.playLocalSvga(svgFileName)
            }
            this.uiModel?.isPlayBombSvga = false
            LottieCompositionFactory.fromAsset(context, jsonFileName).addListener { result ->
                applyComposition(result)
            }
            binding.bombCountDownTextView.isVisible = true
            this.uiModel?.progress = 0f
            // Cancels any previous timer first so only one drives onTick and onFinish.
            countDownTimer?.cancel()
            countDownTimer = BombCountDownTimer(uiModel.countDownInSec).apply {
                this.delegate = this@BombFloatView
                start()
            }
        } else if (!hasRemainingTime()) { // 카운트다운이 없을 때 진행률 애니메이션 표시
            binding.bombCountDownTextView.isGone = true
            // E.g. progress 0.5 at level 3 gives lottie/level_3_45.json.
            val fileName = buildProgressPath(uiModel.progress, uiModel.level)
            LottieCompositionFactory.fromAsset(context, fileName).addListener { result ->
                applyComposition(result)
            }
        }
    }

    private fun setShown(shown: Boolean) {
        visibility = if (shown) VISIBLE else GONE
    }

    private fun show() = setShown(true)

    private fun hide() = setShown(false)

    internal fun showGift(signGift: SignGift) {
        // Dismisses any earlier dialog so only one is on screen; the gift is set after show.
        giftDialog?.dismiss()
        giftDialog = null
        giftDialog = LotteryEggDialog(context)
        giftDialog?.show()
        giftDialog?.setSignGift(signGift)
    }

    private fun applyComposition(result: LottieComposition) {
        binding.lottieAnimationView.setComposition(result)
        // A composition left at its end is rewound so it replays from the start.
        if (binding.lottieAnimationView.progress == 1f) {
            binding.lottieAnimationView.progress = 0f
        }
        binding.lottieAnimationView.playAnimation()
    }

    // Rocket 닫기
    fun reset() {
        // Requires a current room; each !! throws if there is none.
        AvRoomDataManager.get().currentRoomInfo!!.blastGrade = "-1"
        AvRoomDataManager.get().currentRoomInfo!!.rocketGrade = "1"
        AvRoomDataManager.get().currentRoomInfo!!.rocketTime = -1
        AvRoomDataManager.get().currentRoomInfo!!.rocketWater = 0.0
        val uiModel = BombUIModel()
        updateUi(uiModel, AvRoomDataManager.get().currentRoomInfo?.isShowEgg ?: false)
        // Runs after updateUi so the timer is cleared whatever branch updateUi took.
        stopAnimation()
    }

    private fun stopAnimation() {
        binding.lottieAnimationView.cancelAnimation()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object LevelUtils2 {
        /**
         * Levels 0..7 are valid; onFinish moving level 7 to 8 hides the view and resets.
         */
        private const val MAX_LEVEL = 8

        @JvmStatic
        internal fun isCountdownActive(owner: BombFloatView): Boolean = owner.hasRemainingTime()

        @JvmStatic
        internal fun getDisposables(owner: BombFloatView): CompositeDisposable = owner.disposables

        /**
         * Levels 6 and 7 reuse the level 5 SVGA; both names get the lottie/ prefix, and other
         * levels give two nulls.
         */
        @JvmStatic
        private fun getLevelFiles(level: Int): Pair<String?, String?> {
            var jsonFileName: String? = null
            var svgFileName: String? = null
            when (level) {
                1 -> {
                    jsonFileName = "level_1_100.json"
                    svgFileName = "level_1_boom.svga"
                }
                2 -> {
                    jsonFileName = "level_2_100.json"
                    svgFileName = "level_2_boom.svga"
                }
                3 -> {
                    jsonFileName = "level_3_100.json"
                    svgFileName = "level_3_boom.svga"
                }
                4 -> {
                    jsonFileName = "level_4_100.json"
                    svgFileName = "level_4_boom.svga"
                }
                5 -> {
                    jsonFileName = "level_5_100.json"
                    svgFileName = "level_5_boom.svga"
                }
                6 -> {
                    jsonFileName = "level_6_100.json"
                    svgFileName = "level_5_boom.svga"
                }
                7 -> {
                    jsonFileName = "level_7_100.json"
                    svgFileName = "level_5_boom.svga"
                }
                else -> {
                    return Pair(null, null)
                }
            }
            return Pair("lottie/$jsonFileName", "lottie/$svgFileName")
        }

        /**
         * Thresholds are checked in ascending order and the last match wins, so the result is the
         * highest step not above the progress; progress above 1 maps to _100 and a negative value
         * leaves the name empty.
         */
        @JvmStatic
        private fun buildProgressPath(nowProgress: Float, eggLevel: Int): String {
            var bombFileName = ""
            if (nowProgress >= 0) {
                bombFileName = "lottie/level_${eggLevel}_5.json"
            }
            if (nowProgress >= 0.15) {
                bombFileName = "lottie/level_${eggLevel}_15.json"
            }
            if (nowProgress >= 0.25) {
                bombFileName = "lottie/level_${eggLevel}_25.json"
            }
            if (nowProgress >= 0.35) {
                bombFileName = "lottie/level_${eggLevel}_35.json"
            }
            if (nowProgress >= 0.45) {
                bombFileName = "lottie/level_${eggLevel}_45.json"
            }
            if (nowProgress >= 0.6) {
                bombFileName = "lottie/level_${eggLevel}_60.json"
            }
            if (nowProgress >= 0.7) {
                bombFileName = "lottie/level_${eggLevel}_70.json"
            }
            if (nowProgress >= 0.8) {
                bombFileName = "lottie/level_${eggLevel}_80.json"
            }
            if (nowProgress >= 0.9) {
                bombFileName = "lottie/level_${eggLevel}_90.json"
            }
            if (nowProgress >= 1f) {
                bombFileName = "lottie/level_${eggLevel}_100.json"
            }
            return bombFileName
        }

        // 레벨별 진행 상황 계산
        @JvmStatic
        fun getLevelProgress(eggLevel: Int, rocketWater: Double): Float {
            // Fraction of the way from the previous level's threshold to this level's, e.g.
            // L1=100, L2=300, level 2 with water 200 gives (200-100)/200 = 0.5; there is no upper
            // bound.
            var progress: Float
            when (eggLevel) {
                1 -> progress = (rocketWater - EggLevel.L0.expValue).toFloat() / (EggLevel.L1.expValue - EggLevel.L0.expValue).toFloat()
                2 -> progress = (rocketWater - EggLevel.L1.expValue).toFloat() / (EggLevel.L2.expValue - EggLevel.L1.expValue).toFloat()
                3 -> progress = (rocketWater - EggLevel.L2.expValue).toFloat() / (EggLevel.L3.expValue - EggLevel.L2.expValue).toFloat()
                4 -> progress = (rocketWater - EggLevel.L3.expValue).toFloat() / (EggLevel.L4.expValue - EggLevel.L3.expValue).toFloat()
                5 -> progress = (rocketWater - EggLevel.L4.expValue).toFloat() / (EggLevel.L5.expValue - EggLevel.L4.expValue).toFloat()
                6 -> progress = (rocketWater - EggLevel.L5.expValue).toFloat() / (EggLevel.L6.expValue - EggLevel.L5.expValue).toFloat()
                7 -> progress = (rocketWater - EggLevel.L6.expValue).toFloat() / (EggLevel.L7.expValue - EggLevel.L6.expValue).toFloat()
                else -> progress = 0f
            }
            // Negative results clamp to 0, and so does NaN, since NaN > 0 is false.
            return if (progress > 0) progress else 0f
        }
    }

    private fun hasRemainingTime(): Boolean {
        // The model test catches a countdown that is requested but whose timer has not been
        // created.
        return countDownTimer != null || (uiModel?.countDownInSec ?: 0) > 0
    }

    override fun onTick(millisUntilFinished: Long) {

        // Integer division drops the remainder, so 4999 ms shows as 4 seconds.
        val restTime = (millisUntilFinished / 1000).toInt()
        binding.bombCountDownTextView.text = TimeUtils.secToTime(restTime)
    }

    /**
     * Moves both levels up by one and clears the countdown, so updateUi then takes the progress
     * branch with progress 0, showing the new level's _5 animation.
     */
    override fun onFinish() {
        countDownTimer?.cancel()
        countDownTimer = null
        uiModel?.progress = 0f
        uiModel?.let {
            it.isPlayBombSvga = false
            it.bombSvgaLevel = it.bombSvgaLevel + 1
            it.level = it.level + 1
            it.isShowCountDown = false
            it.countDownInSec = 0
            updateUi(it, AvRoomDataManager.get().currentRoomInfo?.isShowEgg ?: false)
        }
    }
}
