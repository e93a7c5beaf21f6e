/*
 * Dialog-chain step that shows a guide overlay over a room list page on the home screen. It walks
 * from the chain's activity to a MainActivity, then its HomeFragment, then that fragment's
 * HomeHotFragment child, and finally the second child fragment of HomeHotFragment, matching
 * fragments by simple class name. Any missing or invisible link passes control straight on.
 * Otherwise the overlay appears after a delay, and the chain resumes only when the overlay's
 * callback runs.
 */
package com.minevo.mobile.ui.home.comeacross

import com.blankj.utilcode.util.ThreadUtils
import com.minevo.mobile.ui.DialogInterceptorRegistry
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.home.HomeFragment
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor

class RecommendGuideHelper : DialogInterceptor {

    private lateinit var fragment: CountryRoomListFragment

    override fun intercept(chain: DialogChain) {
        val activity = chain.activity
        // Every early exit calls both chain.process() and processNext, so the queue keeps moving
        // when no guide is shown.
        if (activity == null) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        if (activity !is MainActivity) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        val homeFragment = activity.supportFragmentManager.fragments.firstOrNull {
            it.javaClass.simpleName == HomeFragment::class.java.simpleName
        }
        if (homeFragment == null) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        val homeHotFragment = homeFragment.childFragmentManager.fragments.firstOrNull {
            it.javaClass.simpleName == HomeHotFragment::class.java.simpleName
        }
        if (homeHotFragment == null) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        val coutryRoomListFragment = homeHotFragment.childFragmentManager
        // At least two child fragments are required because the target is the one at index 1.
        if (coutryRoomListFragment.fragments.size < 2) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        val targetFragment = coutryRoomListFragment!!.fragments[1]
        if (targetFragment == null) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        if (!targetFragment.isVisible) {
            chain.process()
            DialogInterceptorRegistry.DialogQueue.processNext()
            return
        }
        fragment = (targetFragment as CountryRoomListFragment)
        // Shown on the main thread 500 ms later; the chain waits until GuideOverlay calls back.
        ThreadUtils.getMainHandler().postDelayed(
            {
                GuideOverlay.show(fragment) {
                    chain.process()
                    DialogInterceptorRegistry.DialogQueue.processNext()
                }
            },
            500
        )
    }

    override fun clear() {
        // fragment is assigned only after a target was found, so the initialization check skips
        // the dismiss when no overlay was scheduled, and the added check skips it once the
        // fragment is gone.
        if (this::fragment.isInitialized) {
            if (fragment.isAdded) {
                GuideOverlay.dismiss()
            }
        }
    }
}
