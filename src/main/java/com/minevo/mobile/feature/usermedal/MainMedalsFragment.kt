/*
 * Shows a user's medals on two swipeable pages: a MedalFragment for medal type 1 and one for type
 * 2, both built for the uid passed in the arguments. Listeners on each side keep the TabLayout and
 * the ViewPager2 in step. initiate builds the pager adapter, adds one tab per page and requests
 * the medal list from IUserCore. The results arrive through the IUserClient callbacks below, which
 * report failures and return both pages to normal mode once a wear request succeeds.
 */
package com.minevo.mobile.feature.usermedal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.pelridor.erban.databinding.FragmentMedalMainBinding
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.usermedal.base.BaseFragment

class MainMedalsFragment : BaseFragment() {
    private lateinit var binding: FragmentMedalMainBinding

    /**
     * This type is sent with the medal list request, and a failure callback is shown only when its
     * type equals this value, which stays 0 here.
     */
    private var medalType = 0
    private var wearing = false
    private var uid: Long = 0

    /**
     * The adapter sets these when it creates each page, so each stays null until its page exists
     * and is only used through safe calls.
     */
    private var firstMedalFragment: MedalFragment? = null
    private var secondMedalFragment: MedalFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMedalMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0, and the jump is not animated.
                binding.mainViewPager.setCurrentItem(tab?.position ?: 0, false)
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        binding.mainViewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(position)
                // Selecting the tab that is already selected only reaches onTabReselected, which
                // does nothing, so the two listeners do not call each other in a loop.
                tab?.select()
            }
        })
    }

    override fun initiate() {
        // A missing argument gives uid 0, which is still passed to both pages and to the request.
        uid = arguments?.getLong("uid", 0L) ?: 0L

        val tabText = arrayOf(getString(R.string.medal_type_1), getString(R.string.medal_type_2))

        val adapter = object : FragmentStateAdapter(this@MainMedalsFragment) {
            override fun getItemCount(): Int {
                return 2
            }

            // Position 0 gets type 1 and any other position gets type 2, and each keeps a
            // reference for the wear callback.
            override fun createFragment(position: Int): Fragment {
                val fragment: MedalFragment
                if (position == 0) {
                    fragment = MedalFragment.newInstance(1, uid)
                    firstMedalFragment = fragment
                } else {
                    fragment = MedalFragment.newInstance(2, uid)
                    secondMedalFragment = fragment
                }
                return fragment
            }
        }

        binding.mainViewPager.adapter = adapter

        for (s in tabText) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(s))
        }
        // Requests the medals with the signed-in user's uid as the first argument and the shown
        // user's uid as the second.
        CoreManager.getCore(IUserCore::class.java).getMedalList(
            CoreManager.getCore(IAuthCore::class.java).currentUid,
            uid, medalType
        )
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalListFail(msg: String?, type: Int) {
        if (medalType == type) toast(msg)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalWear(wearMedals: List<Medal>?) {
        // Because wearing is false here, both pages below leave edit mode and lose their medal
        // click listener.
        wearing = false
        dialogManager.dismissDialog()

        toast(R.string.s_operate_successfully)

        firstMedalFragment?.apply {
            setEditMode(wearing)
            setMedalClickListener(null)
        }

        secondMedalFragment?.apply {
            setEditMode(wearing)
            setMedalClickListener(null)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalWearFail(msg: String?) {
        dialogManager.dismissDialog()
        toast(msg)
    }

    companion object {
        @JvmStatic
        fun newInstance(uid: Long): MainMedalsFragment {
            // The uid is stored under the same key that initiate reads.
            val bundle = Bundle()
            bundle.putLong("uid", uid)
            val fragment = MainMedalsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
