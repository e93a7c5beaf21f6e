/*
 * Bottom-aligned dialog that walks a room user through starting an in-room camp PK over three
 * pages on one layout: mode selection, target settings and a rule explanation. Each page is
 * produced by showing or hiding view groups, and each show method stores a page number in
 * PkOptionsViewModel. The back and confirm buttons dispatch on that number, so a page must set it
 * as it is shown. The chosen mode and the coin and time positions also live in the view model; the
 * fragment copies them into views after each change. The create request's outcome comes back
 * through onAsync on audioPkModel, which dismisses the dialog and branches on the result code.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.erban.databinding.DialogAudioRoomPkOptionsBinding
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.room.audio.pk.PkDialogHelper
import com.minevo.mobile.room.audio.pk.state.PkOptionsState
import com.minevo.mobile.room.audio.pk.viewmodel.PkOptionsViewModel
import com.minevo.mobile.room.avroom.other.RoomLauncher
import analytics.EventTracker
import app.storage.KeyValueStore

/**
 * MavericksView lets fragmentViewModel and onAsync bind to this fragment; views are updated
 * straight from click handlers instead of from state renders.
 */
class PkOptionsDialog : BaseDialogFragment(), MavericksView {

    private val binding by viewBinding(DialogAudioRoomPkOptionsBinding::bind)

    private val viewModel: PkOptionsViewModel by fragmentViewModel()

    private fun toggleDontShow() {
        // optionIcon2 acts as the "don't show again" checkbox; its selected state is read only
        // when confirm is pressed on page 0.
        binding.optionIcon2.isSelected = !binding.optionIcon2.isSelected
    }

    private fun showPkInstruction() {
        // INVISIBLE keeps the layout's space while the child dialog sits on top; the "dismiss"
        // result listener in initContentView makes it visible again.
        binding.pkLayout.visibility = View.INVISIBLE
        PkInstructionDialog.newInstance()
            .show(childFragmentManager, "PkInstructionDialog")
    }

    private fun showPkRecord() {
        // Hidden the same way as for the instruction dialog and restored by the same "dismiss"
        // listener.
        binding.pkLayout.visibility = View.INVISIBLE
        PkRecordDialog.newInstance()
            .show(childFragmentManager, "PkRecordDialog")
    }

    // Pages: 0 = rule explanation, 1 = mode selection, 2 = target settings
    private fun onBackClick() {
        // Back runs the flow in reverse: the rule page is reached from the target page, so it
        // returns there, and the first page closes the dialog.
        when (viewModel.currentPage()) {
            0 -> showTargetView()
            1 -> dismiss()
            2 -> showModeSelection()
        }
    }

    private fun onConfirmClick() {
        // Confirm moves forward: page 1 goes to targets, page 2 sends the request or first shows
        // the rules, and page 0 sends it after the rules were read.
        when (viewModel.currentPage()) {
            0 -> {
                // 勾选了“不再提示”时记录标记
                if (binding.optionIcon2.isSelected) {
                    // Once stored, page 2's check passes and later confirms send the request
                    // without showing the rule page.
                    KeyValueStore.putBoolean("pk_explain", true)
                }
                viewModel.openAudioInnerPk()
            }

            1 -> showTargetView()

            2 -> {
                // While the flag is not stored as true, the rule page comes first, with the
                // checkbox and confirm button shown so it can be accepted.
                if (!KeyValueStore.getBoolean("pk_explain")) {
                    showRuleView(true)
                } else {
                    viewModel.openAudioInnerPk()
                }
            }
        }
    }

    private fun onCoinModeClick() {
        selectCoinMode()
    }

    private fun onTimeModeClick() {
        selectTimeMode()
    }

    private fun selectCoinMode() {
        // Coin mode is stored as 2; its marker optionIcon13 and card layer4 are selected while the
        // time-mode views are cleared, so only one card looks chosen.
        binding.optionIcon13.visibility = View.VISIBLE
        binding.optionIcon15.visibility = View.GONE
        binding.layer4.setBackgroundResource(R.drawable.bg_pk_mode_selected)
        binding.layer5.setBackgroundResource(R.drawable.bg_pk_mode_unselected)
        viewModel.setPkMode(2)
    }

