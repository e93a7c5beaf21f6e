/*
 * Shows one ranking list: it reads a ranking type, date type and game type from its arguments,
 * picks a background, and wires a header view and a RecyclerView adapter to the same data.
 * loadData picks one of three server requests, and every response goes through bindRankData, which
 * splits the list between header and adapter and starts a countdown from the server's countdown
 * field. When that countdown completes it calls loadData again, so the list reloads itself once
 * per cycle. Taps on the header and on list items both end in handleItemClick, which opens a room
 * for the room ranking and a user page otherwise.
 */
package com.minevo.mobile.ui.rankinglist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentRankingTypeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.room.bean.RankVoListBean
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.rankinglist.RankingListPresenter
import com.minevo.mobile.ui.rankinglist.adapter.RankingListAdapter
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timeformat.format

/**
 * 排行榜类型片段
 */
@CreatePresenter(RankingListPresenter::class)
class RankingTypeFragment : BaseMvpFragment<Any, RankingListPresenter>(), IMvpBaseView,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 排行榜类型
     */
    private var rankType = -1

    /**
     * 日期类型
     */
    private var dateType = -1

    /**
     * 游戏类型
     */
    private var gameType = 0

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so any binding!! use
     * outside that window throws.
     */
    private var _binding: FragmentRankingTypeBinding? = null
    val binding: FragmentRankingTypeBinding? get() = _binding

    /**
     * 获取背景资源
     *
     * @param type 类型
     */
    fun getBackgroundRes(type: Int): Int {
        // Uses the same rankType read from the arguments, and 4 is also the value isRoomRanking
        // tests for; any other value, including the -1 default, falls to the game background.
        return when (type) {
            1 -> R.drawable.bg_rank_charm_list
            2 -> R.drawable.bg_rank_list
            4 -> R.drawable.bg_rank_room_list
            else -> R.drawable.bg_rank_game_list
        }
    }

    override fun needSetupStatusBar(statusBarH: Int): Boolean {
        return true
    }

    /**
     * Inflated without the container, so the root is not attached here and the caller adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRankingTypeBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the header's click lambda before the binding is cleared, so the header no longer
        // holds a callback that reaches this fragment.
        binding?.rankHeaderView?.onClickUserInfo = null
        _binding = null
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from mAdapter's own data rather than the adapter parameter, and stops quietly if
        // the entry at that position is null.
        val itemData = (mAdapter.data[position] as RankVoListBean.Rankvolist?) ?: return
        handleItemClick(itemData)
    }

    /**
     * Assigned in onViewCreated, so onItemChildClick and bindRankData need onViewCreated to have
     * run first.
     */
    lateinit var mAdapter: RankingListAdapter

    private fun startCountDown(countDownSeconds: Long, gmt: Int) {
        // intervalRange emits 0 to countDownSeconds-1 one second apart with no initial delay, and
        // the map turns that into countDownSeconds down to 1; for example, 5 gives 5, 4, 3, 2, 1
        // and then completes.
        Observable
            .intervalRange(0, countDownSeconds, 0, 1, TimeUnit.SECONDS)
            .map { countDownSeconds - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: Long) {
                    // gmt 8 gives "+8", -5 gives "-5" and 0 gives "0", because only positive
                    // offsets need an added sign.
                    val gmtStr = when {
                        gmt > 0 -> "+$gmt"
                        else -> gmt.toString()
                    }
                    binding!!.tvCountDown.text = "Count Down （GMT$gmtStr）：${t.format()}"
                }

                override fun onError(e: Throwable) {
                }

                // Reloading here fetches a fresh countdown, so each completed countdown leads to a
                // new request and then a new countdown.
                override fun onComplete() {
                    loadData()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments exist but a key is missing, getInt returns 0 and overwrites the -1
        // defaults; if arguments are null, the defaults stay.
        arguments?.run {
            rankType = getInt(listTypeKey)
            dateType = getInt(dateTypeKey)
            gameType = getInt("game_type")
        }

        binding!!.llRankContainer.setBackgroundResource(getBackgroundRes(rankType))
        // The adapter must know rankType before any data arrives, since it is created once and
        // reused for every later reload.
        mAdapter = RankingListAdapter().apply {
            setRankType(rankType)
        }
        binding!!.rvRankList.adapter = mAdapter
        binding!!.rvRankList.layoutManager = LinearLayoutManager(context)
        mAdapter.onItemChildClickListener = this@RankingTypeFragment
        binding?.rankHeaderView?.onClickUserInfo = { rankItem: RankVoListBean.Rankvolist ->
            handleItemClick(rankItem)
        }
        // The first load, and through the countdown every later one, starts from here.
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // A positive gameType takes priority, so a game ranking is loaded even if rankType is 4.
        when {
            gameType > 0 -> {
                loadGameRank()
            }
            isRoomRanking() -> {
                loadRoomRank()
            }
            else -> {
                loadRank()
            }
        }
    }

    /**
     * Like the other two loaders, it sends the result to bindRankData and adds the subscription to
     * compositeDisposable.
     */
    private fun loadGameRank() {
        RxNet.get().serverApi
            .getGameRankList(
                dateType,
                gameType,
                mvpPresenter.currentUserId
            )
            .observeOnMainThread(
                {
                    bindRankData(it)
                },
                {
                    toast(it.message)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * 获取用户排行榜
     */
    private fun loadRank() {
        RxNet.get().serverApi
            .getAllRankList(
                dateType,
                rankType,
                mvpPresenter.currentUserId
            )
            .observeOnMainThread(
                {
                    bindRankData(it)
                },
                {
                    toast(it.message)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * If data is null, nothing changes and no countdown starts, so the reload cycle stops.
     */
    private fun bindRankData(it: ServiceResult<RankVoListBean>) {
        it.data?.run {
            // The server value is divided by 1000 and truncated; for example, 5500 becomes 5
            // seconds.
            val countdownSeconds = countdown / 1000
            startCountDown(countdownSeconds, gmt)

            // A null list leaves the adapter, header and bottom image as they were, although the
            // countdown above has already started.
            rankvolist?.let { listData ->
                // The adapter only gets entries from the fourth one on, so the top three are not
                // shown twice.
                mAdapter.setNewData(if (listData.size > 3) ArrayList(listData.subList(3, listData.size)) else ArrayList())
                if (listData.size > 0) {
                    // The header view gets the whole list.
                    binding?.rankHeaderView?.setRankData(rankType, listData)
                    // With 5 entries the adapter gets two rows and the bottom image is hidden;
                    // with 2 entries the adapter is empty and the image is shown.
                    if (listData.size > 3) {
                        binding?.ivRankBottom?.visibility = View.GONE
                    } else {
                        binding?.ivRankBottom?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.ivRankBottom?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 获取房间排行榜
     */
    private fun loadRoomRank() {
        RxNet.get().serverApi
            .getRoomRankList(
                dateType,
                rankType,
                mvpPresenter.currentUserId
            )
            .observeOnMainThread(
                {
                    bindRankData(it)
                },
                {
                    toast(it.message)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * 点击排行榜
     */
    private fun handleItemClick(item: RankVoListBean.Rankvolist) {
        // The room check takes only rankType into account, not gameType, so it matches how the
        // list was loaded only when gameType is not positive.
        if (isRoomRanking()) { // 房间排行点击房主头像，进入房间
            mvpPresenter.currentUserInfo?.let {
                // 先退出房间
                mvpPresenter.exitFrameRoom(false)
            }
            // For roomType 3 the room is opened by roomUid with type 3, and the inRoom fields are
            // not checked.
            if (item.roomType == 3) {
                RoomNavigator.openRoom(
                    requireContext(),
                    item.roomUid,
                    3
                )
            } else if (item.inRoom != null && item.roomId == item.inRoom.roomId) {
                // The room is opened only when the entry's roomId matches the room the host is in
                // now; otherwise the host counts as offline.
                RoomNavigator.openRoom(
                    requireContext(),
                    item.inRoom.uid,
                    item.inRoom.type
                )
            } else {
                toast(R.string.s_1340_host_is_offline)
            }
        } else { // 其他排行点击头像，进入用户信息卡
            // Opens the entry's user page by uid for every ranking that is not the room ranking.
            UIHelper.showUserInfoAct(requireContext(), item.uid, true)
        }
    }

    /**
     * 是否是房间排行
     */
    fun isRoomRanking(): Boolean {
        return rankType == 4
    }

    companion object {

        /**
         * Both keys are shared by newInstance and onViewCreated, so renaming one side would make
         * the fragment read 0.
         */
        val listTypeKey = "list_type"

        val dateTypeKey = "datetype"

        /**
         * 实例化
         *
         * @param listType 排行榜类型
         * @param dateType 日期类型
         * @param gameType 游戏类型
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(listType: Int, dateType: Int, gameType: Int): RankingTypeFragment {
            val fragment = RankingTypeFragment()
            val bundle = Bundle()
            bundle.putInt(listTypeKey, listType)
            bundle.putInt(dateTypeKey, dateType)
            // "game_type" is written as a literal here and in onViewCreated, so both places must
            // change together.
            bundle.putInt("game_type", gameType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
