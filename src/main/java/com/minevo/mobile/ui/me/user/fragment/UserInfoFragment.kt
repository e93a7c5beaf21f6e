/*
 * Shows one user's profile: a header with user info and couple info, a horizontal medal strip, and
 * a three-tab pager for received gifts, honor and purchased goods. onLazyLoadData builds the
 * views, then starts requests through the presenter and the user core. Results come back through
 * the view callbacks and the @CoreClient methods. Gift-wall data is pushed to its page as soon as
 * it arrives, while gift car and headwear lists are only cached until tab 2 is selected. Medals
 * are held until the received response types add up to 3.
 */
package com.minevo.mobile.ui.me.user.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.FragmentUserInfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.DressUpBean
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.user.activity.UserGuardActivity
import com.minevo.mobile.ui.me.user.dialog.CPListDialogFragment
import com.minevo.mobile.ui.me.user.dialog.CpListParamsFactory
import com.minevo.mobile.ui.me.user.fragment.museum.HonorMuseumWrapper
import com.minevo.mobile.ui.me.user.fragment.museum.PurchasedGoodsMuseumWrapper
import com.minevo.mobile.ui.me.user.fragment.museum.ReceivedGiftsMuseumWrapper
import com.minevo.mobile.ui.me.user.widget.UserCoupleInfoDelegate
import com.minevo.mobile.ui.web.CpWebViewDialog
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter
import com.minevo.mobile.ui.widget.magicindicator.ViewPager2Helper
import com.minevo.mobile.view.usersummaryinfo.HornMedalListAdapter
import app.user.UserInfoView as MineView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@CreatePresenter(MinePresenter::class)
class UserInfoFragment :
    BaseMvpFragment<MineView, MinePresenter>(),
    MineView,
    UserCoupleInfoDelegate,
    TabIndicatorAdapter.OnItemSelectListener {

    companion object {
        /**
         * Bundle key for the profile's user id; onInitArguments reads it back with a default of 0.
         */
        private const val USER_ID = "USER_ID"

        fun newInstance(userId: Long) = UserInfoFragment().apply {
            arguments = Bundle().apply {
                putLong(USER_ID, userId)
            }
        }
    }

    private var _binding: FragmentUserInfoBinding? = null
    /**
     * Non-null accessor that throws while _binding is still null, so it must not be used before
     * getRootLayout has run.
     */
    private val binding: FragmentUserInfoBinding get() = _binding!!

    /**
     * The shown user's id; the user-info callbacks ignore any update whose uid differs from it.
     */
    var userId: Long = 0
    private var userInfo: UserInfo? = null

    private var mAdapter: MuseumViewPager2Adapter? = null
    /**
     * Cached until the collection page (position 2) is selected, then handed to that page.
     */
    var mGiftCarInfos: List<DressUpBean>? = null
    var mHeadwearInfos: List<DressUpBean>? = null
    var mGiftWallInfos: List<GiftWallInfo>? = null
    /**
     * Collects medals from every accepted onRequestMedalList call before they go to the honor
     * page.
     */
    var medalData: MutableList<Medal> = mutableListOf()
    /**
     * Running sum of accepted medal response types; a type 1 plus a type 2 response gives 3, which
     * releases medalData to the honor page.
     */
    var medalType = 0

    private var mHornMedalListAdapter: HornMedalListAdapter? = null

    /**
     * List order fixes the page indexes: 0 gifts, 1 honor, 2 collection. The hard-coded positions
     * in onPageSelected, setupGiftWallList and onRequestMedalList rely on this order. It reads
     * string resources, so it needs an attached context.
     */
    private fun getTabInfos() = arrayListOf(
        TabInfo(1, getString(R.string.s_1330_gift)) to ReceivedGiftsMuseumWrapper::class,
        TabInfo(2, getString(R.string.s_1330_honor)) to HonorMuseumWrapper::class,
        TabInfo(3, getString(R.string.s_1330_collection)) to PurchasedGoodsMuseumWrapper::class,
    )

    override fun getRootLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // attachToParent is false because the base class places the returned root view itself.
        _binding = FragmentUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitArguments(bundle: Bundle) {
        this.userId = bundle.getLong(USER_ID, 0)
    }

    override fun onLazyLoadData() {
        // The cached user may be null here, in which case setupUserInfo leaves the header unset
        // until a later callback or onResume fills it.
        this.userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId, true)
        // Routes the couple view's empty and info clicks to the two delegate methods below.
        binding.userCoupleInfoView._delegate = this

        // honor
        binding.rvHornMedal.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The fragment's compositeDisposable is passed so the adapter's loading is tied to
            // this fragment's subscriptions.
            mHornMedalListAdapter = HornMedalListAdapter(userId, compositeDisposable)
            mHornMedalListAdapter?.loadData()
            mHornMedalListAdapter?.setOnGuardClickListener {
                UserGuardActivity.launch(context, userId)
            }
            adapter = mHornMedalListAdapter
        }

        binding.magicIndicator.run indicator@{
            // Titles come from the same tab list as the pager pages, so indicator tabs and pages
            // line up by index.
            val indicator = object : TabIndicatorAdapter(getTabInfos().map { it.first }) {
                override fun getIndicator(context: Context) = super.getIndicator(context).apply {
                    (this as LinePagerIndicator).run {
                        // Indicator width and corner radius are given in dp and converted to
                        // pixels for the current screen density.
                        lineWidth = DisplayUtils.dip2px(context, 10f).toFloat()
                        setColors(ContextCompat.getColor(context, R.color.color_ff8637ff))
                        roundRadius = DisplayUtils.dip2px(context, 3f).toFloat()
                    }
                }

                override fun getTitleView(context: Context, index: Int) = super.getTitleView(context, index).apply {
                    val titleView = this as ScaleTransitionPagerTitleView
                    normalColorId = R.color.color_999999
                    selectColorId = R.color.color_ff212121
                    titleView.setSelectedTextTypeface(Typeface.DEFAULT)
                }
            }.apply {
                setTextSize(14)
                // Tapping a tab calls onItemSelect, which moves the pager.
                setOnItemSelectListener(this@UserInfoFragment)
            }
            val commonNavigator = CommonNavigator(mContext)
            commonNavigator.adapter = indicator
            setNavigator(commonNavigator)
        }

        // ViewPager2 初始化
        binding.viewPager.run viewPager2@{
            mAdapter = MuseumViewPager2Adapter(userId, MuseumViewPager2PreloadModel.init(getTabInfos()))
            adapter = mAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mAdapter?.run {
                        // The collection page is refilled each time it is selected; if the car or
                        // headwear request has not answered yet, null is passed for that list.
                        if (position == 2) {
                            val purchasedGoodsMuseumWrapper = this.getPageView(position) as PurchasedGoodsMuseumWrapper?
                            purchasedGoodsMuseumWrapper?.addData(mGiftCarInfos, mHeadwearInfos)
                        }
                        // This covers the case where both medal responses arrived before the honor
                        // page existed; onRequestMedalList handles the case where the page already
                        // existed.
                        if (position == 1 && medalType == 3) {
                            (this.getPageView(position) as HonorMuseumWrapper?)?.addData(medalData)
                        }
                    }
                }
            })
            // With three tabs, this keeps the other pages around once created, so getPageView can
            // find them when data arrives while another tab is shown.
            offscreenPageLimit = 3
        }

        // 绑定 ViewPager
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)

        // user info
        setupUserInfo(userInfo)

        // gift
        mvpPresenter.loadGiftWall(userId, 2)

        // gift car & headwear
        mvpPresenter.loadGiftCar(userId)
        mvpPresenter.loadHeadwear(userId)

        // honor
        CoreManager.getCore(IUserCore::class.java).getMedalList(mvpPresenter.currentUserId, userId, 1)
    }

    override fun onDestroyView() {
        // Clears the listener and the items so the adapter no longer references this fragment's
        // context after the view goes away.
        mHornMedalListAdapter?.setOnGuardClickListener(null)
        mHornMedalListAdapter?.getItems()?.clear()
        mHornMedalListAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cache only when the user core reports that a refresh is due, which avoids
        // redrawing on every resume.
        if (CoreManager.getCore(IUserCore::class.java).checkIsRefresh()) {
            userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId)
            setupUserInfo(userInfo)
        }
    }

    private fun setupUserInfo(userInfo: UserInfo?) {
        // A null user leaves the header as it is.
        userInfo ?: return
        binding.userInfoView.setUserInfo(userInfo, true)
        // Empty or missing friend text falls back to a default string resource.
        if (StringUtils.isNotEmpty(userInfo.makingFriendsDesc)) {
            binding.tvMakingFriendsDesc.text = userInfo.makingFriendsDesc
        } else {
            binding.tvMakingFriendsDesc.text = getString(R.string.s_1330_i_want_to_be_your_friend)
        }
        binding.userCoupleInfoView.bind(userInfo, compositeDisposable)
    }

    /**
     * Only caches the list; the collection page receives it when position 2 is selected.
     */
    override fun onUserGiftCarAndHeadwear(isHeadwear: Boolean, dressUpBeans: MutableList<DressUpBean>?) {
        if (isHeadwear) {
            mHeadwearInfos = dressUpBeans
        } else {
            mGiftCarInfos = dressUpBeans
        }
    }

    /**
     * Pushes the list straight to page 0 if that page already exists; otherwise it is only stored
     * in mGiftWallInfos.
     */
    override fun setupGiftWallList(giftWallInfos: MutableList<GiftWallInfo>?) {
        mGiftWallInfos = giftWallInfos
        mAdapter?.run {
            (this.getPageView(0) as ReceivedGiftsMuseumWrapper?)?.addData(mGiftWallInfos)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestMedalList(data: List<Medal>?, type: Int) {
        if (type == 1 || type == 2) {
            medalType += type
            if (data != null) {
                if (type == 1) {
                    for (medal in data) {
                        medal.num = 0
                    }
                }

                medalData.addAll(data)
            }
            if (medalType == 3) {
                mAdapter?.run {
                    (this.getPageView(1) as HonorMuseumWrapper?)?.addData(medalData)
                }
            }
        }
    }

    /**
     * Keeps the pager in step with the tab the user tapped.
     */
    override fun onItemSelect(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun userCoupleInfoViewDelegateEmptyClick() {
        // Opens the couple-rule web page in a dialog shown by the host activity.
        baseMvpActivity.showDialog(CpWebViewDialog.newInstance(BaseUrl.CP_RULE))
    }

    override fun userCoupleInfoViewDelegateCoupleInfoClick() {
        // Does nothing until some user info has been loaded.
        val userInfo = userInfo ?: return
        showDialog(CPListDialogFragment.newInstance(CpListParamsFactory.build(userInfo)))
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo) {
        // These events are delivered for any user, so only those matching this profile's userId
        // update the header.
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            setupUserInfo(userInfo)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo) {
        // The same uid filter applies to the current user's updates, so the page only refreshes
        // when it shows that user.
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            setupUserInfo(userInfo)
        }
    }
}
