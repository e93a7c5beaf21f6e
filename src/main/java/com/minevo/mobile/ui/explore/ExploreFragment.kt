/*
 * Shows a refreshable list that mixes users and moments, and filters it by gender and country.
 * Both the gender radio group and the filter dialog update currentGenderType and countryAbbr, then
 * reload page one through the presenter, whose answer comes back in
 * onGetFindRecommendRoomListResult. A relay on MainActivity drives a background fetch: when its
 * selection is (1, 1), a five-second timer fetches one newer entry and adds it near the top. The
 * radio group's change listener is detached whenever code checks a button itself, so only user
 * taps trigger a reload.
 */
package com.minevo.mobile.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.FragmentExploreBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.util.language.LanguageType
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.acrossmatching.AcrossMatchingActivity
import com.minevo.mobile.ui.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.ui.filteroptional.CountryType
import com.minevo.mobile.ui.filteroptional.FilterOptionalBottomSheetDialog
import com.minevo.mobile.ui.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.ui.filteroptional.GenderType
import com.minevo.mobile.ui.homeroom.ExploreAdapter
import com.minevo.mobile.ui.message.fragment.childlist.ChildListItemDecoration
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.eachViewGroup
import com.minevo.mobile.utils.mainThread
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.setDrawableRight
import com.minevo.mobile.utils.unwrap

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import wa.LanguageHelper

import xe.ExploreItemListener
import xe.RecentContactsListener

/**
 * Serves as the list view, the adapter's callback target and the filter dialog's delegate, so the
 * adapter, the header views and the dialog all come back to the same reload path.
 */
@CreatePresenter(value = ExplorePresenter::class)
class ExploreFragment : BaseMvpListFragment<ExploreAdapter, IExploreView, ExplorePresenter>(), IExploreView, ExploreAdapter.ExploreAdapterListener, ExploreItemListener, FilterOptionalBottomSheetDialogDelegate {

    /**
     * Read once when the fragment is created; it picks the language of the country name shown
     * after a filter is confirmed.
     */
    private val type: LanguageType = LanguageHelper.currentLanguageType()

    /**
     * Page counter for the background fetch, kept apart from currentPage; getCurrentAutoFetchPage
     * raises it before each request.
     */
    private var currentAutoFetchPage = getCurrentPage()

    private var countryAbbr: String? = null

    /**
     * Starts false, so on the first resume a Middle East user makes resetFilterCpunt differ and
     * reset the filters, while other users leave them as they are.
     */
    private var isMiddleEast: Boolean = false

    private var currentGenderType = GenderType.All

    /**
     * Kept so loadLatest can skip its fetch while the dialog is on screen.
     */
    private var filterOptionalBottomSheetDialog: FilterOptionalBottomSheetDialog? = null

    /**
     * Holds only the pending background timer; an empty set is what lets loadLatest schedule a new
     * one.
     */
    private var loadLatestCompositeDisposable: CompositeDisposable = CompositeDisposable()

    var _binding: FragmentExploreBinding? = null

    /**
     * Throws while _binding is null, so it may only be read after getRootLayout has run.
     */
    val binding: FragmentExploreBinding get() = _binding!!

    override fun enableLoadMore(): Boolean = false

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean = false

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentExploreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initAdapter(): ExploreAdapter {
        return ExploreAdapter().apply {
            setExploreAdapterListener(this@ExploreFragment)
            setExploreItemListener(this@ExploreFragment)
        }
    }

