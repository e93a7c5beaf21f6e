/*
 * Hosts the home screen's country tabs, a ViewPager of CountryRoomListFragment pages and a banner
 * header. The presenter's fetchCountries result arrives in onCountriesLoaded. That method puts a
 * newly entry and a hot entry before the countries and compares a signature of country codes. Only
 * when the signature differs does it rebuild the tab strip and, through setupPager, the pager. Tab
 * clicks, the find-more dialog and header events all end in selectCountry or the pager's
 * currentItem, and page changes flow back to the tabs through the page listener. A shared header
 * event stream carries room, banner and more-country events from child views to this fragment; it
 * is subscribed in onViewCreated before the first fetch.
 */
package com.minevo.mobile.ui.home.comeacross

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import acrossview.ComeAcrossView
import com.pelridor.erban.databinding.FragmentComeAcrossBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.presenter.across.ComeAcrossPresenter
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.home.HomeCountry
import com.minevo.mobile.ui.home.dialog.FindMoreDialog
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.mainThread
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject
import pager.CountryPagerAdapter

@CreatePresenter(ComeAcrossPresenter::class)
class HomeHotFragment : BaseMvpFragment<ComeAcrossView, ComeAcrossPresenter>(), ComeAcrossView {

    private var binding: FragmentComeAcrossBinding? = null
    /**
     * Valid only after getRootLayout has inflated the view; before that the non-null assertion
     * throws NullPointerException.
     */
    fun getBinding(): FragmentComeAcrossBinding {
        return binding!!
    }

    /**
     * Latest header model received through a BANNER_DATA event.
     */
    private var bannerModel: HotHeaderUiModel? = null

    private var pagerAdapter: PagerAdapter? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Page fragments keyed by pager index: one for each entry of countries, plus the more page at
     * moreTabIndex.
     */
    private val fragments = SparseArray<Fragment>()

    private var countries = mutableListOf<HomeCountry>()

    /**
     * Concatenated countryShort codes of the last list that was applied; while empty, the next
     * non-null list always triggers a rebuild.
     */
    private var countrySignature: String = ""

    /**
     * Page restored each time the pager is rebuilt; 1 is the hot entry, which onCountriesLoaded
     * always places second.
     */
    private var currentPosition: Int = 1

    /**
     * Index of the trailing more page; each applied load resets it to the list size so it sits
     * right after the last country.
     */
    private var moreTabIndex: Int = 7

