/*
 * Shows one user's medals on two pages: a ViewPager holding a MedalFragment of type 1 and one of
 * type 2, under a TabLayout that stays in sync with it in both directions. initiate() reads the
 * uid that newInstance stored, builds the child fragments and the adapter, then asks the user core
 * for the medal list. Results come back through the @CoreClient callbacks. A list failure is
 * toasted only when its type matches medalType. A successful wear request closes the progress
 * dialog and takes every child fragment out of edit mode.
 */
package com.minevo.mobile.ui.usermedal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.pelridor.erban.databinding.FragmentMedalMainBinding
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.ui.usermedal.base.BaseFragment

class MainMedalsFragment : BaseFragment() {

    /**
     * Filled only by initiate(), once per call, and walked by onRequestMedalWear.
     */
    private val medalFragments by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<MedalFragment>(0)
    }

    /**
     * Built again on each access, with tab 1 first and tab 2 second, the same order in which
     * initiate() adds the type 1 and type 2 fragments.
     */
    private val title
        get() = arrayOf(getString(R.string.medal_type_1) ,getString(R.string.medal_type_2))

    private var uid = 0L

    /**
     * Reset in onRequestMedalWear and then passed to each child as its edit-mode flag.
     */
    private var wearPending = false
    /**
     * Category sent with the medal-list request and compared against the type of failure
     * callbacks; this class leaves it at 0.
     */
    private var medalType = 0

    companion object {

        @JvmStatic
        fun newInstance(uid: Long): MainMedalsFragment = MainMedalsFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in initiate().
                putLong("uid", uid)
            }
        }
    }

    private lateinit var binding: FragmentMedalMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMedalMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate() {
        // If the arguments or the key are missing, uid falls back to 0.
        uid = arguments?.getLong("uid", 0L) ?: 0L
        medalFragments.add(MedalFragment.newInstance(1, uid))
        medalFragments.add(MedalFragment.newInstance(2, uid))

        val pageAdapter = MedalPagerAdapter(childFragmentManager, title, medalFragments)
        binding.viewPager.adapter = pageAdapter
        for (it in title) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }

        // Forwards page swipes to the tab strip; onSetListener handles the other direction, from
        // tab taps to pages.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))


        // The logged-in user is the requester, and uid is the user whose medals are listed.
        CoreManager.getCore(IUserCore::class.java).getMedalList(
            CoreManager.getCore(IAuthCore::class.java).currentUid,
            uid,medalType
        )
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalListFail(msg: String?, type: Int) {
        if (medalType == type) {
            toast(msg)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalWear(wearMedals: List<Medal>?) {
        // Cleared first so that every child below gets setEditMode(false) and loses its select
        // listener.
        wearPending = false
        dialogManager.dismissDialog()
        toast(R.string.s_operate_successfully)

        medalFragments.forEach { fragment ->
            fragment.setEditMode(wearPending)
            fragment.setOnMedalSelectListener(null)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalWearFail(msg: String?) {
        dialogManager.dismissDialog()
        toast(msg)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = false

    override fun onSetListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Jumps without animation; a null tab selects page 0.
                binding.viewPager.setCurrentItem(tab?.position ?: 0,false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
