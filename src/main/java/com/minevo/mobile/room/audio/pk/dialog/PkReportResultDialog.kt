/*
 * Shows a full-screen result dialog for an audio PK round and acts as one step of a dialog chain.
 * newInstance stores the AudioPkModel in the arguments. initContentView sets up four two-column
 * grids. initData then reads the model back, fills the title, duration, contribution grids and
 * supporter grids, sizes the two value bars and starts a ten-second auto-close. intercept records
 * the chain and shows the dialog, and onDismiss passes control to that chain once, so any
 * dismissal advances the chain.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pk.model.PkContributionResultModel
import app.pk.model.PkResultSupportersModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogPkReportResultBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_core.bean.AudioPkUser
import com.pelridor.xchat_core.bean.Support
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.base.simple.withAsyncModels
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import formatter.DistanceFormatter

/**
 * Implements DialogInterceptor so a DialogChain can show it in turn; the chain reference is the
 * only state shared by intercept, onDismiss and onDestroy.
 */
class PkReportResultDialog : BaseDialogFragment(), DialogInterceptor {

    companion object {

        @JvmStatic
        fun newInstance(audioPkModel: AudioPkModel?): PkReportResultDialog {
            val instance = PkReportResultDialog()
            // The width is set to the app screen width before showing, so the dialog spans the
            // screen.
            instance.width = ScreenUtils.getAppScreenWidth()
            // Stored under the key audioPkModel, which the lazy audioPkModel property reads back;
            // a null model is stored as is.
            instance.arguments = bundleOf("audioPkModel" to audioPkModel)
            return instance
        }
    }

    private val binding by viewBinding(DialogPkReportResultBinding::bind)
    /**
     * One decoration instance is shared by both contribution grids, with span count 2 and a 10dp
     * spacing converted to pixels using the system display metrics.
     */
    private val gridSpacing = GridSpacingItemDecoration(
        2,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
        false
    )
    /**
     * The safe cast yields null when arguments are missing or hold another type; initData then
     * leaves the views unfilled but still starts the countdown.
     */
    private val audioPkModel by lazy {
        arguments?.get("audioPkModel") as? AudioPkModel
    }
    /**
     * Set by intercept, and cleared after the chain is advanced in onDismiss or when the fragment
     * is destroyed.
     */
    private var dialogChain: DialogChain? = null

    override val layoutId: Int get() {
        return R.layout.dialog_pk_report_result
    }

    override fun clear() {
        // Dismisses only when the fragment is attached and visible, so calling clear on a dialog
        // that was never shown or is hidden does nothing.
        val isAdded = isAdded
        val isVisible = isVisible
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupContributionGrid(binding.leftRv)
        setupContributionGrid(binding.rightRv)
        setupSupporterGrid(binding.leftSelfRv)
        setupSupporterGrid(binding.rightSelfRv)

        binding.mvpBg.setOnClickListener { dismiss() }
    }