    private fun selectTimeMode() {
        // Time mode is stored as 1 and mirrors selectCoinMode with optionIcon15 and layer5.
        binding.optionIcon13.visibility = View.GONE
        binding.optionIcon15.visibility = View.VISIBLE
        binding.layer4.setBackgroundResource(R.drawable.bg_pk_mode_unselected)
        binding.layer5.setBackgroundResource(R.drawable.bg_pk_mode_selected)
        viewModel.setPkMode(1)
    }

    private fun showBackLabel() {
        // drawableText1 is the back button; it reads "back" on pages 0 and 2.
        binding.drawableText1.text = getString(R.string.s_back)
    }

    private fun showCancelLabel() {
        // Page 1 shows "cancel" because back there dismisses the dialog.
        binding.drawableText1.text = getString(R.string.s_1500_cancel)
    }

    private fun onCoinIncrease() {
        // Changing the coin target also switches to coin mode. For example, with mode 1 a tap
        // advances the position, refreshes textView7 and sets mode 2; the check skips redoing the
        // views when mode is already 2.
        viewModel.nextCoinPosition()
        binding.textView7.text = viewModel.getCoinPositionLabel()
        if (viewModel.getPkMode() != 2) {
            selectCoinMode()
        }
    }

    private fun onCoinDecrease() {
        // Same as onCoinIncrease but steps the coin position back.
        viewModel.previousCoinPosition()
        binding.textView7.text = viewModel.getCoinPositionLabel()
        if (viewModel.getPkMode() != 2) {
            selectCoinMode()
        }
    }

    private fun showModeSelection() {
        // The flag lives in the view model, so going back and forth between pages logs this event
        // at most once per view model.
        if (!viewModel.isModeEnterTracked()) {
            EventTracker.logEvent("pk_mode_enter_1570")
            viewModel.setModeEnterTracked(true)
        }

        // Groups 1 and 2 make up the mode page; the rule group (3) and target group (4) are
        // hidden.
        binding.optionGroup2.visibility = View.VISIBLE
        binding.optionGroup1.visibility = View.VISIBLE

        binding.optionGroup4.visibility = View.GONE
        binding.optionGroup3.visibility = View.GONE

        // Both mode markers are hidden here; showTargetView restores them from the stored mode.
        binding.optionIcon15.visibility = View.GONE
        binding.optionIcon13.visibility = View.GONE
        binding.drawableText2.visibility = View.VISIBLE

        // Must run before any tap so back and confirm treat this as page 1.
        viewModel.setPage(1)

        showCancelLabel()

        binding.textView5.text = getString(R.string.s_1570_pk_choose_pk_mode)

        // Each setFontSize applies to the text appended just before it, in sp because the second
        // argument is true.
        binding.textView3.text = SpanUtils()
            .append(getString(R.string.s_1570_pk_internal_camps_pk))
            .setFontSize(14, true).appendLine()
            .append(getString(R.string.s_1570_pk_both_homeowners_and_admins_can_initiate))
            .setFontSize(11, true)
            .create()
    }


