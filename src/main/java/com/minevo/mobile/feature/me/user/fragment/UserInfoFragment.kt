/*
 * Shows one user's profile page: the album, the signature, couple info, a horizontal strip of
 * honor medals and a three-tab "museum" pager of received gifts, honors and purchased goods. The
 * layout is inflated asynchronously into an empty FrameLayout, so binding stays null until
 * inflation finishes and every view access goes through it null-safely. Data arrives later through
 * presenter callbacks and CoreClient events. Each result is stored in a field and pushed into its
 * pager page either when it arrives or when that page is selected. userId must come from the
 * arguments, through newInstance and onInitArguments, before initView runs.
 */
package com.minevo.mobile.feature.me.user.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.FragmentUserInfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.DressUpBean
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.user.activity.UserGuardActivity
import com.minevo.mobile.feature.me.user.dialog.CPListDialogFragment
import com.minevo.mobile.feature.me.user.dialog.CPListPreloadModel
import com.minevo.mobile.feature.me.user.fragment.museum.HonorMuseumWrapper
import com.minevo.mobile.feature.me.user.fragment.museum.PurchasedGoodsMuseumWrapper
import com.minevo.mobile.feature.me.user.fragment.museum.ReceivedGiftsMuseumWrapper
import com.minevo.mobile.feature.me.user.widget.UserCoupleInfoViewDelegate
import com.minevo.mobile.feature.web.CpWebViewDialog
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.view.AsyncViewStub
import com.minevo.mobile.view.usersummaryinfo.HornMedalListAdapter

import app.storage.StringUtils
import app.user.UserInfoView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import app.tabs.TabInfoAdapter

import kotlin.Pair
import kotlin.reflect.KClass

