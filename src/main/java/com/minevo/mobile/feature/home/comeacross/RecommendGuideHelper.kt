/*
 * Dialog-chain interceptor that shows a beginner guide on the country room list tab of the home
 * hot page. intercept walks the fragments MainActivity, then HomeFragment, then HomeHotFragment,
 * then that fragment's second child. If any check fails, it passes the chain on and clears the
 * registered interceptors. When the target fragment is found, it is stored and the guide is shown
 * 500 ms later. The chain continues only after the guide's callback runs.
 */
package com.minevo.mobile.feature.home.comeacross

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.minevo.mobile.feature.DialogInterceptorRegistry
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.home.HomeFragment
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor

class RecommendGuideHelper : DialogInterceptor {
    /**
     * Assigned only in intercept after every check passes, which is why clear tests isInitialized
     * before using it.
     */
    private lateinit var fragment: CountryRoomListFragment

    // Runs after a delay, so the fragment may no longer be attached
    private fun showGuide(chain: DialogChain) {
        if (!fragment.isAdded || fragment.view == null) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }
        // The next interceptor runs only after the guide reports completion through this callback.
        fragment.showBeginnerGuide {
                chain.process()
                DialogInterceptorRegistry.clearInterceptors()
        }
    }

    override fun clear() {
        // Skips dismissCurtain when intercept never reached a valid fragment or the fragment has
        // since been detached.
        if (this@RecommendGuideHelper::fragment.isInitialized && fragment.isAdded) {
            dismissCurtain()
        }
    }

    override fun intercept(chain: DialogChain) {
        val activity = chain.activity
        if (chain.activity == null) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        if (activity !is MainActivity) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        val mainFGList = activity.supportFragmentManager.fragments
        val homeFragment = mainFGList.find {
            // Matches on simple class name rather than type, so any fragment with that simple name
            // is accepted.
            it::class.java.simpleName == HomeFragment::class.java.simpleName
        }

        if (homeFragment == null || !homeFragment.isAdded) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }
        val homeFGList = homeFragment.childFragmentManager.fragments
        val homeHotFragment = homeFGList.find {
            it::class.java.simpleName == HomeHotFragment::class.java.simpleName
        }
        if (homeHotFragment == null) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        val hotTabFGList = homeHotFragment.childFragmentManager.fragments
        // The second child is taken as the tab, so with fewer than two children there is nothing
        // to guide.
        if (hotTabFGList.size < 2) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        val searchTabFragment: Fragment? = hotTabFGList[1]
        if (searchTabFragment == null) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        if (!searchTabFragment.isAdded || searchTabFragment.view == null) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }

        if (searchTabFragment !is CountryRoomListFragment) {
            chain.process()
            DialogInterceptorRegistry.clearInterceptors()
            return
        }
        fragment = searchTabFragment
        // Because of the 500 ms delay, showGuide must check again that the fragment is still
        // attached.
        ThreadUtils.getMainHandler().postDelayed({ showGuide(chain) }, 500)
    }

}
