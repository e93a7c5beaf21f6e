/*
 * Shows a daily check-in grid built from a preloaded model and lets the user claim today's silver
 * coin reward. onCreate only inflates and sets the binding. onStart wires the button, the visible
 * day count and the grid, with one item per day, each time the dialog starts. A button press
 * requests the reward, dismisses this dialog and opens a reward dialog when the response succeeds
 * with data. The request's subscription is held until the window detaches.
 */
package com.minevo.mobile.ui.dialog.dailycheckin

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelridor.erban.databinding.DialogDailyCheckInListBinding
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import dialog.BaseDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DailyCheckInListDialog(
    context: Context,
    private val preloadModel: DailyCheckInModel
) : BaseDialog(context) {

    private var _binding: DialogDailyCheckInListBinding? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var dailyCheckInListAdapter: DailyCheckInAdapter
    /**
     * Holds the reward request subscription so it can be dropped when the window detaches.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogDailyCheckInListBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        setCanceledOnTouchOutside(true)

        // A new adapter is created on every start, replacing the one from any earlier start.
        dailyCheckInListAdapter = DailyCheckInAdapter()

        binding.checkInButton.setOnClickListener { dailyCheckInButtonPressed() }

        // Disabled once today's check-in is done, so a second claim can't be sent from this
        // dialog.
        binding.checkInButton.isEnabled = preloadModel.isCheckedInToday().not()

        with(binding.checkInRecyclerView) {
            adapter = dailyCheckInListAdapter

            addItemDecoration(
                SpaceItemDecoration(4, Dimens.marginMedium, true)
            )
        }

        binding.checkedInDaysTextView.apply {
            // The if both fills in the text and yields the visibility, so the text is only set
            // when the count is shown.
            visibility = if (preloadModel.shouldShowCheckedInDays()) {
                text = this@DailyCheckInListDialog.context.getString(
                    R.string.s_1230_you_have_checked_in_for_,
                    "${preloadModel.checkedInDays()}"
                )

                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Days are 1-based: a totalDays of 7 gives 1..7, and 0 or less gives an empty range and an
        // empty grid.
        val dailyCheckInDays = 1..preloadModel.totalDays()

        // signMissions is read at day - 1, so it needs at least totalDays entries or the mapping
        // throws.
        val list = dailyCheckInDays.map { day ->
            DailyCheckInItem.create(
                day,
                preloadModel.checkedInDays(),
                preloadModel.isCheckedInToday(),
                preloadModel.signMissions()[day - 1]
            )
        }

        dailyCheckInListAdapter.setItems(list)
    }

    private fun dailyCheckInButtonPressed() {
        AnalyticsTracker.logEvent("click_check-in")

        // Any response that reaches onNext dismisses this dialog, whether or not it succeeded;
        // stream errors only log.
        UserService.instance
            .receiveSilverCoin(0)
            .observeOnMainThread(
                onNext = {
                    dismiss()

                    if (it.isSuccess && null != it.data) {
                        // The reward is shown in a new dialog built with this dialog's context
                        // after this one is dismissed.
                        val reward = SilverCoinReward.from(it.data!!)

                        SilverCoinRewardDialog(reward, context).show()
                    } else {
                        LogUtils2.e(it.message)
                    }
                },
                onError = { LogUtils2.e(it.localizedMessage) }
            )
            .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, not dispose, leaves the container usable for later subscriptions.
        disposables.clear()
    }

}
