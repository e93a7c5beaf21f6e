/*
 * Shows the turntable panel: the LuckyPanView, the people count, the pond and a start or join
 * button are filled from the details handed in, and button taps go to _delegate. setDetails must
 * run before the view is built, because afterViewCreated calls initiate, which reads details.
 * applyDetails later finds the participant whose uid matches and spins the wheel to that index.
 * When the wheel reports onSpinFinished, the dialog forwards the latest details, removes that
 * participant from the shared participate list, redraws, and resumes idle spinning after a delay.
 * Pending delayed callbacks are cleared on dismiss and when the view is destroyed.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogTurntableInfoBinding
import com.pelridor.xchat_core.bean.TurntableDetails
import com.pelridor.xchat_core.bean.TurntableUserInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.room.avroom.widget.turntable.LuckyPanView
import com.minevo.mobile.utils.weak

class TurntableInfoDialog : BaseStatusDialogFragment(), LuckyPanView.SpinListener {

    /**
     * Held by reference, so the caller's participate list is sorted in initiate and shrunk in
     * onSpinFinished.
     */
    private var details: TurntableDetails? = null
    /**
     * Set only by applyDetails and only passed on to the delegate in onSpinFinished, so it is null
     * if no result has arrived.
     */
    private var latestDetails: TurntableDetails? = null

    /**
     * Participant matched in applyDetails; onSpinFinished removes it from the list.
     */
    private var myUserInfo: TurntableUserInfo? = null

    /**
     * True only for the initiator when more than one player has joined; onStartClick requests a
     * start only when it is set.
     */
    private var canStart = false
    /**
     * True when a non-initiator already appears in participate; blocks a second join request.
     */
    private var joined = false

    var _delegate by weak<TurntableInfoListenerDelegate>()

    private val _binding by viewBinding(DialogTurntableInfoBinding::bind)

    /**
     * Created without locking, so it should be used only from the main thread.
     */
    private val delayHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    override fun getLayoutId() = R.layout.dialog_turntable_info

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is the screen width minus 24dp; height follows the content.
            it.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun afterViewCreated() {
        // ivMin closes, ivRule shows the rules, ivTOp starts or joins, and ivClose requests info;
        // initiate then draws whatever setDetails stored.
        _binding.ivMin.setOnClickListener(::onCloseClick)
        _binding.ivRule.setOnClickListener(::onRuleClick)
        _binding.ivTOp.setOnClickListener(::onStartClick)
        _binding.ivClose.setOnClickListener(::onInfoClick)
        _binding.luckyView.setLuckyPanViewListener(this)
        initiate()
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanUserInfoDialog
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return false
    }

    /**
     * The delegate hears of the close only when details exist; the dialog is dismissed either way.
     */
    private fun onCloseClick(view: View) {
        if (details != null) {
            _delegate?.onCloseRequested()
        }
        dismiss()
    }

    private fun onRuleClick(view: View) {
        _delegate?.onRuleRequested()
    }

    /**
     * The initiator can only start, and only when canStart is set; anyone else can only join,
     * once, staking the gold from details. Nothing happens while details is null.
     */
    private fun onStartClick(view: View) {
        details?.let {
            if (it.initiatorUid == CoreManager.getCore(IAuthCore::class.java).currentUid) {
                if (canStart) _delegate?.onStartRequested()
            } else if (!joined) {
                _delegate?.onJoinRequested(it.gold)
            }
        }
    }

    private fun onInfoClick(view: View) {
        _delegate?.onInfoRequested()
    }

    override fun onSpinFinished() {
        val list = details?.participate
        _delegate?.onDetailsUpdated(latestDetails)
        // The removal is skipped on an empty list; the count below then uses the remaining size,
        // e.g. 5 players minus 1 gives "4/totalPeople".
        list?.takeIf { it.isNotEmpty() }?.remove(myUserInfo)
        _binding.tvJoinPeople.text = "${list?.size ?: 0}/${details?.totalPeople ?: 0}"
        _binding.luckyView.setDetails(details)
        // Resume idle spinning after a short delay if more than one player remains
        delayHandler.postDelayed({
            // Runs 1300 + 250 = 1550 ms after the spin ends.
            startSpinIfPlayers(list, this)
        }, 1300 + 250L)
    }

    /**
     * Does nothing if setDetails was never called, if the list is empty or if no uid matches. If
     * the uid matches the third entry, the wheel spins to index 2 in the order set by initiate's
     * sort.
     */
    fun applyDetails(turntableDetails: TurntableDetails) {
        latestDetails = turntableDetails
        val list = details?.participate ?: return
        if (list.isEmpty())
            return
        for (index in list.indices) {
            val info = list[index]
            val uid = turntableDetails.uid
            if (uid == info.uid) {
                myUserInfo = info
                _binding.luckyView.spinToPosition(index)
                break
            }
        }
    }

    /**
     * Only stores the record; the views change when initiate runs.
     */
    fun setDetails(turntableDetails: TurntableDetails) {
        details = turntableDetails
    }

    override fun dismiss() {
        // Drops the pending idle-spin callback so it cannot touch the binding after the dialog
        // goes away. The room screen may already be stopped when it closes the panel.
        delayHandler.removeCallbacksAndMessages(null)
        super.dismissAllowingStateLoss()
    }

    /**
     * With zero or one player left, the wheel is left as it is.
     */
    private fun startSpinIfPlayers(list: MutableList<TurntableUserInfo>?, dialog: TurntableInfoDialog) {
        list?.takeIf {
            it.size > 1
        }?.let {
            dialog._binding.luckyView.setIdleSpeed()
        }
    }

    fun showResult() {
        // INVISIBLE keeps the rule text's layout space, while GONE removes the button from the
        // layout.
        _binding.tvRule.visibility = View.INVISIBLE
        _binding.ivTOp.visibility = View.GONE
        _binding.luckyView.setIdleSpeed()
    }

    fun initiate() {
        details?.let {
            // The sort is in place, so the indexes applyDetails uses refer to this order.
            it.participate?.takeIf { it.isNotEmpty() }?.sort()
            _binding.luckyView.setDetails(it)
            _binding.tvJoinPeople.text = "${it.people}/${it.totalPeople}"
            _binding.tvJoinGold.text = "${it.pond}"
            // Reset before each redraw, then set again only if the current user is found below.
            joined = false
            // While the wheel is running, the button and rule text stay hidden for every user.
            if (it.isRun) {
                _binding.ivTOp.visibility = View.GONE
                _binding.tvRule.visibility = View.GONE
            } else {
                _binding.ivTOp.visibility = View.VISIBLE
                _binding.tvRule.visibility = View.VISIBLE
            }
            // Hidden by default and shown only to the initiator.
            _binding.ivClose.visibility = View.GONE
            if (it.initiatorUid == CoreManager.getCore(IAuthCore::class.java).currentUid) {
                _binding.tvRule.text = getString(R.string.tv_turntable_rule5)
                _binding.ivClose.visibility = View.VISIBLE
                // The initiator can only start once more than one player has joined
                val list = it.participate
                if (list != null && list.size > 1) {
                    _binding.ivTOp.setImageResource(R.drawable.turntable_btn_start_eng_normal)
                    canStart = true
                } else {
                    _binding.ivTOp.setImageResource(R.drawable.turntable_btn_start_eng_un)
                    canStart = false
                }
            } else {
                _binding.tvRule.text = getString(R.string.tv_turntable_rule4)
                val list = it.participate
                if (list != null && list.isNotEmpty()) {
                    for (p in list) {
                        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
                        if (p.uid == uid) {
                            joined = true
                            break
                        }
                    }
                }
                if (joined) {
                    _binding.ivTOp.visibility = View.GONE
                } else {
                    // Only changes the image; if isRun hid the button above, it stays hidden.
                    _binding.ivTOp.setImageResource(R.drawable.turntable_btn_start)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The delegate is told first, and then the queued idle spin is dropped so it cannot reach
        // a destroyed binding.
        _delegate?.onDismissed()
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
