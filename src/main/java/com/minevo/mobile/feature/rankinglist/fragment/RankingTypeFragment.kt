/*
 * Shows one ranking chosen by list, date and game type arguments, splitting each server result
 * between header widgets and a recycler list. onViewCreated reads the arguments and styles the
 * container and headers. It then calls loadRankData, which picks one of three server requests.
 * Each request feeds showRankData through observeOnMainThread and is added to compositeDisposable.
 * The header's rank and date types are set once per view in onResume, with onDestroyView clearing
 * that flag. Taps on headers or list rows go through handleItemClick, which opens a room or a user
 * profile.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentRankingTypeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.RankVoListBean
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.RankingListPresenter
import com.minevo.mobile.feature.rankinglist.adapter.RankingListAdapter
import com.minevo.mobile.feature.rankinglist.widgets.RankingHeaderView
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread

import io.reactivex.rxkotlin.addTo

@CreatePresenter(RankingListPresenter::class)
class RankingTypeFragment : BaseMvpFragment<Any, RankingListPresenter>(), IMvpBaseView,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stays -1 until onViewCreated reads the arguments; the values 3, 4 and 5 change the header,
     * the click handling and the game layout.
     */
    private var listType: Int = -1
    private var dateType: Int = -1
    /**
     * Any value above 0 makes loadRankData fetch the game ranking whatever listType is.
     */
    private var gameType = 0
    private val binding: FragmentRankingTypeBinding by viewBinding(CreateMethod.BIND)
    private lateinit var mAdapter: RankingListAdapter
    /**
     * Set only for list types other than 3 and 5; otherwise null, so every header call below is
     * skipped through ?.
     */
    private var headerView: RankingHeaderView? = null
    /**
     * Reset in onDestroyView so that a recreated view sets the header types again.
     */
    private var headerInitialized = false

    companion object {

        /**
         * The keys written here must match the ones read in onViewCreated, where a missing key
         * reads as 0.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Int, dateType: Int, gameType: Int): RankingTypeFragment {
            val instance = RankingTypeFragment()
            val bundle = Bundle()
            bundle.putInt("list_type", type)
            bundle.putInt("date_type", dateType)
            bundle.putInt("game_type", gameType)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_ranking_type
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all, the three types keep their defaults of -1, -1 and 0.
        arguments?.run {
            listType = getInt("list_type")
            dateType = getInt("date_type")
            gameType = getInt("game_type")
        }
        if (isGameList()) {
            binding.flContainer.setBackgroundResource(R.drawable.bg_rank_game_list)
        }
        mAdapter = RankingListAdapter()
        mAdapter.setRankType(listType)
        binding.rlRank.adapter = mAdapter
        binding.rlRank.layoutManager = LinearLayoutManager(context)
        mAdapter.onItemChildClickListener = this
        binding.apply {
            // Clicks are wired for every list type, though rankHeader is only made visible for
            // game lists.
            rankHeader.onClickUserInfo = {
                handleItemClick(it)
            }
        }
        // List type 3 and game lists get no ranking header, so headerView stays null for them.
        if (listType != 3 && !isGameList()) {
            headerView = binding.rankingHeader
            headerView?.onClickUserInfo = {
                handleItemClick(it)
            }
            headerView?.isVisible = true
        }
        if (isGameList()) {
            binding.rankHeader.isVisible = true
            binding.tvCountDown.isVisible = true
        }
        (binding.flContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            // For game lists, the container moves up by 28dp and its top padding becomes 18dp,
            // both converted with the system display metrics; other types reset both to 0.
            topMargin = if (isGameList()) -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
            ).toInt() else 0
            binding.flContainer.layoutParams = this
        }
        binding.flContainer.setPadding(
            0,
            if (isGameList()) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics
            ).toInt() else 0, 0, 0
        )
        loadRankData()
    }

    private fun isGameList(): Boolean {
        return listType == 5
    }

    private fun isRoomRankList() = listType == 4

    /**
     * Room lists (type 4) try to open the entry's room; every other list opens the user's profile.
     */
    private fun handleItemClick(item: RankVoListBean.Rankvolist) {
        if (isRoomRankList()) {
            // Leaves the current room first whenever a user is logged in, before another room
            // opens.
            if (mvpPresenter.loginUserInfo != null) {
                mvpPresenter.exitCurrentRoom(false)
            }
            // Room type 3 opens by roomUid directly; other rooms open only when the entry's inRoom
            // matches its roomId, otherwise an offline toast is shown.
            if (item.roomType == 3) {
                RoomLauncher.openRoom(requireContext(), item.roomUid, 3)
            } else {
                if (item.inRoom != null && item.roomId == item.inRoom.roomId) {
                    RoomLauncher.openRoom(requireContext(), item.inRoom.uid, item.inRoom.type)
                } else {
                    toast(R.string.s_1340_host_is_offline)
                }
            }
        } else {
            UIHelper.showUserInfoAct(requireContext(), item.uid, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while hidden; a later onResume with the fragment shown sets the types then.
        if (!headerInitialized && !isHidden) {
            headerView?.setRankAndDateType(listType, dateType)
            headerInitialized = true
        }
        if (headerInitialized) {
            // Playback resumes on every onResume once the types are set.
            this.headerView?.resumePlayback(lifecycleScope)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerInitialized = false
    }

    private fun loadRankData() {
        // gameType is checked first, so a positive game type wins even when listType is 4.
        when {
            gameType > 0 -> {
                loadGameRankData()
            }
            isRoomRankList() -> {
                loadRoomRankData()
            }
            else -> {
                loadAllRankData()
            }
        }
    }

    private fun loadGameRankData() {
        RxNet.get().serverApi
            .getGameRankList(dateType, gameType, mvpPresenter.currentUid)
            .observeOnMainThread(
                { result -> showRankData(result) },
                { error -> toast(error.message) }
            ).addTo(compositeDisposable)
    }

    private fun loadAllRankData() {
        RxNet.get().serverApi
            .getAllRankList(dateType, listType, mvpPresenter.currentUid)
            .observeOnMainThread(
                { result -> showRankData(result) },
                { error -> toast(error.message) }
            ).addTo(compositeDisposable)
    }

    private fun loadRoomRankData() {
        RxNet.get().serverApi
            .getRoomRankList(dateType, listType, mvpPresenter.currentUid)
            .observeOnMainThread(
                { result -> showRankData(result) },
                { error -> toast(error.message) }
            ).addTo(compositeDisposable)
    }


    /**
     * The first three entries belong to the headers and the rest to the list: with 10 entries the
     * list gets indices 3 to 9 (7 rows), and with 2 entries the list is empty.
     */
    private fun showRankData(result: ServiceResult<RankVoListBean?>) {
        result.data?.rankvolist?.run {
            // entries after the top three go into the list
            mAdapter.setNewData(if (this.size > 3) ArrayList(this.subList(3, this.size)) else ArrayList())
            // Only game lists pass the entries to rankHeader, and only when at least one exists.
            if (this.size > 0) {
                if (isGameList()) {
                    binding.rankHeader.setRankData(listType, this)
                }
            }
        }
        // The header receives the full list, top three included; missing data becomes an empty
        // list.
        headerView?.bindData(lifecycleScope, result.data?.rankvolist ?: emptyList(), dateType)
        // The countdown is divided by 1000, so 90000 becomes 90; missing values fall back to 0.
        // When it ends, loadRankData runs again, and its disposable is handed to addDisposable.
        headerView?.startCountDown(
            (result.data?.countdown ?: 0L) / 1000,
            result.data?.gmt ?: 0,
            { loadRankData() },
            { disposable -> addDisposable(disposable) })
    }

    /**
     * The position indexes the adapter data, which excludes the top three, so position 0 is the
     * fourth entry.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        (this.mAdapter.data[position])?.apply {
            // A null entry at that position is skipped without any action.
            handleItemClick(this)
        }
    }

}
