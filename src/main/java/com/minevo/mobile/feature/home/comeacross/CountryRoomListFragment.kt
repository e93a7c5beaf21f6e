/*
 * Shows the rooms for one country tab, or in "more" mode waits for the user to pick a country.
 * onViewCreated reads the HomeCountry from the arguments and either builds a
 * ComeAcrossItemListViewWrapper at once or subscribes to the shared eventRelay. In "more" mode,
 * resetData builds that wrapper once a MORE_REFRESH event brings a new country. Tapping a room
 * stores its roomId and uid on the view model, then two list dialogs in turn set roomType and
 * roomMode. resetRoomInfo runs only after all four values are set.
 */
package com.minevo.mobile.feature.home.comeacross

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.FragmentCountryRoomListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.CountryInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter
import com.minevo.mobile.feature.home.HomeCountry
import com.minevo.mobile.feature.home.dialog.FindMoreDialog
import com.minevo.mobile.utils.getMainThread
import app.ui.view.AcrossView
import decor.grid.GridSpacingDecoration
import dialog.TextItem
import io.reactivex.rxkotlin.addTo

@CreatePresenter(ComeAcrossPresenter::class)
class CountryRoomListFragment : BaseMvpFragment<AcrossView, ComeAcrossPresenter>(),
    AcrossView, GuideCallback {
    val binding: FragmentCountryRoomListBinding by viewBinding(FragmentCountryRoomListBinding::bind)
    private lateinit var itemListViewWrapper: ComeAcrossItemListViewWrapper
    /**
     * Stays null until onViewCreated reads the arguments or resetData is called. Once it is set,
     * onViewCreated skips all setup, so a recreated view is not rebuilt from the arguments.
     */
    private var homeCountry: HomeCountry? = null
    /**
     * True only when the tab data has more set and neither myselfCountry nor recomend.
     */
    private var moreMode = false
    /**
     * The last country taken from a MORE_REFRESH event. It is passed to FindMoreDialog and
     * compared by countryShort to decide whether to rebuild the list.
     */
    private var countryInfo: CountryInfo? = null
    private val viewModel by viewModels<CountryRoomListViewModel>()
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_country_room_list
    }

    /**
     * Releases any earlier wrapper before building a new one over the same root view. A country
     * with no countryShort gives an empty code. Unlike the setup in onViewCreated, no item
     * decoration or cache size is set here.
     */
    fun resetData(homeCountry: HomeCountry) {
        this.homeCountry = homeCountry
        val country = homeCountry.country
        val countryShort = country?.countryShort ?: ""
        if (::itemListViewWrapper.isInitialized) {
            itemListViewWrapper.release()
        }
        val wrapper = ComeAcrossItemListViewWrapper(binding.root, countryShort)
        wrapper.user = mvpPresenter?.getLoginUserInfo()
        wrapper.listener = this
        // Stores the room's id and the admin's uid first, so the later menu choices apply to the
        // room that was tapped.
        wrapper.roomClickListener = { roomId, uid ->
            viewModel.roomUid = uid
            viewModel.roomId = roomId
            showResetMenu()
        }
        itemListViewWrapper = wrapper
    }

    override fun onComplete() {}
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    /**
     * The isInitialized check is needed because in "more" mode no wrapper exists until the first
     * country arrives.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::itemListViewWrapper.isInitialized) {
            itemListViewWrapper.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (homeCountry == null) {
            // How the country code is chosen: myselfCountry takes the login user's country;
            // recomend leaves the code empty; more switches to "more" mode; any other tab uses its
            // country's countryShort.
            var selectedCountry = ""
            arguments?.also { args ->
                (args.getSerializable("HOME_TAB_DATA") as HomeCountry?)?.also { homeCountryData ->
                    homeCountry = homeCountryData
                    if (homeCountryData.myselfCountry) {
                        mvpPresenter!!.getLoginUserInfo()?.country?.also { selectedCountry = it }
                    } else if (!homeCountryData.recomend) {
                        if (homeCountryData.more) {
                            moreMode = true
                        } else {
                            homeCountryData.country?.countryShort?.also { selectedCountry = it }
                        }
                    }
                }
            }
            if(!moreMode){
                val wrapper = ComeAcrossItemListViewWrapper(binding.root, selectedCountry)
                wrapper.user = mvpPresenter?.getLoginUserInfo()
                wrapper.listener = this
                wrapper.roomClickListener = { roomId, uid ->
                    viewModel.roomUid = uid
                    viewModel.roomId = roomId
                    showResetMenu()
                }
                wrapper.recyclerView().addItemDecoration(GridSpacingDecoration())
                // Keeps up to 10 off-screen item views ready for reuse.
                wrapper.recyclerView().setItemViewCacheSize(10)
                itemListViewWrapper = wrapper
            }else{
                // The subscription must be in place before the dialog below can lead to country
                // events.
                setupObserve()
                val recyclerView = binding.recyclerView
                recyclerView.addItemDecoration(GridSpacingDecoration())
                recyclerView.setItemViewCacheSize(10)
                binding.findMoreCountry.visibility = View.VISIBLE
                binding.findMoreCountry.setOnClickListener {
                    // A tap first sends MORE_FOLD, then opens the dialog with the current country.
                    // Picking a country sends MORE with it, and closing with null sends MORE_FOLD
                    // again.
                    ComeAcrossItemListViewWrapper.eventRelay.accept(ComeAcrossListHeaderEvent.MORE_FOLD to 0)
                    val findMoreDialog = FindMoreDialog.newInstance(countryInfo)
                    findMoreDialog.onCountrySelected = { country ->
                        if (country != null) {
                            ComeAcrossItemListViewWrapper.eventRelay.accept(ComeAcrossListHeaderEvent.MORE to country)
                        } else {
                            ComeAcrossItemListViewWrapper.eventRelay.accept(ComeAcrossListHeaderEvent.MORE_FOLD to 0)
                        }
                    }
                    showDialog(findMoreDialog)
                }
                // The empty tip stays visible until the first MORE_REFRESH hides it.
                binding.emptyTipTextView.alpha = 1f
                binding.emptyTipTextView.text = getString(R.string.s_1400_you_have_not_selected_a_country_or_region_yet)
            }
        }
    }

    private fun setupObserve() {
        // Observed on the main thread because the handler changes views. The subscription is added
        // to compositeDisposable, and any error is only logged.
        ComeAcrossItemListViewWrapper.eventRelay
            .observeOn(getMainThread())
            .subscribe({ event ->
                // Only a newly picked country replaces the current list
                when (event.first) {
                    ComeAcrossListHeaderEvent.MORE_REFRESH -> {
                        (event.second as? CountryInfo)?.also { nextCountry ->
                            binding.findMoreCountry.visibility = View.GONE
                            binding.emptyTipTextView.alpha = 0f
                            // Example: with no country yet, country A rebuilds the list. A second
                            // A is ignored, and then B rebuilds again. countryInfo is updated in
                            // every case.
                            if(null == countryInfo){
                                resetData(HomeCountry(nextCountry))
                            }else if(countryInfo!!.countryShort != nextCountry.countryShort){
                                resetData(HomeCountry(nextCountry))
                            }
                            countryInfo = nextCountry
                        }
                    }
                    else -> {}
                }
            }, { error ->
                LogUtil.e(error?.message)
            }).addTo(compositeDisposable)
    }

    /**
     * The first menu picks what to reset: a name choice sets roomType to 1 and a cover choice sets
     * it to 2. Either choice then opens the reason menu.
     */
    private fun showResetMenu() {
        val menu = ArrayList<TextItem>()
        menu.add(TextItem(
            getString(R.string.s_1630_reset_room_name),
            ::onResetNameSelected))
        menu.add(TextItem(
            getString(R.string.s_1630_reset_room_cover),
            ::onResetCoverSelected))
        dialogManager.showListDialog(menu, getString(R.string.s_cancel))
    }

    private fun onResetNameSelected() {
        viewModel.roomType = 1
        showReportMenu()
    }

    private fun onResetCoverSelected() {
        viewModel.roomType = 2
        showReportMenu()
    }

    /**
     * Each reason sets roomMode, from 1 to 4 in menu order, and then calls resetRoomInfo with the
     * room, type and mode already stored. Cancel leaves the stored values until the next room tap
     * overwrites them.
     */
    private fun showReportMenu() {
        val menu = ArrayList<TextItem>()
        menu.add(TextItem(
            getString(R.string.s_1630_politically_sensitive),
            ::onReportSensitiveSelected))
        menu.add(TextItem(
            getString(R.string.s_1630_pornography),
            ::onReportPornSelected))
        menu.add(TextItem(
            getString(R.string.s_1630_bad_information),
            ::onReportBadInfoSelected))
        menu.add(TextItem(
            getString(R.string.s_1630_advertisement),
            ::onReportAdSelected))
        dialogManager.showListDialog(menu, getString(R.string.s_cancel))
    }

    private fun onReportSensitiveSelected() {
        viewModel.roomMode = 1
        viewModel.resetRoomInfo()
    }

    private fun onReportPornSelected() {
        viewModel.roomMode = 2
        viewModel.resetRoomInfo()
    }

    private fun onReportBadInfoSelected() {
        viewModel.roomMode = 3
        viewModel.resetRoomInfo()
    }

    private fun onReportAdSelected() {
        viewModel.roomMode = 4
        viewModel.resetRoomInfo()
    }

    companion object {
        /**
         * The key must match the one onViewCreated reads. HomeCountry is read back with
         * getSerializable, so it travels in the bundle as a Serializable.
         */
        @JvmStatic
        fun newInstance(homeCountry: HomeCountry): CountryRoomListFragment =
            CountryRoomListFragment().apply {
                arguments = bundleOf(
                    "HOME_TAB_DATA" to homeCountry
                )
            }
    }
}