@CreatePresenter(MinePresenter::class)
class UserInfoFragment : BaseMvpFragment<UserInfoView, MinePresenter>(), UserInfoView, UserCoupleInfoViewDelegate,
    TabTitleAdapter.OnItemSelectListener {

    //当前用户信息
    private var userId: Long = 0
    private var userInfo: UserInfo? = null

    /**
     * Stays null until inflateAsync's callback runs, so any code reaching views before then
     * silently does nothing.
     */
    private var binding: FragmentUserInfoBinding? = null

    override fun getRootLayoutId(): Int = R.layout.fragment_user_info

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    /**
     * Returns an empty container at once; the real layout is attached later, inside the inflation
     * callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val container = FrameLayout(mContext)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val asyncViewStub = AsyncViewStub(mContext).apply {
            setLayoutId(R.layout.fragment_user_info)
        }

        // The callback attaches the inflated view, creates the binding and only then runs
        // initView, so initView always sees a non-null binding.
        asyncViewStub.inflateAsync { view ->
            container.addView(view)
            binding = FragmentUserInfoBinding.bind(view)
            initView()
        }
        return container
    }

    /**
     * These hold presenter results and stay null until loaded; the gift wall goes to page 0, while
     * gift car and headwear are only read when page 2 is selected.
     */
    var mGiftWallInfos: List<GiftWallInfo>? = null
    var mGiftCarInfos: List<DressUpBean>? = null
    var mHeadwearInfos: List<DressUpBean>? = null
    private fun initView() {
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId, true)
        // Resets the medal counter and list each time a view is built. Otherwise a recreated view
        // would start from 3, reach 6 after both types arrive, and never match the check for 3.
        medalType = 0
        medalData.clear()
        binding?.userCoupleInfo?._delegate = this
        binding?.honorMedalRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter loads its first page as soon as it is created; tapping any medal opens
            // the guard screen for this userId.
            mHornMedalListAdapter =
                HornMedalListAdapter(userId, compositeDisposable).apply {
                    reloadCurrentPage()
                    itemClickListener = {
                        UserGuardActivity.launch(recyclerView.context, userId)
                    }
                }
            recyclerView.adapter = mHornMedalListAdapter
        }
        binding?.magicIndicator?.let { magicIndicator ->
            val msgIndicatorAdapter = object : TabInfoAdapter(getTabInfos().map { it.first }) {
                override fun getIndicator(context: Context): IPagerIndicator {
                    // The casts assume the base adapter returns a LinePagerIndicator and a
                    // ScaleSelectedTitleView; any other type throws ClassCastException.
                    val indicator = super.getIndicator(context) as LinePagerIndicator
                    indicator.setLineWidth(ConvertUtils.dp2px(10.0f).toFloat())
                    indicator.setColors(ContextCompat.getColor(context, R.color.color_ff8637ff))
                    indicator.setRoundRadius(ConvertUtils.dp2px(3.0f).toFloat())
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = super.getTitleView(context, index) as ScaleTransitionPagerTitleView
                    setNormalColorId(R.color.color_999999)
                    setSelectColorId(R.color.color_ff212121)
                    titleView.setSelectedTextTypeface(Typeface.DEFAULT)
                    return titleView
                }
            }
            msgIndicatorAdapter.setTextSize(14)
            // A tab click calls onItemSelect, which moves the pager to the same index.
            msgIndicatorAdapter.setOnItemSelectListener(this)
            val commonNavigator = CommonNavigator(mContext)
            commonNavigator.adapter = msgIndicatorAdapter
            magicIndicator.navigator = commonNavigator
        }
        // The museum pager is built before medals are requested, so mAdapter already exists when
        // onRequestMedalList tries to push data.
        initMuseumView()
        setupUserInfo(userInfo)
        // The result comes back through onRequestMedalList.
        CoreManager.getCore(IUserCore::class.java).getMedalList(
            mvpPresenter.currentUid,
            userId,
            1
        )
        // The loads start 2 seconds after the view is built. The coroutine belongs to the view
        // lifecycle, so it is cancelled if the view is destroyed first. Results return through
        // setupGiftWallList and onUserGiftCarAndHeadwear.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            delay(2000L)
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mvpPresenter.loadGiftWall(userId, 2)
                mvpPresenter.loadUserGiftCar(userId)
                mvpPresenter.loadUserHeadwear(userId)
            }
        }
    }

    /**
     * Only stores the list; it reaches the purchased-goods page the next time page 2 is selected.
     */
    override fun onUserGiftCarAndHeadwear(isHeadwear: Boolean, dressUpBeans: MutableList<DressUpBean>?) {
        if (isHeadwear) {
            mHeadwearInfos = dressUpBeans
        } else {
            mGiftCarInfos = dressUpBeans
        }
    }

    private var mHornMedalListAdapter: HornMedalListAdapter? = null

    private var mAdapter: MuseumViewPager2Adapter? = null

    /**
     * Page 0 is the received-gifts wrapper, by the order in getTabInfos. If that page is not built
     * yet, pageView is null, and the list is kept but not shown.
     */
    override fun setupGiftWallList(giftWallInfos: MutableList<GiftWallInfo>?) {
        mGiftWallInfos = giftWallInfos
        val pageView = mAdapter?.getPageView(0) as ReceivedGiftsMuseumWrapper?
        pageView?.addData(mGiftWallInfos)
    }

    /**
     * medalType sums the types that have arrived, so 3 means both arrived. For example, type 2
     * first gives 2, then type 1 gives 3 and triggers the push. The check relies on each type
     * arriving only once.
     */
    var medalType = 0
    var medalData: MutableList<Medal> = mutableListOf()

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalList(data: List<Medal>?, type: Int) {
        if (type == 1 || type == 2) {
            medalType += type
            data?.let {
                // Type 1 medals have num zeroed before merging; type 2 medals keep their counts.
                if (type == 1) {
                    for (medal in it) {
                        medal.num = 0
                    }
                }
                // A null list still adds its type to medalType, so a missing list does not block
                // the push.
                medalData.addAll(it)
            }
            // both medal lists (types 1 and 2) have arrived
            if (medalType == 3) {
                val pageView = mAdapter?.getPageView(1) as HonorMuseumWrapper?
                pageView?.addData(medalData)
            }
        }
    }

    /**
     * 初始化美物馆总体布局
     */
    private fun initMuseumView() {
        val viewPager2 = binding?.museumViewPager
        viewPager2?.let {
            // The preload model is built from the same tab list as the indicator, which keeps page
            // classes and tab titles aligned.
            mAdapter = MuseumViewPager2Adapter(userId, MuseumViewPager2PreloadModel.init(getTabInfos())).apply {
                viewPager2.adapter = this
            }
            // All three pages are built with the first one and kept, so a page exists when its
            // tab is selected.
            viewPager2.offscreenPageLimit = 2
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Gift car and headwear are pushed only when page 2 is selected. Results that
                // arrive later show up the next time that page is selected. Medals that arrived
                // before the honor page was built are pushed when page 1 is selected.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // mAdapter is set before this callback is registered, so this check only
                    // guards later changes.
                    if (mAdapter != null) {
                        when (position) {
                            1 -> {
                                if (medalType == 3) {
                                    val pageView = mAdapter?.getPageView(position) as HonorMuseumWrapper?
                                    pageView?.addData(medalData)
                                }
                            }
                            2 -> {
                                val pageView = mAdapter?.getPageView(position) as PurchasedGoodsMuseumWrapper?
                                pageView?.addData(mGiftCarInfos, mHeadwearInfos)
                            }
                        }
                    }
                }
            })
        }
        // Ties pager scrolling to the tab indicator; the reverse direction goes through
        // onItemSelect.
        ViewPagerIndicatorHelper.bind(binding?.magicIndicator, binding?.museumViewPager)
    }

    override fun onItemSelect(position: Int) {
        binding?.museumViewPager?.setCurrentItem(position)
    }

    /**
     * The order fixes the page indices used everywhere else: 0 is gifts, 1 is honor, 2 is
     * purchased goods. Reordering it breaks the casts in setupGiftWallList, onRequestMedalList and
     * onPageSelected.
     */
    private fun getTabInfos(): ArrayList<Pair<TabInfo, KClass<*>>> {
        return arrayListOf(
            TabInfo(
                1,
                getString(R.string.s_1330_gift)
            ) to ReceivedGiftsMuseumWrapper::class,
            TabInfo(
                2,
                getString(R.string.s_1330_honor)
            ) to HonorMuseumWrapper::class,
            TabInfo(
                3,
                getString(R.string.s_1330_collection)
            ) to PurchasedGoodsMuseumWrapper::class
        )
    }

    /**
     * Bundle.getLong returns 0 when the key is missing, so a fragment created without newInstance
     * uses userId 0.
     */
    override fun onInitArguments(bundle: Bundle) {
        userId = bundle.getLong(USER_ID)
    }

    /**
     * Events for any other uid are ignored, so updates to other users never overwrite this page.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        if (info.uid == userId) {
            userInfo = info
            setupUserInfo(userInfo)
        }
    }

    /**
     * Reloads from the cache only when the user core reports a refresh is needed.
     */
    override fun onResume() {
        super.onResume()
        if (CoreManager.getCore(IUserCore::class.java).checkIsRefresh()) {
            userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId)
            setupUserInfo(userInfo)
        }
    }

    /**
     * A null user does nothing. Before inflation, binding is null, so this is a no-op; initView
     * calls it again once views exist.
     */
    private fun setupUserInfo(userInfo: UserInfo?) {
        userInfo ?: return
        binding?.albumView?.bindUserInfo(userInfo, true)
        // An empty description falls back to the default friendly text.
        if (StringUtils.isNotEmpty(userInfo.makingFriendsDesc)) {
            binding?.signatureContentTextView?.text = userInfo.makingFriendsDesc
        } else {
            binding?.signatureContentTextView?.text = getString(R.string.s_1330_i_want_to_be_your_friend)
        }
        binding?.userCoupleInfo?.setupUserCoupleInfoView(userInfo)
    }

    /**
     * Tapping the empty couple slot opens the CP rules page in a web dialog.
     */
    override fun userCoupleInfoViewDelegateEmptyClick() {
        baseMvpActivity.showDialog(CpWebViewDialog.newInstance(BaseUrl.CP_RULE))
    }

    /**
     * Does nothing until user info has loaded.
     */
    override fun userCoupleInfoViewDelegateCoupleInfoClick() {
        val userInfo = this.userInfo ?: return
        showDialog(CPListDialogFragment.newInstance(CPListPreloadModel.create(userInfo)))
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(info: UserInfo) {
        if (info.uid == userId) {
            userInfo = info
            setupUserInfo(userInfo)
        }
    }

    override fun onDestroyView() {
        // The click lambda captures the RecyclerView, so clearing it, along with the list,
        // releases those references together with the adapter.
        mHornMedalListAdapter?.apply {
            itemClickListener = null
            dataList?.clear()
        }
        mHornMedalListAdapter = null
        super.onDestroyView()
    }

    companion object {
        private const val USER_ID = "USER_ID"

        /**
         * Stores userId under USER_ID, where onInitArguments reads it back.
         */
        fun newInstance(userId: Long): UserInfoFragment {
            val args = Bundle()
            val fragment = UserInfoFragment()
            args.putLong(USER_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }
}
