/*
 * Shows a two-column, endlessly scrolling grid of room cards for one countryType, where an empty
 * string means the default list. Scrolling calls doLoadNextPage, which fetches a page from
 * RoomService and merges hot rooms with listed rooms. On page 1 it may insert an in-grid banner
 * header, and it sends header data through a relay shared by all instances. The loading flag
 * blocks overlapping page loads. headerReady controls when REFRESH and header events are sent, and
 * hasHotRoom controls how each card is styled.
 */
package com.minevo.mobile.ui.home.comeacross

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.AppConfigCache
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.xchat_core.home.ActivityEventModel
import com.minevo.mobile.R
import com.minevo.mobile.component.EndlessScrollListener
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import delegates.propertyDelegate
import dimension.PercentDimensions
import io.reactivex.rxkotlin.addTo
import wrapper.CpListViewWrapper
import wrapper.ListItemViewHolder

class ComeAcrossItemListViewWrapper(
    private val view: View,
    val countryType: String,
) : CpListViewWrapper<ComeAcrossListItem>(view) {

    var comeAcrossItemListViewWrapperDelegate: ComeAcrossItemListViewWrapperDelegate? by propertyDelegate()
    private var lastRoomId: Int? = null

    private var loading = false

    companion object {
        /**
         * Every wrapper instance publishes to this one relay. The payload depends on the event: an
         * empty string for REFRESH, a banner model for BANNER_DATA, an ActivityEventModel for
         * EVENT_ACTIVITY, and the tapped RoomCardInfo for ROOM.
         */
        val eventRelay: PublishRelay<Pair<ComeAcrossListHeaderEvent, Any>> = PublishRelay.create()
        /**
         * Computed once, when the class is first used. It is half the screen width minus twice
         * PercentDimensions.screenWidth.
         */
        val itemWidth: Int = Dimens.screenWidth / 2 - PercentDimensions.screenWidth * 2
    }

    init {
        recyclerView.addOnScrollListener(object : EndlessScrollListener(recyclerView.layoutManager as GridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (loading) return
                adapter?.nextPage?.let { doLoadNextPage(it) }
            }
        })
    }

    /**
     * View type 1 marks the banner header and 0 marks a room card. onCreateItemViewHolder relies
     * on the same two values.
     */
    override fun getItemType(item: ComeAcrossListItem, position: Int): Int =
        if (item is HotHeaderUiModel) 1 else 0

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<*> {
        return if (viewType == 1) HotHeaderViewHolder(parent.context) else RoomCardViewHolder(parent.context)
    }

    override fun onBindItem(holder: ListItemViewHolder<*>, item: ComeAcrossListItem, pos: Int) {
        if (holder is RoomCardViewHolder) {
            // The size counts every adapter item, including an inserted header. Example with
            // hasHotRoom true and size 3: the card at pos 1 gets true and the others get false.
            // With size 1, every card gets false.
            val size = adapter?.data?.size ?: 0
            // Fewer than four rooms: only the first room card keeps the recommend style
            val keepType = if (size < 4) {
                size != 1 && (hasHotRoom && pos == 1 || !hasHotRoom && pos == 0)
            } else {
                true
            }
            holder.bind((item as RoomCardInfo).apply {
                setCardPos(pos)
                setHasHotRoom(this@ComeAcrossItemListViewWrapper.hasHotRoom)
                // The PK toggle is turned on only for the default list, where countryType is
                // empty.
                setTogglePk(TextUtils.isEmpty(countryType))
                keepRecommend(keepType)
            })
        } else if (holder is HotHeaderViewHolder) {
            holder.bind(item as HotHeaderUiModel)
        }
    }

    override fun createLayoutManager(): GridLayoutManager =
        GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)

    override fun doLoadNextPage(page: Int) {
        loading = true
        // -1 is the nextPage value stored after an empty page. Loading stops here, and loading is
        // cleared so that a later refresh can run.
        if (page == -1) {
            loading = false
            return
        }
        if (page == 1) {
            // Reset before the request is sent. The mapping below turns it back on if any returned
            // room has recomType 2.
            hasHotRoom = false
            if (headerReady) {
                eventRelay.accept(ComeAcrossListHeaderEvent.REFRESH to "")
            }
        }
        val request = RoomService.instance.getHomeRoomList(
            page,
            countryType,
            roomId = lastRoomId
        ).map {
            val hotList =
                it.hotRooms?.map { item ->
                    if (item.recomType == 2) {
                        setHasHotRoom(true)
                    }
                    // Each room takes the response-level region before it is converted into a
                    // card.
                    item.region = it.region
                    RoomCardInfo.fromHomeRoom(item)
                } ?: emptyList()
            val recommendList =
                it.listRoom?.map { item ->
                    if (item.recomType == 2) {
                        setHasHotRoom(true)
                    }
                    item.region = it.region
                    RoomCardInfo.fromHomeRoom(item)
                } ?: emptyList()

            val roomList: MutableList<ComeAcrossListItem> = (hotList + recommendList).toMutableList()
            if (page == 1) {
                // homeIndexType 2 banners become a grid header only on page 1 and only for the
                // default list. If there are no rooms, the header is the only item. With more than
                // 4 rooms it goes in at index 4, after the first two grid rows. Otherwise it is
                // appended at the end.
                val banners = it.banners?.filter { item -> item.homeIndexType == 2 } ?: emptyList()
                if (banners.isNotEmpty() && countryType.isEmpty()) {
                    roomList.apply {
                        if (isEmpty()) add(HotHeaderUiModel.of(banners, 1))
                        else if (size > 4) {
                            add(4, HotHeaderUiModel.of(banners, 1))
                        } else {
                            add(HotHeaderUiModel.of(banners, 1))
                        }
                    }
                }
            }
            // first holds the homeIndexType 1 banners for the top header, second holds the grid
            // items, and third holds the activity data.
            Triple(
                HotHeaderUiModel.ofNullable(it.banners?.filter { itemBanner -> itemBanner.homeIndexType == 1 }),
                roomList,
                ActivityEventModel(it.isNotification, it.ifCheck, it.events ?: arrayListOf())
            )
        }
        request.observeOnMainThread({ credential ->
            val nextPage = if (credential.second.isEmpty()) -1 else page + 1
            if (page == 1) {
                if (credential.second.isNotEmpty()) {
                    comeAcrossItemListViewWrapperDelegate?.onFirstPageLoaded()
                }
                // The default list always publishes header data. A country list publishes it only
                // once headerReady is true, which is set right after any first page loads. The
                // ifCheck==1 result is saved to AppConfigCache.
                if (headerReady || countryType == "") {
                    eventRelay.accept(ComeAcrossListHeaderEvent.BANNER_DATA to credential.first)
                    eventRelay.accept(ComeAcrossListHeaderEvent.EVENT_ACTIVITY to credential.third)
                    AppConfigCache.putBoolean("activity_list_dialog_restart", credential.third.ifCheck == 1)
                }
                headerReady = true
                // Page 1 replaces the adapter data. Later pages are appended through addData.
                setNewData(ArrayList(credential.second), nextPage)
            } else {
                addData(credential.second, page, nextPage)
            }
            loading = false
        }, {
            // The flag is cleared before the error is reported, so scrolling can retry.
            loading = false
            onLoadError(it)
        }).addTo(compositeDisposable)
    }

    override fun getEmptyText(): String = recyclerView.context.getString(R.string.s_1400_no_rooms_in_this_country)

    /**
     * Only room cards send a ROOM event. Taps on the banner header are ignored here.
     */
    override fun onItemClick(item: ComeAcrossListItem, position: Int) {
        if (item is RoomCardInfo) {
            eventRelay.accept(ComeAcrossListHeaderEvent.ROOM to item)
        }
    }

    private var hasHotRoom = false
    fun setHasHotRoom(b: Boolean) {
        hasHotRoom = b
    }

    private var headerReady = false
    fun isHeaderReady(): Boolean = headerReady

    fun setHeaderReady(b: Boolean) {
        headerReady = b
    }
}
