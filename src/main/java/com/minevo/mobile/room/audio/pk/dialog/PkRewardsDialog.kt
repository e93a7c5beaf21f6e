/*
 * Shows PK rewards one at a time in a full-width, undimmed dialog, with the rewards read lazily
 * from the arguments bundle filled by newInstance. The get button steps through the list and
 * dismisses the dialog after the last reward. As a DialogInterceptor it is shown by a DialogChain
 * and, once dismissed, calls the chain's process so the next dialog can run.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogPkRewardsBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.PkRewardModel
import com.pelridor.xchat_core.bean.RewardVo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import formatter.DistanceFormatter

/**
 * @des: pk奖励
 */
class PkRewardsDialog : BaseDialogFragment(), DialogInterceptor {

    /**
     * Position in rewardList of the reward on screen; it starts at 0 and only the get button moves
     * it forward.
     */
    private var currentIndex: Int = 0

    private val binding by viewBinding(DialogPkRewardsBinding::bind)

    /**
     * A missing argument or a value that is not a list gives an empty list.
     */
    private val rewardList by lazy { arguments?.get("rewardList") as? List<PkRewardModel> ?: emptyList() }

    public companion object {
        @JvmStatic
        fun newInstance(
            rewardModels: List<PkRewardModel>
        ): PkRewardsDialog {
            return PkRewardsDialog().apply {
                arguments = bundleOf("rewardList" to rewardModels)
                dimAmount = 0F
                width = ScreenUtils.getAppScreenWidth()
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.dialog_pk_rewards
    }

    /**
     * Dismisses only when the dialog is attached and visible.
     */
    override fun clear() {
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun initData() {

        binding.getButton.setOnClickListener {
            // With 3 rewards, clicks at index 0 and 1 advance, and the click at index 2 dismisses.
            // An empty list dismisses on the first click.
            if (currentIndex == rewardList.size - 1 || rewardList.isEmpty()) {
                dismiss()
                return@setOnClickListener
            }
            currentIndex++
            showCurrentReward()
        }
    }

    override fun handleArguments(bundle: Bundle?) {

    }

    override fun initContentView(
        savedInstanceState: Bundle?,
        contentView: View
    ) {

        if (rewardList.isNotEmpty()) {
            showCurrentReward()
        }
    }

    private fun showCurrentReward() {

        // getOrNull leaves the views unchanged when the index is out of range.
        rewardList.getOrNull(currentIndex)?.let {

            binding.rewardExplainText.text = buildExplainText(it)

            // The second slot is hidden unless there are at least two entries. Any entries after
            // the second are never shown.
            val hasTwoData = it.rewardVos.size > 1
            binding.llRewardTheSecond.isVisible = hasTwoData

            // Requires at least one entry in rewardVos; an empty list throws here.
            val rewardVo1 = it.rewardVos[0]
            binding.ivRewardImage1.loadPicture(
                appContext,
                rewardVo1.picUrl,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT
            )
            binding.rewardText1.text = buildRewardText(rewardVo1)

            if (hasTwoData) {
                val rewardVo2 = it.rewardVos[1]
                binding.ivRewardImage2.loadPicture(
                    appContext,
                    rewardVo2.picUrl,
                    SIZE_MEDIUM_HEAD_PORTRAIT,
                    SIZE_MEDIUM_HEAD_PORTRAIT
                )
                binding.rewardText2.text = buildRewardText(rewardVo2)
            }

        }
    }

    /**
     * Headwear shows its days, coins show a formatted count, and gifts show a raw count. Any other
     * type gives empty text.
     */
    private fun buildRewardText(it: RewardVo) = when (it.type) {
        "header" -> getString(R.string.s_1570_pk_headwear, it.days.toString())
        "gold" -> {
            getString(R.string.s_1570_pk_coins, DistanceFormatter.format(it.count))
        }

        "gift" -> {
            getString(R.string.s_1570_pk_gift, it.count.toString())
        }

        else -> ""
    }

    /**
     * Roles 1 and 4 fill in the room number, the exceeded gold and the reward level. Roles 2 and 3
     * fill in only the room number. Any other role gives empty text.
     */
    private fun buildExplainText(it: PkRewardModel) = when (it.rewardRoles) {
        1 -> getString(
            R.string.s_1570_pk_reward_explain_1,
            it.roomErbanNo.toString(),
            it.exceedGold.toString(),
            it.rewardLevel.toString()
        )

        2 -> getString(R.string.s_1570_pk_reward_explain_2, it.roomErbanNo.toString())

        3 -> getString(R.string.s_1570_pk_reward_explain_3, it.roomErbanNo.toString())

        4 -> getString(
            R.string.s_1570_pk_reward_explain_4,
            it.roomErbanNo.toString(),
            it.exceedGold.toString(),
            it.rewardLevel.toString()
        )

        else -> ""
    }

    private var chain: DialogChain? = null

    /**
     * The chain is stored before showing so that onDismiss can resume it. If the chain has no
     * fragment, nothing is shown and the chain does not advance.
     */
    override fun intercept(chain: DialogChain) {
        this.chain = chain
        chain.fragment?.childFragmentManager?.let { show(it, "PkRewardsDialog") }
    }

    override fun onDestroy() {
        super.onDestroy()
        chain = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // process runs once, and the reference is then cleared so that a later dismiss cannot
        // advance the chain again.
        chain?.process()
        chain = null
    }
}