    override fun intercept(chain: DialogChain) {
        dialogChain = chain
        // If the chain has no fragment, nothing is shown and this dialog does not advance the
        // chain.
        chain.fragment?.childFragmentManager?.run {
            this@PkReportResultDialog.show(this, "PkReportResultDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogChain = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Advances the chain and then drops it, so a later dismiss callback cannot process the
        // same chain twice.
        dialogChain?.process()
        dialogChain = null
    }


    override fun initData() {
        // Only winCamp 1 counts as a red win; every other value, including 2, takes the blue
        // branch in all the choices below.
        audioPkModel?.let { audioPkModel ->
            val isRedWin = audioPkModel.winCamp == 1
            binding.tvTitle.text = getString(
                if (audioPkModel.isReward()) {
                    R.string.s_1570_pk_the_total_support_value_of_both_parties_in_this_pk_
                } else {
                    R.string.empty_s_1570_pk_the_total_support_value_of_both_parties_in_this_pk_1
                }
            )

            binding.mvpAvatar.loadPicture(
                appContext, audioPkModel.pkHost.avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT
            )
            binding.medly.setImageResource(
                if (isRedWin) R.drawable.ic_pk_result_win else R.drawable.ic_pk_result_lose
            )

            binding.leftSelfImg.setImageResource(
                if (isRedWin) R.drawable.ic_pk_result_win else R.drawable.ic_pk_result_lose
            )

            // getTimeSpan with unit 1000 gives the gap between end and start in whole seconds; 125
            // s becomes minutes 2 and leftSeconds 5, shown as 02:05.
            val difference = TimeUtils.getTimeSpan(
                audioPkModel.endTime,
                audioPkModel.startTime, 1000
            )
            val minutes = difference / 60
            val leftSeconds = difference % 60
            binding.tvMvpName.text = String.format(Locale.US, "%02d:%02d", minutes, leftSeconds)


            // Each side is capped at four here and padded to four in setContributionListData, so
            // both contribution grids always show exactly four cells.
            setContributionListData(
                audioPkModel.getRedContributionList().take(4),
                audioPkModel.getBlueContributionList().take(4),
                audioPkModel.winCamp
            )
            setSupportersListData(
                audioPkModel.getRedSupportersList(), audioPkModel.getBlueSupportersList()
            )
            updateBars(
                isRedWin,
                blueTotalValue = audioPkModel.getBlueTotalValue(),
                redTotalValue = audioPkModel.getRedTotalValue()
            )
        }
        // Runs outside the let, so the dialog closes by itself even without a model.
        countDown()
    }

    /**
     * 设置贡献
     */
    private fun setupContributionGrid(erv: EpoxyRecyclerView) {
        erv.layoutManager = GridLayoutManager(appContext, 2)
        erv.addItemDecoration(gridSpacing)
    }

    /**
     * 设置支持者列表
     */
    private fun setupSupporterGrid(erv: EpoxyRecyclerView) {
        val layoutManager = GridLayoutManager(appContext, 2)
        erv.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Every item gets a 10dp top offset; only adapter position 1, the second cell of
                // the first row, also gets a 10dp right offset, and an unbound view reporting
                // NO_POSITION gets only the top one.
                val itemPosition = parent.getChildAdapterPosition(view)
                outRect.top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).toInt()
                if (itemPosition == 1) {
                    outRect.right = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
        })
        erv.layoutManager = layoutManager
    }

    /**
     * 10s后自动关闭
     */
    private fun countDown() {
        var countDownTime = 10
        // Launched in the fragment's lifecycleScope, so it is cancelled with the fragment. The
        // label counts from 10 s down to 1 s, one step per second; after the tenth delay the
        // counter reaches 0 and dismiss runs, which also advances the dialog chain.
        lifecycleScope.launch {
            while (countDownTime > 0) {
                binding.tvRightPk.text = "${countDownTime} s"
                countDownTime--
                delay(1000)
                if (countDownTime == 0) {
                    dismiss()
                }
            }
        }
    }


    /**
     * @param winCamp 1:红队胜利 2:蓝队胜利
     */
    private fun setContributionListData(
        redContributionList: List<AudioPkUser>,
        blueContributionList: List<AudioPkUser>,
        winCamp: Int
    ) {
        // Pads a short list with placeholders: two contributors become those two plus two
        // placeholders, while lists of four or more pass through unchanged.
        val redList =
            if (redContributionList.size < 4) {
                redContributionList + List(4 - redContributionList.size) {
                    AudioPkUser.createPlaceholderData()
                }
            } else {
                redContributionList
            }

        // Each model id comes from the user's hashCode, and the red grid's win flag is true only
        // when winCamp is 1.
        binding.leftRv.withAsyncModels {
            redList.forEach { user ->
                add(
                    PkContributionResultModel()
                        .id(user.hashCode())
                        .setAudioUser(user)
                        .setWin(winCamp == 1)
                )
            }
        }

        val blueList =
            if (blueContributionList.size < 4) {
                blueContributionList + List(4 - blueContributionList.size) {
                    AudioPkUser.createPlaceholderData()
                }
            } else {
                blueContributionList
            }

        binding.rightRv.withAsyncModels {
            blueList.forEach { user ->
                add(
                    PkContributionResultModel()
                        .id(user.hashCode())
                        .setAudioUser(user)
                        .setWin(winCamp == 2)
                )
            }
        }
    }

