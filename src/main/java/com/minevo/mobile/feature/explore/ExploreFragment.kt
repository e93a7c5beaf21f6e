/*
 * Shows a list of recommended rooms and users under a header with a banner, a gender radio group
 * and a country filter label. The gender (`currentGenderType`) and country (`countryAbbr`) filters
 * live in fields. Every filter change goes through `setFilteredData`, which restarts at page 1 and
 * asks the presenter for `getFindRecommendRoomListV3`; the result comes back through
 * `onGetFindRecommendRoomListResult`. Before the radio group is checked from code, its listener is
 * removed and then re-attached, so each change causes exactly one fetch. `onResume` clears the
 * filters when the user's Middle East grouping differs from the one last recorded.
 */
package com.minevo.mobile.feature.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.locale.LocaleUtils
import app.message.list.TopSpacingDecoration
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.FragmentExploreBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.HomeRoom
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.ExplorePresenter
import com.minevo.mobile.contract.presenter.ExploreView
import com.minevo.mobile.feature.acrossmatching.AcrossMatchingActivity
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.filteroptional.CountryType
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.filteroptional.GenderType
import com.minevo.mobile.feature.homeroom.ExploreAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.eachViewGroup
import com.minevo.mobile.extend.setDrawableRight
import explore.ExploreAdapterDelegate
import app.explore.RecommendRoom

@CreatePresenter(ExplorePresenter::class)
class ExploreFragment : BaseMvpListFragment<ExploreAdapter, ExploreView, ExplorePresenter>(), ExploreView, ExploreAdapterDelegate, ExploreAdapter.ExploreListener, FilterOptionalBottomSheetDialogDelegate {

    companion object {

        @JvmStatic
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }

    /**
     * Set in `getRootLayout`; every view access in this class goes through it.
     */
    var _binding: FragmentExploreBinding? = null

    /**
     * Throws NullPointerException when `_binding` is null, so it is only usable after
     * `getRootLayout` has run.
     */
    val binding get() = _binding!!

    private var countryAbbr: String? = null

    private var filterOptionalBottomSheetDialog: FilterOptionalBottomSheetDialog? = null

    /**
     * Set to true once the banner adapter has been installed.
     */
    private var isLoadBnnaerData = false

    /**
     * Region group last applied to the filters. It starts false, so for a user outside the Middle
     * East the first `onResume` leaves the filters untouched.
     */
    private var isMiddleEast = false

    private var currentGenderType: GenderType = GenderType.All

    /**
     * Takes the base class's `currentPage` at construction and is set back to it whenever the
     * filters are reapplied.
     */
    private var currentAutoFetchPage = currentPage

    /**
     * Read once at construction and used to choose the language of the country name shown on the
     * filter label.
     */
    private val type = LocaleUtils.getSystemLanguageType()

