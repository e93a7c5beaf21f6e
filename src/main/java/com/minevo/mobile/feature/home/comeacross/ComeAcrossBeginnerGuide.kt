/*
 * Shows a one-step beginner guide on CountryRoomListFragment that highlights the first hot room
 * item with a rounded cutout and a tips balloon. The flow is kept in a file-level variable so
 * dismissCurtain can end it. Its callback moves the balloon to the item's window position on every
 * layout pass. On finish it turns the guide off and calls onDone. The first call that reaches the
 * start of a flow also sets up daily check-in details on MainActivity.
 */
package com.minevo.mobile.feature.home.comeacross

import android.view.View
import android.view.ViewTreeObserver
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.setupDailyCheckInDetails
import com.minevo.mobile.utils.Dimens
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import ui.animation.util.RtlUtils2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts true, and getAndSet flips it on first use, so the check-in setup runs at most once while
 * this process lives.
 */
private val mainActivityShown = AtomicBoolean(true)

internal fun CountryRoomListFragment.showBeginnerGuide(onDone: (() -> Unit)?) {
    if (view == null) return

    if (!BeginnerGuideHelper.shouldShowBeginnerGuide(
            "keyOfComeAcrossFragmentShowBeginnerGuide"
        ) || isHidden
    ) {
        onDone?.invoke()
        return
    }

    // The range includes childCount, where getChildAt gives null and the is check fails. When no
    // hot room item is shown, the function returns without calling onDone.
    val firstHotRoomItemIndex = (0..binding.recyclerView.childCount).firstOrNull {
        binding.recyclerView.getChildAt(it) is HotRoomItemView
    } ?: return

    val firstHotRoomItem = binding.recyclerView.getChildAt(firstHotRoomItemIndex) as HotRoomItemView
    val curtain = Curtain(requireActivity())
        .setTopView(R.layout.view_beginner_guide_come_across_fragment)
        .withShape(
            firstHotRoomItem,
            RoundShape(Dimens.marginLarge)
        )
        .withPadding(firstHotRoomItem, Dimens.marginSmall)
        .withOffset(
            firstHotRoomItem,
            0,
            View.MeasureSpec.EXACTLY
        )
        .setCancelBackPressed(false)
        .setInterceptTouchEvent(true)
        .setNoCurtainAnimation(true)

    currentCurtain = CurtainFlow.Builder()
        .with(1, curtain)
        .create()

    // The flow is already stored at this point, so a fragment that is not visible or not added
    // keeps an unstarted flow, and onDone is not called.
    if (!isVisible || !isAdded || isDetached) {
        return
    }

    currentCurtain?.start(object : CurtainFlow.CallBack {
        private lateinit var tipsBalloonImageView: View
        private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
        override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
            curtainFlow.run {
                findViewInCurrentCurtain(R.id.root_container).setOnClickListener {
                    curtainFlow.next()
                }
                tipsBalloonImageView =
                    findViewInCurrentCurtain(R.id.view_beginner_guide_come_across_fragment_tips_balloon_image_view)

                onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val location = IntArray(2)
                    firstHotRoomItem.getLocationInWindow(location)
                    val x = location[0]
                    val y = location[1]
                    // In right-to-left layouts only y follows the item; x stays where the layout
                    // put it.
                    if (!RtlUtils2.isRtl()) {
                        tipsBalloonImageView.x = x.toFloat()
                    }
                    tipsBalloonImageView.y = (y.toFloat() + ComeAcrossItemListViewWrapper.getTipsOffsetY())
                }
                tipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(
                    onGlobalLayoutListener
                )
            }
        }

        // Removes the listener added in onProcess, disables the guide key, runs onDone and clears
        // the stored flow.
        override fun onFinish() {
            tipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )

            BeginnerGuideHelper.disableBeginnerGuide("keyOfComeAcrossFragmentShowBeginnerGuide")
            onDone?.invoke()

            setCurtain(null)
        }
    })

    if (mainActivityShown.getAndSet(false)) {
        (requireActivity() as MainActivity).setupDailyCheckInDetails()
    }
}

private var currentCurtain: CurtainFlow? = null

private fun setCurtain(curtain: CurtainFlow?) {
    currentCurtain = curtain
}

fun dismissCurtain() {
    currentCurtain?.finish()
}
