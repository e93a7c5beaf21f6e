/*
 * A scaled dialog that lists each day of a check-in cycle and lets the user claim today's reward.
 * onStart builds the adapter, enables the button only while today is unsigned, shows the streak
 * tip, and maps day numbers to item models. Pressing the button logs an event and requests the
 * silver coin reward. On a response with success and data, it opens the completed dialog;
 * otherwise it shows a toast. The request subscription lives in disposables, which are cleared
 * when the window detaches.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.ScaleDialog
import app.storage.ToastUtils2
import analytics.EventTracker
import com.pelridor.erban.databinding.DialogDailyCheckInListBinding
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo

class DailyCheckInListDialog(
    context: Context,
    private val preloadModel: DailyCheckInListPreloadModel,
) : ScaleDialog(context) {

    private var binding: DialogDailyCheckInListBinding? = null
    /**
     * This is recreated on every onStart, so the rows are rebuilt each time the dialog is shown.
     */
    private lateinit var dailyCheckInListAdapter: DailyCheckInListAdapter

    private fun getBinding(): DialogDailyCheckInListBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDailyCheckInListBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root!!)
    }

    private fun dailyCheckInButtonPressed() {
        EventTracker.logEventWithParams("click_check-in")
        // The subscription goes into this dialog's CompositeDisposable, so closing this
        // dialog cancels the request.
        UserService.instance
            .receiveSilverCoin(0)
            .observeOnMainThread({ response ->
                dismiss()

                // The dialog is already dismissed here in both branches; only a success flag with
                // non-null data opens the completed dialog, and any other response toasts the
                // server message.
                if (response.isSuccess && response.data != null) {
                    val preloadModel = DailyCheckInCompletedPreloadModel.fromResponse(response.data!!)
                    DailyCheckInCompletedDialog(preloadModel, context).show()
                } else {
                    ToastUtils2.show(response.message)
                }
            }, {
                // The error path shows the exception's localized message and leaves this dialog
                // open, unlike the response path.
                ToastUtils2.show(it.localizedMessage)
            })
            .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes any pending request but keeps the composite usable, so a later show can
        // add new subscriptions.
        disposables.clear()
    }

    private fun onDailyCheckInClick(view: View) {
        dailyCheckInButtonPressed()
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)

        dailyCheckInListAdapter = DailyCheckInListAdapter()
        getBinding().dailyCheckInButton.setOnClickListener(::onDailyCheckInClick)
        // When today is already signed, the button is disabled, which blocks a second claim
        // request.
        getBinding().dailyCheckInButton.isEnabled = !preloadModel.todaySignStatus

        getBinding().recyclerView.run {
            adapter = this@DailyCheckInListDialog.dailyCheckInListAdapter
        }
        getBinding().recyclerView.addItemDecoration(
            DailyCheckInItemDecoration(
                4,
                Dimens.marginMedium,
                true,
            )
        )
        // The tip text is filled only in the visible branch; for example, currentSignDay 3 is
        // formatted as "3".
        getBinding().continueTipsTextView.visibility =
            if (preloadModel.isContinueDailyCheckIn) {
                getBinding().continueTipsTextView.text = context.getString(
                    R.string.s_1230_you_have_checked_in_for_,
                    "" + preloadModel.currentSignDay
                )
                View.VISIBLE
            } else {
                View.GONE
            }
        // Day n reads signMissions[n - 1], so a total of 7 needs at least 7 missions or indexing
        // throws; a total of zero or less gives an empty list.
        dailyCheckInListAdapter.setItems((1..preloadModel.totalSignDayNum).map {
            DailyCheckInListItemUIModel.fromMission(
                it,
                preloadModel.currentSignDay,
                preloadModel.todaySignStatus,
                preloadModel.signMissions[it - 1]
            )
        })
    }
}