    /**
     * Pre-increments, so a counter at 1 returns 2 and stores 2.
     */
    private fun getCurrentAutoFetchPage(): Int {
        return ++currentAutoFetchPage
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentExploreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initAdapter() =
        ExploreAdapter().also {
            it.delegate = this
            it.setListener(this)
        }

    override fun initClickListener() {
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Resets gender to All and country to none, restores the default label and refetches, but only
     * when the region group changed. Opening the filter dialog also updates `isMiddleEast`, so
     * after that no reset happens on resume for the same region.
     */
    private fun resetFilterCpunt() {
        val userInfo = mvpPresenter.loginUserInfo
        val userIsMiddleEast = UserInfoUtils.userIsMiddleEast(userInfo?.country)

        // Filters are only reset when the user's region group differs from the one last used
        if (isMiddleEast == userIsMiddleEast) {
            return
        }

        isMiddleEast = userIsMiddleEast

        this.countryAbbr = null

        this.currentGenderType = GenderType.All

        // Copy of the value just reset, used to index the radio child. Child i is tagged with
        // `GenderType.values()[i]`, so the ordinal picks the matching button.
        val currentGenderType = currentGenderType

        with(binding.itemExploreHead.sexRadioGroup) {
            // Detached so that checking the button below doesn't call
            // `exploreAdapterDelegateDidFiltered` and start a second fetch before
            // `setFilteredData`.
            setOnCheckedChangeListener(null)
            (getChildAt(currentGenderType.ordinal) as? AppCompatRadioButton)?.isChecked = true
        }

        binding.itemExploreHead.screeningTextView.also {
            it.setText(R.string.empty_s_filter1)
            ContextCompat.getDrawable(mContext, R.drawable.ic_filter_small_arrow_down_r)
                .let { drawable -> it.setDrawableRight(drawable) }
        }

        binding.itemExploreHead.sexRadioGroup.setOnCheckedChangeListener(::handleViewCreatedGenderCheck)

        setFilteredData()
    }

    private fun setBannerListData(recommendRoom: RecommendRoom) {
        isLoadBnnaerData = true
        binding.itemExploreHead.rollView.also {
            // Every banner item opens the matching screen, whatever position was tapped.
            it.setAdapter(
                ExploreTopBannerAdapter().apply {
                    setDatas(recommendRoom.bannerItemUIModels)
                },
                false
            )
            it.addBannerLifecycleObserver(this)

            it.setOnBannerListener { _, _ ->
                exploreAdapterDelegateDidLaunchMatchOnlineUsersUI()
            }
        }
    }

    override fun onAttention(homeRoom: HomeRoom) {

    }

    /**
     * Starts a fresh query from page 1 with the current filters and shows the refresh spinner,
     * which `onGetFindRecommendRoomListResult` hides again.
     */
    private fun setFilteredData() {
        currentPage = 1
        currentAutoFetchPage = currentPage
        srlRefresh.isRefreshing = true
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun onGetFindRecommendRoomListResult(roomInfoList: List<RecommendRoom>) {
        srlRefresh.isRefreshing = false
        dealResponse(roomInfoList)
        // Replays the list's layout animation on its next layout pass, so each new result set
        // animates in.
        rvList.scheduleLayoutAnimation()
    }

    /**
     * A user entry opens a one-to-one chat keyed by the uid as a string. Any other entry opens its
     * moment detail, with a null id passed as 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isAdapterDataEmpty()) {
            return
        }

        val item: RecommendRoom? = mAdapter.data[position]

        item?.also {
            if (it.isUser) {
                startActivity(
                    P2PMessageActivity.intent(
                        context,
                        it.uid.toString(), it.nickname, NimUIKit.commonP2PSessionCustomization, null, false, true
                    )
                )
            } else {
                DynamicDetailActivity.startWithoutOperation(requireContext(), it.id ?: 0L, it.uid)
            }
        }
    }

    /**
     * `getOrNull` skips a position that is out of range by the time the like succeeds. Otherwise
     * the item is marked liked and written back so its row redraws.
     */
    override fun userCommentLickSucceed(uid: Long, id: Long?, adapterPosition: Int) {
        mAdapter.data.getOrNull(adapterPosition)?.let { data ->
            data.isLiked = true
            mAdapter.setData(adapterPosition, data)
        }
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    /**
     * Uses the stored page and filters as they are, without resetting to page 1.
     */
    override fun onLazyLoadData() {
        srlRefresh.isRefreshing = true

        mvpPresenter.getFindRecommendRoomListV3(
            currentPage,
            currentGenderType,
            countryAbbr
        )
    }

    override fun onReloadData() {
        super.onReloadData()
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.getFindRecommendRoomListV3(currentPage, currentGenderType, countryAbbr)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list's item decoration gets a first value of twice `Dimens.marginMedium` and a
        // second of 20dp.
        binding.rvBaseList.addItemDecoration(TopSpacingDecoration(Dimens.marginMedium * 2, Dimens.dpToPx(20)))

        binding.itemExploreHead.screeningTextView.setOnClickListener {
            exploreAdapterDelegateDidLaunchFilterOptional()
        }

        // The banner is filled from `RecommendRoom.createMock(1, 1)` and not from the presenter's
        // results.
        setBannerListData(RecommendRoom.createMock(1, 1))

        // Tags child i with the i-th `GenderType`. A group with more children than enum values
        // would throw when the index goes past the array. The All button is checked before the
        // listener is attached, so this first check doesn't fetch.
        binding.itemExploreHead.sexRadioGroup.also { group ->
            group.eachViewGroup(group) { i, view ->
                (view as? AppCompatRadioButton)?.setTag(GenderType.values()[i])
            }
            (group.getChildAt(GenderType.All.ordinal) as? AppCompatRadioButton)?.isChecked = true

            group.setOnCheckedChangeListener(::handleViewCreatedGenderCheck)
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data.getOrNull(position) as RecommendRoom?

            item?.also {
                if (it.isUser) {
                    startActivity(
                        P2PMessageActivity.intent(
                            context,
                            it.uid.toString(), it.nickname, NimUIKit.commonP2PSessionCustomization, null, false, true
                        )
                    )
                } else {
                    DynamicDetailActivity.startWithoutOperation(requireContext(), it.id ?: 0L, it.uid)
                }
            }
        }

        // Runs 250 ms later. By then the fragment may be detached or its view destroyed, so the
        // guide is shown only while it is still added and has a view.
        ThreadUtils.getMainHandler().postDelayed({
            if (!isAdded || isDetached || this.view == null) {
                return@postDelayed
            }

            showBeginnerGuide()
        }, 250)
    }

    /**
     * Maps the checked button id to its `GenderType` tag and refetches with it. A null id or a tag
     * that isn't a `GenderType` does nothing. Example: tapping child 1 applies
     * `GenderType.values()[1]`.
     */
    private fun handleViewCreatedGenderCheck(group: RadioGroup, @IdRes id: Int?) {
        id?.let {
            (group.findViewById<AppCompatRadioButton>(it))?.getTag()
        }?.let {
            (it as? GenderType)?.let { type ->
                exploreAdapterDelegateDidFiltered(type)
            }
        }
    }

    /**
     * Works the same way as `handleViewCreatedGenderCheck`; this is the listener attached after
     * the filter dialog confirms.
     */
    private fun handleResetGenderCheck(group: RadioGroup, @IdRes id: Int?) {
        id?.let {
            (group.findViewById<AppCompatRadioButton>(it))?.getTag()
        }?.let {
            (it as? GenderType)?.let { type ->
                exploreAdapterDelegateDidFiltered(type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetFilterCpunt()
    }

    /**
     * The chosen gender replaces the current one, and the list restarts from page 1 with the
     * existing country filter.
     */
    override fun exploreAdapterDelegateDidFiltered(currentGenderType: GenderType) {
        this.currentGenderType = currentGenderType
        setFilteredData()
    }

    override fun exploreAdapterDelegateDidLaunchMatchOnlineUsersUI() {
        AcrossMatchingActivity.start(requireContext())
    }

    override fun exploreAdapterDelegateDidLikeMoment(adapterPosition: Int, item: RecommendRoom) {
        mvpPresenter.likeUserComment(item.uid, item.id, true, adapterPosition)
    }

    /**
     * Recomputes the region group from the logged-in user's country and opens a new dialog seeded
     * with the current filters. The dialog reports back through
     * `filterOptionalBottomSheetDialogDelegateDidConfirm`.
     */
    override fun exploreAdapterDelegateDidLaunchFilterOptional() {
        val userInfo = mvpPresenter.loginUserInfo

        isMiddleEast = UserInfoUtils.userIsMiddleEast(userInfo?.country)

        val filterOptionalUIModel = FilterOptionalUIModel.init(
            currentGenderType = currentGenderType,
            countryAbbr = countryAbbr,
            countryType = if (isMiddleEast) CountryType.MiddleEast else CountryType.NotMiddleEast
        )

        filterOptionalBottomSheetDialog =
            FilterOptionalBottomSheetDialog.newInstance(
                requireContext(),
                filterOptionalUIModel
            ).also { it.delegate = this@ExploreFragment }

        filterOptionalBottomSheetDialog?.show()
    }

    /**
     * Applies the confirmed country and gender, brings the header in line with them and then
     * fetches once. A null or blank country brings back the default label and arrow; otherwise the
     * label shows the country name in the system language, which is empty if the region info is
     * null.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        this.countryAbbr = uiModel.countryAbbr
        // A model without a gender falls back to All, matching the radio group below.
        this.currentGenderType = uiModel.currentGenderType ?: GenderType.All

        with(binding.itemExploreHead.sexRadioGroup) {
            setOnCheckedChangeListener(null)
            uiModel.currentGenderType?.also { genderType ->
                (getChildAt(genderType.ordinal) as? AppCompatRadioButton)?.isChecked = true
            } ?: run {
                (getChildAt(GenderType.All.ordinal) as? AppCompatRadioButton)?.isChecked = true
            }
        }

        binding.itemExploreHead.ivCountry.also {
            // The flag is shown only when the model has a non-blank icon value.
            it.isVisible = uiModel.countryIconDrawable.isNullOrBlank().not()
            binding.itemExploreHead.ivCountry.loadPicture(mContext, uiModel.countryIconDrawable, 0, 0)
        }

        if (uiModel.countryAbbr.isNullOrBlank()) {
            binding.itemExploreHead.screeningTextView.setText(R.string.empty_s_filter1)

            ContextCompat.getDrawable(mContext, R.drawable.ic_filter_small_arrow_down_r)
                .let { drawable -> binding.itemExploreHead.screeningTextView.setDrawableRight(drawable) }
        } else {
            binding.itemExploreHead.screeningTextView.also { textView ->
                textView.text = uiModel.countryRegionInfo?.getCountryName(this.type)
            }
        }

        // Re-attached only after all header updates, so checking the button above started no fetch
        // of its own.
        binding.itemExploreHead.sexRadioGroup.setOnCheckedChangeListener(::handleResetGenderCheck)

        setFilteredData()
    }
}
