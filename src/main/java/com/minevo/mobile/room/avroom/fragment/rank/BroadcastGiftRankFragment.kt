/*
 * Shows a gift ranking list for the period chosen by an integer data type. newInstance stores that
 * type in the fragment arguments, and onInitArguments reads it back. initData and
 * refreshOrLoadMore both ask the presenter for that period's list. The presenter's answer arrives
 * in showGiftRankV2, which fills the adapter and writes a refresh-time label. Tapping a row passes
 * that row's ctrbUid to an optional callback.
 */
package com.minevo.mobile.room.avroom.fragment.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.turntable.uid.UidCallback
import app.ui.view.GiftRankView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.GiftRankInfoV2
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.RankListPresenter
import com.minevo.mobile.room.avroom.adapter.GiftRankAdapter
import java.util.Locale

@CreatePresenter(RankListPresenter::class)
class BroadcastGiftRankFragment : BaseMvpListFragment<GiftRankAdapter, GiftRankView, RankListPresenter>(), GiftRankView {
    private var dataType = 1//值1：日榜。2：周榜。3：月榜
    private lateinit var textGmt: TextView
    private var itemClickListener: UidCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(dataType: Int): BroadcastGiftRankFragment {
            val fragment = BroadcastGiftRankFragment()
            val bundle = Bundle()
            // This key must match the one read in onInitArguments, or every instance falls back to
            // the daily list.
            bundle.putInt("DATA_TYPE", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInitArguments(bundle: Bundle) {
        // A missing key gives 1, which is the daily ranking.
        this.dataType = bundle.getInt("DATA_TYPE", 1)
    }

    override fun onFindViews() {
        super.onFindViews()
        // textGmt is lateinit, so it must be assigned here before showGiftRankV2 writes to it.
        textGmt = mView.findViewById(R.id.tv_gmt)
    }

    override fun initAdapter(): GiftRankAdapter {
        return GiftRankAdapter()
    }

    override fun enableLoadMore(): Boolean {
        // Paging is off, so each request replaces the whole list.
        return false
    }

    fun setItemClickListener(onItemClickListener: UidCallback?) {
        this.itemClickListener = onItemClickListener
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadGiftRankList(dataType)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_broadcast_gift_rank
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taps on an empty list or outside the list bounds do nothing. For example, with 3 items,
        // position 3 is skipped.
        mAdapter.data.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)?.run {
            itemClickListener?.onUid(ctrbUid)
        }
    }

    override fun initClickListener() {
        mAdapter.setOnItemClickListener(this)
    }

    override fun initData() {
        mvpPresenter.loadGiftRankList(dataType)
    }

    override fun onDestroyView() {
        // After this, onItemClick calls nothing until setItemClickListener is called again.
        itemClickListener = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun showGiftRankV2(giftRankInfoV2: GiftRankInfoV2?) {
        // A null response leaves both the list and the label unchanged.
        giftRankInfoV2?.run {
            dealResponse(rankList)
            giftRankInfoV2.run {
                // The label is the refresh-time prefix followed by a period-specific text filled
                // with gmt. Any dataType other than 1, 2 or 3 shows the prefix alone.
                textGmt.text = getString(R.string.s_1590_refresh_time) + when (dataType) {
                    1 -> String.format(Locale.US, getString(R.string.s_1590_00_every_day_), gmt)
                    2 -> String.format(Locale.US, getString(R.string.s_1590_00_every_monday_), gmt)
                    3 -> String.format(Locale.US, getString(R.string.s_1590_00_on_the_1st_of_every_month_), gmt)
                    else -> ""
                }
            }
        }
    }
}