    override fun initClickListener() {
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Pre-increments, so a counter of 1 sends page 2 and then leaves 2 stored.
     */
    private fun getCurrentAutoFetchPage(): Int {
        return ++currentAutoFetchPage
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, this set also disposes anything added later, so no timer can run after
        // the fragment is destroyed.
        loadLatestCompositeDisposable.dispose()
    }

    override fun onAttention(homeRoom: HomeRoom) {
    }

    /**
     * A position outside the data is ignored; otherwise the item is marked liked and written back
     * through setData.
     */
    override fun userCommentLickSucceed(uid: Long, id: Long?, adapterPosition: Int) {
        mAdapter.data.getOrNull(adapterPosition)?.apply {
            isLiked = true
            mAdapter.setData(adapterPosition, this)
        }
    }

    override fun exploreAdapterDelegateDidLaunchMatchOnlineUsersUI() {
        AcrossMatchingActivity.start(requireContext())
    }

    /**
     * The presenter gets the position, and userCommentLickSucceed uses it to update that row.
     */
    override fun exploreAdapterDelegateDidLikeMoment(
        adapterPosition: Int,
        item: RecentContactsListener
    ) {
        mvpPresenter.like(item.uid, item.id, true, adapterPosition)
    }

    /**
     * Stops the spinner before the data is handled; loadLatest reads isRefreshing to decide
     * whether to drop a background result.
     */
    override fun onGetFindRecommendRoomListResult(list: MutableList<RecentContactsListener>) {
        srlRefresh.isRefreshing = false
        dealResponse(list)
        rvList.scheduleLayoutAnimation()
    }

    /**
     * Each of these three paths asks for the current page with the current gender and country
     * filters.
     */
    override fun onLazyLoadData() {
        srlRefresh.isRefreshing = true
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun onReloadData() {
        super.onReloadData()
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun onResume() {
        super.onResume()
        // Re-emit the last tab selection so the observers see the current state again
        (activity as? MainActivity)?.tabSelectionRelay?.value?.let { pair ->
            (activity as? MainActivity)?.tabSelectionRelay?.accept(pair)
        }
        resetFilterCpunt()
    }

    /**
     * Users open a peer-to-peer chat keyed by their uid; any other item opens the moment detail,
     * with a missing id sent as 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(isAdapterDataEmpty) return
        val item = ((mAdapter as ExploreAdapter).data[position])
        item ?: return
        if (item.isUser) {
            startActivity(
              P2PMessageActivity.intent(
                context, item.uid.toString(),
                item.nickname, NimUIKit.commonP2PSessionCustomization, null, false, true)
            )
        } else {
            DynamicDetailActivity.startSimple(requireContext(),
              item.id ?: 0L, item.uid)
        }
    }

    override fun exploreAdapterDelegateDidFiltered(currentGenderType: GenderType) {
        this.currentGenderType = currentGenderType
        setFilteredData()
    }

    /**
     * A new dialog is built on every launch, starting from the current filters and from the user's
     * Middle East status at that moment.
     */
    override fun exploreAdapterDelegateDidLaunchFilterOptional() {
        val userInfo = mvpPresenter.currentUserInfo
        isMiddleEast = UserInfoUtils.userIsMiddleEast(userInfo?.country)
        filterOptionalBottomSheetDialog = FilterOptionalBottomSheetDialog.newInstance(
          requireContext(),
          FilterOptionalUIModel.init(
            currentGenderType,
            countryAbbr,
            countryType = if (isMiddleEast) CountryType.MiddleEast else CountryType.NotMiddleEast
          )
        ).apply {
            setDelegate(this@ExploreFragment)
        }

        filterOptionalBottomSheetDialog?.show()
    }

    /**
     * The header controls are wired here, before setupObserve begins listening to the tab relay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            addItemDecoration(ChildListItemDecoration(Dimens.marginMedium * 2, Dimens.dpToPx(20)))
        }
        binding.itemExploreHeadContainer.screeningTextView.setOnClickListener {
            exploreAdapterDelegateDidLaunchFilterOptional()
        }
        setBannerListData(RecentContactsListener.createBannerItem(1, 1))
        val rgScreening = binding.itemExploreHeadContainer.sexRadioGroup
        // Gives the child at each index the GenderType of the same ordinal, so the buttons must
        // follow the enum's order for the tags and the getChildAt(ordinal) lookups to match.
        rgScreening.eachViewGroup(rgScreening) { index, childAt ->
            (childAt as? AppCompatRadioButton)?.tag = GenderType.values()[index]
        }
        (rgScreening.getChildAt(GenderType.All.ordinal) as? AppCompatRadioButton)
          ?.isChecked = true
        // Attached only after All is checked, so that first check starts no reload.
        rgScreening.setOnCheckedChangeListener { group, checkedId ->
            val type = group.findViewById<AppCompatRadioButton>(checkedId).tag as? GenderType
            if (type != null) exploreAdapterDelegateDidFiltered(type)
        }
        // BaseQuickAdapter keeps one item click listener, so this lambda takes over from any set
        // earlier and routes clicks the same way as onItemClick.
        mAdapter.setOnItemClickListener { adapter, _, i ->
            adapter.data.getOrNull(i)?.apply {
                this as RecentContactsListener
                if (isUser) {
                    startActivity(
                      P2PMessageActivity.intent(
                        context,
                        uid.toString(),
                        nickname,
                        NimUIKit.commonP2PSessionCustomization,
                        null,
                        false,
                        true
                      )
                    )
                } else {
                    DynamicDetailActivity.startSimple(
                      requireContext(), id ?: 0L, uid)
                }
            }
        }
        setupObserve()
    }


    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        countryAbbr = uiModel.countryAbbr
        // A null gender in the dialog result falls back to All, matching the radio group below.
        currentGenderType = uiModel.currentGenderType ?: GenderType.All
        binding.itemExploreHeadContainer.sexRadioGroup.run {
            // Detached so that checking a button in code does not call
            // exploreAdapterDelegateDidFiltered and start a second reload on top of the one at the
            // end.
            setOnCheckedChangeListener(null)
            if (uiModel.currentGenderType == null) {
                (getChildAt(GenderType.All.ordinal) as? AppCompatRadioButton)?.isChecked =
                    true
            } else {
                (getChildAt(uiModel.currentGenderType!!.ordinal) as? AppCompatRadioButton)?.isChecked =
                    true
            }
        }
        binding.itemExploreHeadContainer.ivCountry.apply {
            // The flag is hidden when the dialog gives no icon and shown otherwise.
            visibility = if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE
            loadPicture(mContext, uiModel.countryIconDrawable, 0, 0)
        }
        // A blank country brings back the default filter label and icon; any other country shows
        // its name in the language read at creation.
        if (uiModel.countryAbbr.isNullOrBlank()) {
            binding.itemExploreHeadContainer.screeningTextView.run {
                setText(R.string.empty_s_filter1)
                setDrawableRight(ContextCompat.getDrawable(mContext, R.drawable.ic_small_gray_screening_filter))
            }
        } else {
            binding.itemExploreHeadContainer.screeningTextView.run {
                text = uiModel.countryRegionInfo?.getCountryName(type)
            }
        }
        binding.itemExploreHeadContainer.sexRadioGroup.run {
            setOnCheckedChangeListener { group, checkedId ->
                val type = group.findViewById<AppCompatRadioButton>(checkedId).tag as? GenderType
                if (type != null) exploreAdapterDelegateDidFiltered(type)
            }
        }
        // Runs once, after the radio group and header reflect the confirmed filters.
        setFilteredData()
    }

    private fun resetFilterCpunt() {
        val userInfo = mvpPresenter.currentUserInfo
        val userIsMiddleEast = UserInfoUtils.userIsMiddleEast(userInfo?.country)
        // Resets only when the user's Middle East status differs from the one last recorded.
        if (isMiddleEast == userIsMiddleEast) return
        isMiddleEast = userIsMiddleEast
        countryAbbr = null
        currentGenderType = GenderType.All
        binding.itemExploreHeadContainer.sexRadioGroup.run {
            // Same detach and reattach as in the confirm handler, so checking All starts only the
            // one reload from setFilteredData.
            setOnCheckedChangeListener(null)
            (getChildAt(currentGenderType.ordinal) as? AppCompatRadioButton)?.isChecked = true

            binding.itemExploreHeadContainer.screeningTextView.run {
                setText(R.string.empty_s_filter1)
                setDrawableRight(ContextCompat.getDrawable(
                  mContext,
                  R.drawable.ic_small_gray_screening_filter
                ))
            }
            setOnCheckedChangeListener { group, checkedId ->
                val type = group.findViewById<AppCompatRadioButton>(checkedId).tag as? GenderType
                if (type != null) exploreAdapterDelegateDidFiltered(type)
            }
            setFilteredData()
        }
    }

    private var isLoadBnnaerData = false

    /**
     * The flag is set before the banner is built; a tap on any banner opens the matching screen.
     */
    private fun setBannerListData(bannersList: RecentContactsListener) {
        isLoadBnnaerData = true
        binding.itemExploreHeadContainer.rollView.setAdapter(ExploreTopBannerAdapter().apply {
            this.setDatas(bannersList.bannerItemUIModels)
        }, false).addBannerLifecycleObserver(this)
          .setOnBannerListener { _, _ ->
              exploreAdapterDelegateDidLaunchMatchOnlineUsersUI()
          }
    }

    /**
     * Sets both counters to 1, so the next background fetch asks for page 2 of the newly filtered
     * list.
     */
    private fun setFilteredData() {
        currentAutoFetchPage = run {
            currentPage = 1
            currentPage
        }
        srlRefresh.isRefreshing = true
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    private fun setupObserve() {
        // Selection (1, 1) starts fetching the newest entry, any other selection stops it
        (activity as? MainActivity)?.tabSelectionRelay
            ?.observeOn(mainThread)
            ?.subscribe({ pair ->
                if (pair.first == 1 && pair.second == 1) {
                    loadLatest()
                } else {
                    loadLatestCompositeDisposable.clear()
                }
            }, {
                // Errors from the relay are rethrown, not handled.
                throw it
            })
            ?.addTo(compositeDisposable)
    }

    private fun loadLatest() {
        // After five seconds, puts the newest entry at position 1 unless it is already listed
        if (loadLatestCompositeDisposable.size() == 0) {
            Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(mainThread)
                .subscribe({
                    if (filterOptionalBottomSheetDialog?.isShowing == true) return@subscribe
                    // Uses the same filters as the list but with sortType 1, calling the API
                    // directly, not through the presenter.
                    RxNet.get().serverApi
                        .fetchHomeV10Find(
                            page = getCurrentAutoFetchPage(),
                            genderValue = currentGenderType.apiParam,
                            countryAbbr = countryAbbr,
                            sortType = 1
                        ).unwrap()
                        .observeOnMainThread({ listInfoList ->
                            if (srlRefresh.isRefreshing) {
                                // A result that comes back during a refresh is dropped, and the
                                // counter is reset so the next fetch asks for page 1.
                                currentAutoFetchPage = 0
                                return@observeOnMainThread
                            }
                            listInfoList.firstOrNull()
                                ?.let { remoteRidcModel ->
                                    mAdapter.data.find { listInfo ->
                                        listInfo != null && listInfo.id == remoteRidcModel.id
                                    }.apply {
                                        // The first remote entry is skipped when an item with the
                                        // same id is already shown, so a repeated fetch does not
                                        // list it twice.
                                        if (this != null) return@observeOnMainThread
                                    }
                                    // The new entry goes in at index 1, so whatever sits at index
                                    // 0 keeps its place; a shorter list gets it at the end.
                                    val updateData = mAdapter.data.toMutableList()
                                    // Example: with five rows the entry goes in at index 1; with
                                    // an empty list minOf gives 0.
                                    updateData.add(
                                        minOf(1, updateData.size), RecentContactsListener.fromFindResponse(remoteRidcModel)
                                    )
                                    // Replaces the adapter's data with the copy that includes the
                                    // new entry.
                                    mAdapter.setNewData(updateData)
                                }
                        }, {
                            it.printStackTrace()
                        })
                        .addTo(compositeDisposable)
                }, {
                    throw it
                })
                .addTo(loadLatestCompositeDisposable)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = ExploreFragment()
    }

}
