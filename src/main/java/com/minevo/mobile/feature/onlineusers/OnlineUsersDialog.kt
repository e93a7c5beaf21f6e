/*
 * Shows the room's online users in a bottom sheet dialog with two swipeable pages, VIP users and
 * members, under a tab strip. onCreate builds the binding and styles the window. It then creates
 * both page fragments and gives them to a pager adapter tied to the host activity, and links tabs
 * and pager both ways: tab taps call selectPage, and pager callbacks are forwarded to the
 * indicator. The user-action listener is copied into each page only in onCreate, so it has to be
 * set before the dialog is first shown. Tapping a VIP user opens a user card whose lifecycle tells
 * that listener to hide the online users and then show them again.
 */
package com.minevo.mobile.feature.onlineusers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import app.tabs.TabInfoAdapter
import com.pelridor.erban.databinding.FragmentAllOnlineUserListBinding
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import listener.UserActionListener
import com.minevo.mobile.utils.weak
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import android.view.View
import android.view.ViewGroup
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipItemListViewWrapper
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipLevelItem
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.VipUserListItem
import com.minevo.mobile.room.dialog.RoomUserInfoDialog
import listwrapper.ItemClickListener

class OnlineUsersDialog(
    private val fragmentActivity: FragmentActivity,
    private val preloadModel: AllOnlineUserListPreloadModel
) : AppCompatDialog(fragmentActivity) {

    private lateinit var binding: FragmentAllOnlineUserListBinding

    var onUserInfoDialogEventListener: UserActionListener? by weak()

    /**
     * Page fragments in pager order, VIP at index 0 and members at index 1. The list is filled in
     * onCreate.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Forwards every pager event to the tab indicator so that a swipe moves the tab highlight. Tab
     * taps go the other way through selectPage.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.mainIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.mainIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.mainIndicator.onPageSelected(position)
        }
    }

    /**
     * Titles are in the same order as fragments, so tab position i selects page i.
     */
    private fun buildTabs(): List<TabInfo> {
        return mutableListOf<TabInfo>().apply {
            add(TabInfo(1, BasicConfig.INSTANCE.appContext.getString(R.string.s_121_vip_)))
            add(TabInfo(2, BasicConfig.INSTANCE.appContext.getString(R.string.s_1420_members)))
        }
    }

    private fun selectPage(pageIndex: Int) {
        binding.viewPager.currentItem = pageIndex
    }

    /**
     * Back cancels rather than only dismissing, so the cancel listener set in onCreate also clears
     * the pager adapter.
     */
    override fun onBackPressed() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        binding = FragmentAllOnlineUserListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent background, full width, wrap-content height and bottom gravity place the
        // window as a sheet along the bottom edge.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val layoutParams = attributes
            layoutParams.dimAmount = 0.3f
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(true)
        // The VIP page gets the whole room model through a property. The members page gets only
        // the media type, wrapped in OnlineUserPreloadModel.
        fragments.add(OnlineVipUsersViewWrapper().apply {
            this.preloadModel = this@OnlineUsersDialog.preloadModel
            this.onUserInfoDialogEventListener = this@OnlineUsersDialog.onUserInfoDialogEventListener
        })
        fragments.add(OnlineUserFragment.newInstance(OnlineUserPreloadModel.create(preloadModel.roomMediaType)).apply {
            this.onUserInfoDialogEventListener = this@OnlineUsersDialog.onUserInfoDialogEventListener
        })
        // The adapter hands back these same fragment instances rather than building new ones.
        binding.viewPager.adapter = OnlineUsersPagerAdapter(fragments, fragmentActivity)
        // The pages sit in the activity's fragment manager; once the user closes the list,
        // dropping the adapter takes them out of it. A dismiss alone keeps them for the next show.
        setOnCancelListener { binding.viewPager.adapter = null }
        // With two pages this keeps both alive offscreen, so swiping away does not destroy either
        // page's view.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.setPageTransformer(ScalePageTransformer())
        val commonNavigator = CommonNavigator(context)
        val tabInfoList = buildTabs()
        // Returning null from getIndicator leaves the strip with no indicator. The selected tab
        // shows only through the select and normal colours set below.
        val tpAdapter = object : TabInfoAdapter(tabInfoList) {
            override fun getIndicator(context: Context): Nothing? {
                return null
            }
        }
        tpAdapter.setTextSize(17)
        tpAdapter.setSelectColorId(R.color.white)
        tpAdapter.setNormalColorId(R.color.color_white65)
        tpAdapter.setOnItemSelectListener { position ->
            selectPage(position)
        }
        commonNavigator.setAdapter(tpAdapter)
        // Adjust mode spreads the tab titles across the full strip width.
        commonNavigator.setAdjustMode(true)
        binding.mainIndicator.navigator = commonNavigator
        // Registered after mainIndicator has its navigator, because every callback forwards to it.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The dialog opens on the members page, index 1, not on the VIP page.
        binding.viewPager.currentItem = 1
    }
}

/**
 * The VIP page of the online users dialog: the room's riders and VIP levels. Tapping a user opens
 * the user card, which hides the online users while it shows.
 */
class OnlineVipUsersViewWrapper : Fragment() {

    /**
     * Set before the page is shown; without it the list stays empty.
     */
    var preloadModel: AllOnlineUserListPreloadModel? = null

    /**
     * Copied in by OnlineUsersDialog. It is passed to the user card both as its event listener and
     * to hideOnlineUsersWhileShown.
     */
    var onUserInfoDialogEventListener: UserActionListener? by weak()

    /**
     * Created in onViewCreated and released in onDestroyView, so it lives only as long as this
     * page's view.
     */
    private var listViewWrapper: OnlineUsersVipItemListViewWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.refresh_recycler, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model no wrapper is created, and onDestroyView then has nothing to release.
        val model = preloadModel ?: return
        listViewWrapper = OnlineUsersVipItemListViewWrapper(view, model).also {
            it.itemClickListener = object : ItemClickListener<VipUserListItem> {
                override fun onItemClick(item: VipUserListItem, position: Int, clickTag: String?) {
                    // The position indexes the item's users. For example, position 2 on a level
                    // item with three users opens the third user. A non-level item or an
                    // out-of-range position does nothing.
                    val user = (item as? OnlineUsersVipLevelItem)?.users?.getOrNull(position) ?: return
                    showUserInfoDialog(user.uid)
                }
            }
        }
    }

    private fun showUserInfoDialog(uid: Long) {
        RoomUserInfoDialog.newInstance(uid).apply {
            setOnHandleEventListener(onUserInfoDialogEventListener)
            hideOnlineUsersWhileShown(onUserInfoDialogEventListener)
            // Shown with this page's childFragmentManager, so the card is owned by the VIP page
            // fragment.
            show(this@OnlineVipUsersViewWrapper.childFragmentManager, RoomUserInfoDialog.logTag)
        }
    }

    override fun onDestroyView() {
        listViewWrapper?.release()
        listViewWrapper = null
        super.onDestroyView()
    }
}

/** The online users hide while this user card is on screen and come back once it is gone. */
internal fun RoomUserInfoDialog.hideOnlineUsersWhileShown(listener: UserActionListener?) {
    // ON_START fires each time the card is started, so the list is hidden again whenever the card
    // comes back. ON_DESTROY fires once, when the card is gone. A null listener makes both cases
    // do nothing.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> listener?.onDismissOnlineUsers()
            Lifecycle.Event.ON_DESTROY -> listener?.onShowOnlineUsers()
            else -> Unit
        }
    })
}
