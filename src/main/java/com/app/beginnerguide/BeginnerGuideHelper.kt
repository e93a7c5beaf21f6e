/*
 * Shows a two-step overlay guide on the gift dialog: first around the first gift list child, then
 * around the dialog's guide anchor view. showBeginnerGuide checks the visibility and loading
 * flags, the host activity and the manager key, then calls prepareGiftList. It takes the second
 * child fragment's recycler view and posts showGuideOnGiftList to it. That function builds both
 * Curtain steps, chains them in a CurtainFlow kept in the file-level `curtain`, and starts it only
 * if the dialog is still shown and attached. Finishing the flow disables the same key, and clear()
 * drops the stored flow.
 */
package com.app.beginnerguide

import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.minevo.mobile.BeginnerGuideManager
import com.minevo.mobile.R
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.room.newgift.NewGiftDialog
import com.minevo.mobile.room.newgift.NewGiftListFragment
import com.minevo.mobile.utils.Dimens
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape

/**
 * Set by showGuideOnGiftList and reset to null only by clear().
 */
private var curtain: CurtainFlow? = null

/**
 * Only drops the stored reference and does not call anything on the flow.
 */
fun clear() {
    curtain = null
}

fun NewGiftDialog.showBeginnerGuide(
    isUserVisibleHint: Boolean,
    isHomeFollowItemListViewWrapperDelegateDidLoaded: Boolean
) {
    if (!isUserVisibleHint || !isHomeFollowItemListViewWrapperDelegateDidLoaded ||
        activity !is RoomFrameActivity
    ) {
        return
    }
    // This key must match the one passed to disableBeginnerGuide in onFinish.
    if (!BeginnerGuideManager.instance.shouldShowBeginnerGuide(
            "BroadcastRoomDetailFragmentShowBeginnerGuide"
        )
    ) {
        return
    }
    prepareGiftList()
    val fragments = childFragmentManager.fragments
    // Index 1 is taken as the gift list, so fewer than two child fragments, or another type at
    // that index, ends without a guide.
    if (fragments.size < 2) {
        return
    }
    val newGiftListFragment = fragments[1]
    if (newGiftListFragment !is NewGiftListFragment) {
        return
    }
    val giftListView = newGiftListFragment.epoxyRecyclerView
    // Posting runs the setup later on the view's message queue instead of right after
    // prepareGiftList.
    giftListView.post {
        showGuideOnGiftList(giftListView, this@showBeginnerGuide)
    }
}

private fun showGuideOnGiftList(
    giftListView: EpoxyRecyclerView,
    newGiftDialog: NewGiftDialog
) {
    var firstVisibleItemPosition: Int? = null
    for (i in 0..giftListView.childCount) {
        giftListView.findViewHolderForAdapterPosition(i)
        if (i > 0) {
            firstVisibleItemPosition = i
            break
        }
    }
    // With an empty list childCount is 0, so the range is only 0, i never exceeds 0 and no guide
    // is shown.
    if (firstVisibleItemPosition == null) {
        return
    }
    val childView = giftListView.getChildAt(0)
    // A back press can't cancel the step, touches under it are intercepted and there is no
    // animation; guide2 uses the same settings.
    val guide1 = Curtain(newGiftDialog.activity!!)
        .setTopView(R.layout.view_beginner_guide1_gift_dialog)
        .withShape(
            childView,
            RoundShape(Dimens.marginLarge)
        )
        .setCancelBackPressed(false)
        .setInterceptTouchEvent(true)
        .setNoCurtainAnimation(true)
    val view = newGiftDialog.guideAnchorView

    val guide2 = Curtain(newGiftDialog.activity!!)
        .setTopView(R.layout.view_beginner_guide2_gift_dialog)
        .withShape(
            view,
            RoundShape(
            Dimens.marginLarge
            )
        )
        .setCancelBackPressed(false)
        .setInterceptTouchEvent(true)
        .setNoCurtainAnimation(true)

    // Ids 1 and 2 set the order in which the two steps appear.
    curtain = CurtainFlow.Builder()
        .with(1, guide1)
        .with(2, guide2)
        .create()

    // This check runs inside the posted callback, so a dialog closed in the meantime gets no
    // overlay while `curtain` stays set.
    if (newGiftDialog.isVisible &&
        newGiftDialog.isAdded &&
        !newGiftDialog.isDetached
    ) {
        curtain?.start(object : CurtainFlow.CallBack {
            override fun onFinish() {
                // The key is disabled only here, so if start is skipped the key stays enabled.
                BeginnerGuideManager.instance.disableBeginnerGuide(
                    "BroadcastRoomDetailFragmentShowBeginnerGuide"
                )
            }

            // Runs for each step and makes a tap on that step's root_container call finish on the
            // flow.
            override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
                val view = curtainFlow.findViewInCurrentCurtain(R.id.root_container)
                view.setOnClickListener { v -> dismissCurtain(curtainFlow, v) }
            }

            private fun dismissCurtain(curtainFlow: CurtainFlowInterface, v: View) {
                curtainFlow.finish()
            }
        })
    }
}
