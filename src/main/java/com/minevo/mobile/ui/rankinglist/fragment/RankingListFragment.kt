/*
 * Hosts a three-tab ranking screen whose tabs are driven by a tab indicator and a ViewPager2. The
 * fragment reads the list type and game type from its arguments and builds one child fragment per
 * tab. Those children and the tab list go to a pager adapter. Tab clicks move the pager, and a
 * page callback sends scroll and selection events back to the indicator so the two stay in step.
 * Only newInstance sets the arguments; without them no children are built.
 */
package com.minevo.mobile.ui.rankinglist.fragment

import adapter.RankingPagerAdapter
import adapter.RankingTabAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.pelridor.erban.databinding.FragmentRankingListBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.ui.rankinglist.RankingListPresenter
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as RankingNavigator

@CreatePresenter(RankingListPresenter::class)
class RankingListFragment :
    BaseMvpFragment<Any?, RankingListPresenter?>(), IMvpBaseView {
    /**
     * Non-null only between onCreateView and onDestroyView, and every !! access here relies on
     * that window.
     */
    private var binding: FragmentRankingListBinding? = null

    /**
     * Lets the inner page callback reach the binding.
     */
    val currentBinding: FragmentRankingListBinding?
        get() = binding

    /**
     * Tab ids 1, 2 and 3 are passed to the children as their date type, and list order fixes each
     * tab's pager position.
     */
    private val tabList: MutableList<TabInfo> by lazy {
        arrayListOf(
            TabInfo(
                1,
                BasicConfig.getString(R.string.s_1230_day)
            ),
            TabInfo(
                2,
                BasicConfig.getString(R.string.s_1230_week)
            ),
            TabInfo(
                3,
                BasicConfig.getString(R.string.s_1230_month)
            )
        )
    }
    /**
     * Keyed by pager position and shared with the pager adapter. It is filled in onViewCreated and
     * emptied when the view is destroyed.
     */
    private val fragments = SparseArray<Fragment>()

    /**
     * Stays -1 until the arguments are read; the value 3 selects game ranking children.
     */
    private var listType = -1
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankingListBinding.inflate(inflater) //通过viewBinding获取控件
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before the binding is nulled, because the callback dereferences
        // currentBinding with !!.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Drops the child references; onViewCreated builds them again for the next view.
        fragments.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // getInt gives 0 when the key is absent.
            listType = arguments.getInt("list_type")
            val count = tabList.size
            // For example, listType 3 gives three GameRankingListFragment instances with ids 1, 2
            // and 3. Any other type gives RankingTypeFragment instances that also carry the game
            // type.
            for (i in 0 until count) {
                // 3 为游戏榜
                if (listType == 3){
                    fragments.put(i, GameRankingListFragment.newInstance(tabList[i].id))
                }else{
                    fragments.put(
                        i,
                        RankingTypeFragment.newInstance(listType, tabList[i].id, arguments.getInt("game_type"))
                    )
                }
            }
        }
        val magicIndicator = binding!!.magicIndicator
        //1 日榜 2 周榜 3 月榜
        val navigator = RankingNavigator(context)
        navigator.setBackgroundResource(R.drawable.type_ranking_bg)
        val rankingTabAdapter: TabIndicatorAdapter = RankingTabAdapter(
            tabList
        )
        // A click on tab index n sets the pager to page n.
        rankingTabAdapter.setOnItemSelectListener { selectPage(it) }
        navigator.adapter = rankingTabAdapter
        magicIndicator.setNavigator(navigator)
        // The adapter reads the same tab list and fragment array, so the array has to be filled
        // before this point.
        val adapter = RankingPagerAdapter(
            childFragmentManager, lifecycle,
            tabList, fragments
        )
        binding!!.viewPager.adapter = adapter
        // Registered here and removed in onDestroyView.
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun selectPage(position: Int) {
        binding!!.viewPager.currentItem = position
    }

    /**
     * Held as one instance so the same object can be unregistered later.
     */
    private val pageChangeListener: PageChangeListener = PageChangeListener()

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            currentBinding!!.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            currentBinding!!.magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentBinding!!.magicIndicator.onPageSelected(position)
        }
    }

    override fun showSwitchRoomDialog(roomId: Long, uid: Int) {
        // Calls IMvpBaseView's default implementation explicitly.
        super<IMvpBaseView>.showSwitchRoomDialog(roomId, uid)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(listType: Int, gameType: Int = 0): RankingListFragment {
            val fragment = RankingListFragment()
            val bundle = Bundle()
            bundle.putInt("list_type", listType)
            bundle.putInt("game_type", gameType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