    private fun setupPager() {
        // Emptying the map and notifying the old adapter first lets that adapter drop its pages
        // before the new adapter is attached.
        fragments.clear()
        pagerAdapter?.notifyDataSetChanged()
        for (i in 0 until countries.size) {
            fragments.put(i, CountryRoomListFragment.newInstance(countries[i]))
        }
        // The more page takes the slot after the countries: two countries give entries 0 to 3
        // (newly, hot, two countries) and the more page at 4.
        fragments.put(
            moreTabIndex, CountryRoomListFragment.newInstance(
                HomeCountry(
                    more = true
                )
            )
        )
        pagerAdapter = CountryPagerAdapter(childFragmentManager, fragments)
        getBinding().viewPager.adapter = pagerAdapter
        getBinding().viewPager.currentItem = currentPosition
        // Removing the previous listener keeps exactly one listener registered across repeated
        // rebuilds.
        pageChangeListener?.let { getBinding().viewPager.removeOnPageChangeListener(it) }
        getBinding().viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Remembered so a later rebuild reopens this same page.
                currentPosition = position
                getBinding().countryTabs.syncTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageChangeListener = it })
    }

    private fun selectCountry(info: CountryInfo) {
        // Linear search by countryShort; if codes repeat, the last match wins because the loop
        // never breaks.
        var selectIndex = -1
        for (i in 0 until countries.size) {
            val country = countries[i]
            if (country != null && country.country != null) {
                if (info.countryShort == country.country?.countryShort) {
                    selectIndex = i
                }
            }
        }
        // A country without its own tab is shown on the more page. A MORE_REFRESH event carrying
        // it goes out on the shared stream, and this fragment's own observer sends it to the empty
        // else branch.
        if (selectIndex == -1) {
            getBinding().viewPager.currentItem = moreTabIndex
            getBinding().countryTabs.selectCountry = info
            ComeAcrossItemListViewWrapper.headerEvents()
                .accept(Pair(ComeAcrossListHeaderEvent.MORE_REFRESH, info))
        } else {
            getBinding().countryTabs.selectTab(selectIndex)
            getBinding().viewPager.currentItem = selectIndex
        }
    }

    private fun setupObserve() {
        // Events are handled on the main thread, and the subscription is disposed with
        // compositeDisposable; the empty error consumer discards stream errors.
        ComeAcrossItemListViewWrapper.headerEvents()
            .observeOn(mainThread)
            .subscribe(
                {
                    when (it.first) {
                        ComeAcrossListHeaderEvent.ROOM -> {
                            val roomInfo = (it.second as? RoomCardInfo)
                            roomInfo?.let { item ->
                                RoomNavigator.openRoom(
                                    requireContext(),
                                    item.roomUid(),
                                    item.roomType() ?: 0,
                                    roomId = item.roomId()
                                )
                            }
                        }

                        ComeAcrossListHeaderEvent.TOP_BANNER -> {
                            val bannerInfo = (it.second as? BannerInfo2)
                            bannerInfo?.let { item ->
                                when (item.type()) {
                                    7 -> {

                                    }

                                    2 -> {
                                        try {
                                            // For this banner type the url holds JSON whose type
                                            // and roomUid values are parsed from their string
                                            // forms; a malformed url, a missing key or a bad
                                            // number is caught and only printed.
                                            val info = JSONObject(item.url())
                                            val type = info["type"]
                                            val roomUid = info["roomUid"]
                                            RoomNavigator.openRoom(
                                                requireContext(),
                                                roomUid.toString().toLong(),
                                                type.toString().toInt()
                                            )
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    else -> {
                                        CommonWebViewActivity.start(
                                            requireContext(),
                                            item.url()
                                        )
                                    }
                                }
                            }
                        }

                        ComeAcrossListHeaderEvent.BANNER_DATA -> {
                            val item = (it.second as? HotHeaderUiModel)
                            item?.let { itemModel ->
                                bannerModel = itemModel
                                // The model is kept and pushed to the header view, which reuses
                                // its banner adapter after the first bind.
                                getBinding().hotHeader.bind(this, itemModel)
                            }
                        }

                        ComeAcrossListHeaderEvent.MORE -> {
                            val data = (it.second as? CountryInfo)
                            data?.let { info ->
                                selectCountry(info)
                            }
                        }

                        ComeAcrossListHeaderEvent.MORE_FOLD -> {
                            getBinding().countryTabs.foldMore()
                        }

                        else -> {

                        }
                    }
                }, {}).addTo(compositeDisposable)
    }

    override fun onCountriesLoaded(countryList: MutableList<CountryInfo>?) {
        countryList?.let {
            // The signature joins each country code in list order, so codes A and B give AB.
            val builder = StringBuilder()
            val newCountries = mutableListOf<HomeCountry>().apply {
                add(
                    HomeCountry(
                        newly = true
                    )
                )
                add(
                    HomeCountry(
                        hot = true
                    )
                )
                it.map { item ->
                    builder.append(item.countryShort)
                    add(
                        HomeCountry(
                            country = item
                        )
                    )
                }
            }
            // Repeated loads of the same countries in the same order keep the existing pager and
            // its selected page.
            if (TextUtils.isEmpty(countrySignature) || countrySignature != builder.toString()) {
                //国家标签改变
                countries = newCountries
                // With n countries the list holds n + 2 entries, so the more page goes at index n
                // + 2.
                moreTabIndex = newCountries.size
                getBinding().countryTabs.setTabData(countries)
                setupPager()
                countrySignature = builder.toString()
            }
        }
    }

    override fun onPositionSelected(position: Int) {
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentComeAcrossBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_come_across
    }

    override fun needSetupStatusBar(deviceStatusBarHeight: Int): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the signature makes the first load after the view is recreated rebuild the
        // tabs and pager, even for an unchanged list.
        fragments.clear()
        countrySignature = ""
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pauses the top banner while the fragment is hidden and resumes it when the fragment is
        // shown again.
        if (hidden) {
            getBinding().hotHeader.binding.topBanner.onStop(this)
        } else {
            getBinding().hotHeader.binding.topBanner.onStart(this)
        }
    }

    override fun onLazyLoadData() {

    }

    @CoreClient(coreClientClass = IUserClient::class)
    @Suppress("UNUSED_PARAMETER")
    fun onRequestUserInfo(userInfo: UserInfo?) {
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    @Suppress("UNUSED_PARAMETER")
    fun onLogin(accountInfo: AccountInfo?) {
        // Clearing the list and the signature and returning to the hot page means the next
        // non-null country list rebuilds the pager from scratch.
        countries.clear()
        countrySignature = ""
        currentPosition = 1
        mvpPresenter?.fetchCountries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting up the observer before the fetch means it is already subscribed when the pages
        // built by onCountriesLoaded start emitting header events.
        setupObserve()
        mvpPresenter?.fetchCountries()
        // Tab clicks move the pager, and the pager's listener then syncs the tabs back.
        getBinding().countryTabs.setSelectCountry {
            getBinding().viewPager.currentItem = it
        }
        getBinding().countryTabs.setOnMoreClickListener {
            showFindMoreDialog()
        }
    }

    private fun showFindMoreDialog() {
        // The dialog starts from the tabs' current selection, and a non-null pick goes through the
        // same selectCountry path as the MORE event.
        val findMoreDialog = FindMoreDialog.create(getBinding().countryTabs.selectCountry)
        findMoreDialog.setOnCountrySelected {
            if (it != null) {
                selectCountry(it)
            }
        }
        showDialog(findMoreDialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeHotFragment {
            return HomeHotFragment()
        }
    }
}
