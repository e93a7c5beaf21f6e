/*
 * Shows a bottom-anchored, undimmed dialog listing mic charm values in a five-column grid. Its
 * height comes from the current room's mic count. While its view exists, it subscribes to chat
 * room events and redraws the rows and switch icon when certain event codes arrive. Taps on the
 * switch, clear and title controls go to an AudioCharmListCallback set by the caller. The
 * subscription is opened in initViews and disposed in onDestroyView, so the two must stay paired.
 */
package com.minevo.mobile.room.avroom.dialog.charm

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventTracker
import app.avlink.charm.CharmListAdapter
import com.pelridor.erban.databinding.DialogAudioCharmListBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.RoomEvent
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode

class AudioCharmListDialog : BaseStatusDialogFragment() {
    // attr
    private var eventDisposable: Disposable? = null
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CharmListAdapter() }
    /**
     * Set through the weak() delegate and read with ?. on every tap, so a missing callback just
     * drops the tap.
     */
    var callback: AudioCharmListCallback? by weak()
    private lateinit var binding: DialogAudioCharmListBinding

    /**
     * Reads charmSwitch from the room data each time, so a null room shows the closed icon.
     */
    private fun updateCharmSwitchIcon() {
        if (AvRoomDataManager.get().currentRoomInfo?.charmSwitch == true) {
            binding.ivRoomCharmCheck.setImageResource(R.drawable.ic_audio_item_charm_open)
        } else {
            binding.ivRoomCharmCheck.setImageResource(R.drawable.ic_audio_item_charm_close)
        }
    }

    private fun handleRoomEvent(roomEvent: RoomEvent?) {
        // A null event or code 0 becomes null and falls through to the empty else branch.
        when (roomEvent?.event?.takeIf { it != 0 }) {
            // These codes only redraw the rows, one per entry in mMicQueueMemberMap.
            6,
            41,
            9 -> adapter.notifyItemRangeChanged(0, AvRoomDataManager.get().mMicQueueMemberMap.size())
            // Code 10 also redraws the switch icon, since the switch state may have changed.
            10 -> {
                updateCharmSwitchIcon()
                adapter.notifyItemRangeChanged(0, AvRoomDataManager.get().mMicQueueMemberMap.size())
            }
            124,
            125 -> adapter.notifyItemRangeChanged(0, AvRoomDataManager.get().mMicQueueMemberMap.size())
            else -> {
            }
        }
    }

    override fun createContentView(): View {
        binding = DialogAudioCharmListBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Picks the height by mic count: 5 mics gives 212dp (one grid row of 5), 10 gives 290dp
        // (two rows), and any other count, or no room, gives 368dp.
        val height = if (AvRoomDataManager.get().currentRoomInfo?.micNum == 5) {
            Dimens.dpToPx(212)
        } else if (AvRoomDataManager.get().currentRoomInfo?.micNum == 10) {
            Dimens.dpToPx(290)
        } else {
            Dimens.dpToPx(368)
        }
        dialog?.window?.attributes?.dimAmount = 0f
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // Opened here and disposed in onDestroyView; the handler uses binding, so it must not
        // outlive the view.
        eventDisposable = IMNetEaseManager.get().subscribeChatRoomEventObservable {
            handleRoomEvent(it)
        }
        val rvAudioCharmList = binding.rvAudioCharmList
        // With no animator, the range rebinds below redraw rows in place without change
        // animations.
        rvAudioCharmList.itemAnimator = null
        rvAudioCharmList.layoutManager = GridLayoutManager(rvAudioCharmList.context, 5)
        rvAudioCharmList.setHasFixedSize(true)
        rvAudioCharmList.adapter = adapter
        binding.tvRoomCharmCheck.setOnClickListener {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            if (null != roomInfo) {
                // The event is logged only while charmSwitch is false, but the callback fires in
                // both states.
                if (!roomInfo.charmSwitch) EventTracker.logEvent("click_Charisma_switch_on")
            }
            callback?.onOpenCharmSwitch()
        }
        binding.ivRoomCharmCheck.setOnClickListener {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            if (null != roomInfo) {
                if (!roomInfo.charmSwitch) EventTracker.logEvent("click_Charisma_switch_on")
            }
            callback?.onOpenCharmSwitch()
        }
        binding.tvClearCharmBackground.setOnClickListener {
            EventTracker.logEvent("click_clear_charisma")
            callback?.onClearCharm()
        }
        binding.tvCharmTitle.setOnClickListener { callback?.onRankClick() }
        updateCharmSwitchIcon()
        // Redraws rows 0 to size-1 of the mic queue map; an empty map gives a count of 0, so
        // nothing is redrawn.
        adapter.notifyItemRangeChanged(0, AvRoomDataManager.get().mMicQueueMemberMap.size())
    }

    override fun setOnTouchOutSideCancel(): Boolean = true

    override fun setWindowAnimations(): Int = R.style.ErbanWindowAnimationStyle

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun onDestroyView() {
        // Runs before super so no event reaches handleRoomEvent after the view is gone; clearing
        // to null lets a new view subscribe again.
        eventDisposable?.takeIf { !it.isDisposed }?.dispose()
        eventDisposable = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AudioCharmListDialog {
            return AudioCharmListDialog()
        }
    }
}