    private fun updateBars(isRedWin: Boolean, blueTotalValue: Double, redTotalValue: Double) {
        // Clones the current constraints, pins the winner's value label 32dp below the host text
        // and applies the result; the loser's label keeps its layout constraints.
        val set = ConstraintSet()
        set.clone(binding.container)
        set.connect(
            if (isRedWin) R.id.red_value else R.id.blue_value,
            ConstraintSet.TOP,
            R.id.tv_pk_host_text,
            ConstraintSet.BOTTOM,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
        )
        set.applyTo(binding.container)

        // bottomW serves as the red bar and topW as the blue bar here and in both update methods.
        val redLp = binding.bottomW.layoutParams as ConstraintLayout.LayoutParams
        val blueLp = binding.topW.layoutParams as ConstraintLayout.LayoutParams

        // The winner's bar gets height 0, which in ConstraintLayout means it fills its
        // constraints, so its real height is known only after layout.
        if (isRedWin) {
            redLp.height = 0
        } else {
            blueLp.height = 0
        }
        binding.bottomW.layoutParams = redLp
        binding.topW.layoutParams = blueLp

        // post waits for that layout pass, so the loser's bar can be scaled against the winner's
        // measured height.
        if (isRedWin) {
            binding.bottomW.post {
                updateBlueBar(blueTotalValue, redTotalValue, blueLp)
            }
        } else {
            binding.topW.post {
                updateRedBar(redTotalValue, blueTotalValue, redLp)
            }
        }

        // Both scores are formatted the same way and are set before the posted bar resize runs.
        binding.tvLeftScore.text = DistanceFormatter.format(redTotalValue)
        binding.tvRightScore.text = DistanceFormatter.format(blueTotalValue)
    }

    private fun updateRedBar(
        value: Double, total: Double, redLp: ConstraintLayout.LayoutParams
    ) {
        // Scales red against the total by topW's measured height: red 300 and blue 1200 with topW
        // at 400px give 100px. A zero result, or 0.0/0.0, which is NaN and becomes 0, falls back
        // to 20px.
        var height = (value / total * binding.topW.height).toInt()
        if (height <= 0) {
            height = 20
        }

        redLp.height = height
        binding.bottomW.layoutParams = redLp
    }


    private fun updateBlueBar(
        value: Double, total: Double, blueLp: ConstraintLayout.LayoutParams
    ) {
        // Mirrors updateRedBar: blue 300 against red 1200 with bottomW at 400px gives 100px, with
        // the same 20px floor.
        var height = (value / total * binding.bottomW.height).toInt()
        if (height <= 0) {
            height = 20
        }

        blueLp.height = height
        binding.topW.layoutParams = blueLp
    }


    /**
     * 支持者列表
     */
    private fun setSupportersListData(
        redSupportersList: List<Support>, blueSupportersList: List<Support>
    ) {
        // Pads each side to at least three cells with placeholders built with argument 1; unlike
        // the contribution lists, longer lists are not cut.
        val redList =
            if (redSupportersList.size < 3) {
                redSupportersList + List(3 - redSupportersList.size) {
                    Support.createPlaceholderData(1)
                }
            } else {
                redSupportersList
            }

        binding.leftSelfRv.withAsyncModels {
            redList.forEach { supporter ->
                add(
                    PkResultSupportersModel()
                        .id(supporter.hashCode())
                        .setSupporter(supporter)
                )
            }
        }

        val blueList =
            if (blueSupportersList.size < 3) {
                blueSupportersList + List(3 - blueSupportersList.size) {
                    Support.createPlaceholderData(1)
                }
            } else {
                blueSupportersList
            }

        binding.rightSelfRv.withAsyncModels {
            blueList.forEach { supporter ->
                add(
                    PkResultSupportersModel()
                        .id(supporter.hashCode())
                        .setSupporter(supporter)
                )
            }
        }
    }

}
