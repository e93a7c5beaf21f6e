/*
 * Shows a one-off spotlight guide over the room screen. It runs only when the fragment is visible
 * to the user, a delegate has finished loading, and the helper agrees for its key. It builds a
 * CurtainFlow whose steps each highlight one view with a round cut-out. Room type 9 runs two
 * steps: first the follow view in the room info area, then the send gift button. Every other type
 * runs only the gift-button step. Tapping a step's root container advances the flow. When it
 * finishes, the room owner's gift dialog is posted 250 ms later.
 */
package com.minevo.mobile.room.avroom.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ThreadUtils
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RoomType
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import ui.animation.util.RtlUtils2

/**
 * Shows the beginner guide on a [BaseRoomDetailFragmentV2].
 */

fun BaseRoomDetailFragmentV2<*, *>.showBeginnerGuide(
    isUserVisibleHint: Boolean,
    isHomeFollowItemListViewWrapperDelegateDidLoaded: Boolean,
    @RoomType roomType: Int
) {
    // All three conditions must hold, and the helper is only consulted after the first two pass
    // because `&&` short-circuits.
    if (isUserVisibleHint
        && isHomeFollowItemListViewWrapperDelegateDidLoaded
        && BeginnerGuideHelper.shouldShowBeginnerGuide("BroadcastRoomDetailFragmentShowBeginnerGuide")
    ) {
        // With no view yet, child views such as the room info view and bottom bar cannot be looked
        // up, so nothing is built.
        if (this.view == null) {
            return
        }
        // This layout is used for step 2 of type 9 and for every type except 3 in the single-step
        // branch.
        val defaultBeginnerGuide2LayoutRes =
            R.layout.view_beginner_guide2_video_chat_room_detail_fragment
        when (roomType) {
            9 -> {
                val beginnerGuide1TargetView = getRoomInfoView().getFollowView()
                // Back press does not dismiss the overlay, touches are intercepted and no curtain
                // animation is played; step 2 uses the same settings.
                val beginnerGuide1Flow =
                    Curtain(requireActivity()).setTopView(R.layout.view_beginner_guide1_broadcast_room_detail_fragment)
                        .withShape(beginnerGuide1TargetView, RoundShape())
                        .setCancelBackPressed(false)
                        .setInterceptTouchEvent(true)
                        .setNoCurtainAnimation(true)
                val beginnerGuide2TargetView = bottomView.sendGiftButton
                val beginnerGuide2Flow = Curtain(requireActivity())
                    .setTopView(defaultBeginnerGuide2LayoutRes)
                    .withShape(beginnerGuide2TargetView, RoundShape())
                    .setCancelBackPressed(false)
                    .setInterceptTouchEvent(true)
                    .setNoCurtainAnimation(true)

                // The ids 1 and 2 are what onProcess later receives as currentId, and the callback
                // branches on 1 versus any other id.
                val curtain = CurtainFlow.Builder()
                    .with(1, beginnerGuide1Flow)
                    .with(2, beginnerGuide2Flow)
                    .create()
                // The fragment state is checked again after the curtains are built; if it has been
                // hidden, detached or removed, the guide is silently skipped.
                if (!isVisible || !isAdded || isDetached) {
                    return
                }
                curtain.start(object : CurtainFlow.CallBack {
                    // Assigned only while step 1 runs, yet read in step 2 and in onFinish, so both
                    // rely on step 1 having been processed first.
                    private lateinit var beginnerGuide1TipsBalloonImageView: AppCompatImageView
                    // Nullable because the cast in step 2 accepts null and onFinish can run
                    // without step 2 having set it.
                    private var beginnerGuide2TipsBalloonImageView: AppCompatImageView? = null

                    private lateinit var onGlobalLayoutListener1: ViewTreeObserver.OnGlobalLayoutListener
                    private var onGlobalLayoutListener2: ViewTreeObserver.OnGlobalLayoutListener? =
                        null

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onProcess(currentId: Int, flow: CurtainFlowInterface) {

                        // Each step wires its own root container, so a tap anywhere on the overlay
                        // moves to the next step.
                        flow.findViewInCurrentCurtain(R.id.root_container)
                            .setOnClickListener {
                                dismissCurtain(flow, it)
                            }

                        when (currentId) {
                            1 -> {
                                beginnerGuide1TipsBalloonImageView =
                                    flow.findViewInCurrentCurtain(R.id.view_beginner_guide_broadcast_room_detail_fragment_tips_balloon_image_view) as AppCompatImageView
                                // Positioning happens in a global layout listener because the
                                // target's screen location is only meaningful after layout. The
                                // listener fires on every later layout pass, so the balloon keeps
                                // tracking the target.
                                onGlobalLayoutListener1 =
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                        positionGuideStep1(beginnerGuide1TargetView)
                                    }
                                beginnerGuide1TipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(
                                    onGlobalLayoutListener1
                                )
                            }
                            else -> {
                                // Step 1's balloon is hidden and its animation cleared as step 2
                                // begins.
                                beginnerGuide1TipsBalloonImageView.alpha = 0F
                                beginnerGuide1TipsBalloonImageView.clearAnimation()

                                beginnerGuide2TipsBalloonImageView =
                                    flow.findViewInCurrentCurtain(R.id.view_beginner_guide2_video_chat_room_detail_fragment_tips_balloon_image_view) as AppCompatImageView?
                                onGlobalLayoutListener2 =
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                        positionGuideStep2(beginnerGuide2TargetView)
                                    }
                                // If the balloon view is absent from the step 2 layout, the safe
                                // calls skip registration entirely.
                                beginnerGuide2TipsBalloonImageView?.viewTreeObserver?.addOnGlobalLayoutListener(
                                    onGlobalLayoutListener2
                                )
                            }
                        }
                    }

                    // Both listeners are removed here so they stop repositioning balloons after
                    // the overlays are gone. The second is only removed if step 2 created it.
                    override fun onFinish() {
                        beginnerGuide1TipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(
                            onGlobalLayoutListener1
                        )
                        onGlobalLayoutListener2?.let { onGlobalLayoutListener ->
                            beginnerGuide2TipsBalloonImageView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                onGlobalLayoutListener
                            )
                        }

                        // The owner card opens 250 ms after the guide ends, on the main thread.
                        ThreadUtils.getMainHandler().postDelayed({
                            openRoomOwnerCard(this@showBeginnerGuide)
                        }, 250L)

                    }

                    // Uses screen coordinates and mirrors x in RTL. With density 3 and a target at
                    // (200, 400): in LTR, x = 200 − 90 = 110. In RTL on a 1080 px screen, x = 1080
                    // − 200 − 195 = 685. In both cases y = 400 + 30 = 430.
                    private fun positionGuideStep1(guideStep1TargetView: View) {
                        guideStep1TargetView.let { beginnerGuideTargetView ->
                            val locations =
                                IntArray(2)
                            beginnerGuideTargetView.getLocationOnScreen(locations)
                            val x = locations[0]
                            val y = locations[1]
                            if (RtlUtils2.isRtl) {
                                beginnerGuide1TipsBalloonImageView.x =
                                    Dimens.screenWidth.toFloat() - x - Dimens.dpToPx(65)
                            } else {
                                beginnerGuide1TipsBalloonImageView.x =
                                    x - Dimens.dpToPx(30).toFloat()
                            }
                            beginnerGuide1TipsBalloonImageView.y =
                                y + Dimens.dpToPx(10).toFloat()
                        }
                    }

                    // Uses window coordinates rather than screen ones. x is forced to 70 dp only
                    // in LTR; in RTL the balloon keeps its layout x. With density 3 and target y
                    // 2000, y = 2000 − 300 − marginMedium, placing the balloon above the gift
                    // button.
                    private fun positionGuideStep2(guideStep2TargetView: View) {
                        guideStep2TargetView.let { beginnerGuideTargetView ->
                            val locations =
                                IntArray(2)
                            beginnerGuideTargetView.getLocationInWindow(locations)
                            val y = locations[1]
                            if (!RtlUtils2.isRtl) {
                                beginnerGuide2TipsBalloonImageView?.x = Dimens.dpToPx(70).toFloat()
                            }
                            beginnerGuide2TipsBalloonImageView?.y =
                                y - Dimens.dpToPx(100) - Dimens.marginMedium.toFloat()

                        }

                    }


                    // Each tap simply calls next(); the view argument plays no part.
                    private fun dismissCurtain(flow: CurtainFlowInterface, it: View) {
                        flow.next()
                    }

                    // Nothing opens if the room owner's info has not been loaded.
                    private fun openRoomOwnerCard(fragment: BaseRoomDetailFragmentV2<*, *>) {
                        AvRoomDataManager.get().roomOwnerUserInfo?.let {
                            fragment.showGiftDialog(it.uid)
                        }
                    }
                })
            }
            else -> {
                // Single-step guide for every room type other than 9.
                val beginnerGuide2TargetView = bottomView.sendGiftButton
                val beginnerGuide2Flow = Curtain(requireActivity())
                    .setTopView(when (roomType) {
                        3 -> R.layout.view_beginner_guide2_broadcast_room_detail_fragment
                        else -> defaultBeginnerGuide2LayoutRes
                    })
                    .withShape(beginnerGuide2TargetView, RoundShape())
                    .setCancelBackPressed(false)
                    .setInterceptTouchEvent(true)
                    .setNoCurtainAnimation(true)

                // Only id 2 is registered, and this callback does no balloon positioning, so the
                // layout is shown as laid out.
                val curtain = CurtainFlow.Builder()
                    .with(2, beginnerGuide2Flow)
                    .create()
                // Same fragment-state check as the two-step branch, written as a positive guard.
                if (isVisible && isAdded && !isDetached) {
                    curtain.start(object : CurtainFlow.CallBack {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onProcess(currentId: Int, flow: CurtainFlowInterface) {

                            flow.findViewInCurrentCurtain(R.id.root_container)
                                .setOnClickListener {
                                    dismissCurtain(flow, it)
                                }

                        }

                        override fun onFinish() {
                            // Owner info is checked before posting and again inside
                            // openRoomOwnerCard, since it may change during the 250 ms delay.
                            if (AvRoomDataManager.get().roomOwnerUserInfo != null) {
                                ThreadUtils.getMainHandler().postDelayed({
                                    openRoomOwnerCard(this@showBeginnerGuide)
                                }, 250L)
                            }
                        }

                        private fun dismissCurtain(flow: CurtainFlowInterface, it: View) {
                            flow.next()
                        }

                        private fun openRoomOwnerCard(fragment: BaseRoomDetailFragmentV2<*, *>) {
                            AvRoomDataManager.get().roomOwnerUserInfo?.let {
                                fragment.showGiftDialog(it.uid)
                            }
                        }
                    })
                }
            }
        }
    }
}
