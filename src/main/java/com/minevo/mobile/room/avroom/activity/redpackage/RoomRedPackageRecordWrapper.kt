/*
 * Drives the paged list of red package claim records. loadNextPage fetches pages for the current
 * room and the bag's luckyBagsId, replaces the list on page 1 and appends later pages. It passes
 * the next page number, or -1, to the RecyclerWrapper base. Row 0 uses the head layout and every
 * other row uses the normal layout, so the view type, holder creation and binding must agree.
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ActivityRoomRedPackageRecordListItemHeadBinding
import com.pelridor.erban.databinding.ActivityRoomRedPackageRecordListItemNormalBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.feature.home.homefollowlist.LayoutManager
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.unwrap
import recycler.RecyclerHolder
import recycler.RecyclerWrapper

class RoomRedPackageRecordWrapper(
    private val view: View,
    private val _uiModel: RedPackageDetailRecordUIModel
) :
    RecyclerWrapper<RedPackageRecordListItemUIModel>(view) {
    override fun bindViewHolder(
        holder: RecyclerHolder,
        item: RedPackageRecordListItemUIModel,
        position: Int
    ) {
        // The casts rely on onCreateViewHolder having built a head holder for position 0 and a
        // normal holder elsewhere; a mismatch throws ClassCastException.
        if (position == 0) {
            (holder as RedPackageRecordHeadViewHolder).bind(item)
        } else {
            (holder as RedPackageRecordNormalViewHolder).bind(item)
        }
    }

    /**
     * Non-head rows use type 1. The head row gets the head layout only if the base type for
     * position 0 is 0, which is what onCreateViewHolder checks.
     */
    override fun getItemViewType(
        item: RedPackageRecordListItemUIModel,
        position: Int
    ): Int = if (position == 0) {
        //仅头部显示特殊类型
        super.getItemViewType(item, position)
    } else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return if (viewType == 0) {
            val binding = ActivityRoomRedPackageRecordListItemHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RedPackageRecordHeadViewHolder(binding)
        } else {
            val binding = ActivityRoomRedPackageRecordListItemNormalBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            RedPackageRecordNormalViewHolder(binding)
        }
    }

    override fun loadNextPage(page: Int) {
        // -1 is the end marker produced below, so no request is made once the last page has been
        // seen.
        if (page == -1) return
        // With no current room, roomId falls back to 0L.
        RxNet.get().serverApi.getRoomRedPackageDetailList(
            roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L,
            luckyBagsId = _uiModel.luckyBagsId,
            pageNum = page,
            pageSize = 20
        )
            .unwrap()
            .observeOnMainThread(
                { data ->
                    val records = data.records
                    // A full page means there may be more to load; -1 marks the end
                    val realPage =
                        if (records == null || records.size < 20) -1 else page + 1
                    // For example, a page 2 reply with 20 records gives realPage 3, while 7
                    // records or null records give -1. Page 1 replaces all data with
                    // toUIModelList, built from the whole reply and bagType; its first element
                    // becomes the head row.
                    if (page == 1) {
                        setData(
                            RedPackageRecordListItemUIModel.toUIModelList(
                                data,
                                _uiModel.bagType
                            ), realPage
                        )
                    } else {
                        // Later pages map only the records, treating null as empty, so no head row
                        // is added again.
                        addData(
                            records?.map { RedPackageRecordListItemUIModel.toUIModel(it) } ?: emptyList(),
                            page,
                            realPage
                        )
                    }
                },
                {
                    onLoadError()
                }
            )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LayoutManager(recyclerView.context)
    }
}