    /**
     * theFirstTime shows the checkbox, its label textView2 and the confirm button; when false the
     * page offers only back.
     */
    private fun showRuleView(theFirstTime: Boolean) {
        binding.optionGroup2.visibility = View.GONE
        binding.optionGroup1.visibility = View.GONE
        binding.optionGroup4.visibility = View.GONE
        binding.optionIcon15.visibility = View.GONE
        binding.optionIcon13.visibility = View.GONE
        binding.optionGroup3.visibility = View.VISIBLE
        binding.textView2.visibility = if (theFirstTime) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.optionIcon2.visibility = if (theFirstTime) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.drawableText2.visibility = if (theFirstTime) {
            View.VISIBLE
        } else {
            View.GONE
        }

        showBackLabel()

        // Page 0 makes confirm store the checkbox choice and send the request.
        viewModel.setPage(0)

        // Three sections, each a 14sp color_B15FFF heading over an 11sp white body, separated by
        // blank lines.
        binding.textView4.text = SpanUtils()
            .append(getString(R.string.s_1570_pk_initiate_pk_confirmation))
            .setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.color_B15FFF))
            .appendLine()

            .append(getString(R.string.s_1570_pk_after_internal_camps_pk_is_initiated))
            .setFontSize(11, true).setForegroundColor(ColorUtils.getColor(R.color.white))
            .appendLine().appendLine()

            .append(getString(R.string.s_1570_pk__mic_mode_returns_to_free_mode))
            .setFontSize(14, true).setForegroundColor(ColorUtils.getColor(R.color.color_B15FFF))
            .appendLine()

            .append(getString(R.string.s_1570_pk_in_order_to_allow_everyone_to_participate_in_pk_to_a_greater_extent))
            .setFontSize(11, true).setForegroundColor(ColorUtils.getColor(R.color.white))
            .appendLine().appendLine()

            .append(getString(R.string.s_1570_pk__empty_the_mic_seats)).setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_B15FFF))
            .appendLine()

            .append(getString(R.string.s_1570_pk_in_order_to_allow_everyone_to_freely_choose_the_camp))
            .setFontSize(11, true).setForegroundColor(ColorUtils.getColor(R.color.white))
            .appendLine()
            .create()
        // LinkMovementMethod makes clickable spans in textView4 respond to taps.
        binding.textView4.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showTargetView() {
        // Logged once per view model, like the mode-page event.
        if (!viewModel.isTargetEnterTracked()) {
            EventTracker.logEvent("pk_target_enter_1570")
            viewModel.setTargetEnterTracked(true)
        }

        // Groups 2 and 4 make up the target page.
        binding.optionGroup2.visibility = View.VISIBLE
        binding.optionGroup1.visibility = View.GONE

        binding.optionGroup4.visibility = View.VISIBLE
        binding.optionGroup3.visibility = View.GONE

        binding.drawableText2.visibility = View.VISIBLE

        // Markers and card backgrounds come from the stored mode, so returning from another page
        // shows the earlier choice; a mode other than 1 or 2 leaves both unselected.
        binding.optionIcon13.visibility =
            if (viewModel.getPkMode() == 2) View.VISIBLE else View.GONE
        binding.optionIcon15.visibility =
            if (viewModel.getPkMode() == 1) View.VISIBLE else View.GONE

        viewModel.setPage(2)

        showBackLabel()

        // Labels are read from the view model, so positions set before leaving the page are shown
        // again.
        binding.textView7.text = viewModel.getCoinPositionLabel()
        binding.textView9.text = viewModel.getTimePositionLabel()


        binding.textView5.text = SpanUtils()
            .append(getString(R.string.s_1570_pk_internal_camps_pk)).setFontSize(11, true).appendLine()
            .append(getString(R.string.s_1570_pk_set_the_goal_of_pk)).setFontSize(14, true)
            .create()

        binding.textView6.text = SpanUtils()
            .append(getString(R.string.s_1570_pk_target_support))
            .setFontSize(14, true).appendLine()
            .append(getString(R.string.s_1570_pk_according_to_the_set_target_support))
            .setFontSize(10, true)
            .create()

        // ScrollingMovementMethod lets textView6 scroll text that does not fit in the view.
        binding.textView6.movementMethod = ScrollingMovementMethod.getInstance()

        binding.textView8.text = SpanUtils()
            .append(getString(R.string.s_1570_pk_limited_time)).setFontSize(14, true).appendLine()
            .append(getString(R.string.s_1570_pk_within_a_limited_time)).setFontSize(10, true)
            .create()

        // Same scrolling behaviour for the time description.
        binding.textView8.movementMethod = ScrollingMovementMethod.getInstance()

        binding.layer4.setBackgroundResource(
            if (viewModel.getPkMode() == 2) R.drawable.bg_pk_mode_selected else R.drawable.bg_pk_mode_unselected
        )
        binding.layer5.setBackgroundResource(
            if (viewModel.getPkMode() == 1) R.drawable.bg_pk_mode_selected else R.drawable.bg_pk_mode_unselected
        )
    }

    private fun onTimeIncrease() {
        // Changing the time target also switches to time mode (1) if it is not already selected.
        viewModel.nextTimePosition()
        binding.textView9.text = viewModel.getTimePositionLabel()
        if (viewModel.getPkMode() != 1) {
            selectTimeMode()
        }
    }

    private fun onTimeDecrease() {
        // Same as onTimeIncrease but steps the time position back.
        viewModel.previousTimePosition()
        binding.textView9.text = viewModel.getTimePositionLabel()
        if (viewModel.getPkMode() != 1) {
            selectTimeMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only textView4's LinkMovementMethod is cleared here; textView6 and textView8 keep their
        // scrolling methods.
        binding.textView4.movementMethod = null
    }

    override fun initData() {
        // The first page is drawn and the page set to 1 before listeners are bound and the result
        // is observed.
        showModeSelection()
        bindClickListeners()

        // Observe audioPkModel for API results
        viewModel.onAsync(
            PkOptionsState::audioPkModel,
            onFail = { throwable ->
                throwable.message?.let { ToastUtils.showShort(it) }
            },
            onSuccess = { result: ServiceResult<Unit> ->
                dismiss()
                when (result.code) {
                    // For every code the dialog has already been dismissed; 200 only logs success,
                    // and codes not listed here just close the dialog.
                    200 -> EventTracker.logEvent("pk_create_succeed_1570")
                    // Follow-up dialogs use parentFragmentManager because this dialog has just
                    // been dismissed.
                    10630 -> PkDialogHelper.showNoticeDialog(parentFragmentManager)
                    10631 -> ToastUtils.showShort(result.message)
                    10632 -> {
                        // The message holds the room id and the prompt text, separated by a comma
                        val message = result.message
                        // Example: "12345,Room A" gives id "12345" and nick "Room A"; a message
                        // without a comma shows nothing.
                        if (message.contains(",")) {
                            val list = message.split(",")
                            if (list.size < 2) return@onAsync
                            val id = list[0]
                            val nick = list[1]
                            // Confirming the dialog parses the id as a Long and enters that room.
                            PkDialogHelper.showGoToRoomDialog(parentFragmentManager, nick) {
                                RoomLauncher.enterRoom(appContext, id.toLong(), 3)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun bindClickListeners() {
        binding.optionIcon8.setOnClickListener { showPkInstruction() }
        binding.optionIcon9.setOnClickListener { showPkRecord() }
        binding.drawableText1.setOnClickListener { onBackClick() }
        binding.drawableText2.setOnClickListener { onConfirmClick() }
        binding.layer4.setOnClickListener { onCoinModeClick() }
        binding.layer5.setOnClickListener { onTimeModeClick() }
        binding.optionIcon6.setOnClickListener { onCoinIncrease() }
        binding.optionIcon7.setOnClickListener { onCoinDecrease() }
        binding.optionIcon10.setOnClickListener { onTimeIncrease() }
        binding.optionIcon11.setOnClickListener { onTimeDecrease() }
        binding.optionIcon2.setOnClickListener { toggleDontShow() }
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // The listener is tied to viewLifecycleOwner, so it stops with the view; a child setting
        // "dismiss" brings back the layout hidden by showPkInstruction or showPkRecord.
        childFragmentManager.setFragmentResultListener(
            "dismiss",
            viewLifecycleOwner
        ) { requestKey, _ ->
            when (requestKey) {
                "dismiss" -> {
                    binding.pkLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun handleArguments(arguments: Bundle?) {
        // The arguments bundle is not read; this only gives the dialog dark navigation-bar icons.
        ImmersionBar.with(this, false).run {
            navigationBarDarkIcon(true)
            init()
        }
    }

    /**
     * Empty because state is never rendered through invalidate.
     */
    override fun invalidate() {
    }


    companion object Factory {
        @JvmStatic
        fun create(): PkOptionsDialog = PkOptionsDialog().apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                408f,
                Resources.getSystem().displayMetrics
            ).toInt()
            dimAmount = 0f
        }

    }

    /**
     * Must match DialogAudioRoomPkOptionsBinding, which binds this layout's views.
     */
    override val layoutId: Int
        get() = R.layout.dialog_audio_room_pk_options
}
