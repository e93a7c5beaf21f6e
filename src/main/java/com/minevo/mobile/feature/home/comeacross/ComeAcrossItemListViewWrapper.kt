/*
 * Shows paged home rooms in a two-column grid, fetching each page from RoomService and mapping the
 * reply into room cards plus an optional banner header card. Paging is driven by the scroll
 * listener set up in init, which calls doLoadNextPage. The loading flag keeps one request in
 * flight at a time, and page -1 marks the end of the data. Page 1 also pushes banner and event
 * data, like room clicks, out through the companion eventRelay as event-and-payload pairs.
 * hasRecomRooms is cleared on each page-1 load, set while mapping rooms and read by
 * onBindViewHolder.
 */
package com.minevo.mobile.feature.home.comeacross

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.xchat_core.bean.ActivityEventModel
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.userActionService
import com.minevo.mobile.R
import com.minevo.mobile.component.EndlessScrollListener
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import com.bumptech.glide.Glide as AppLifecycleTracker
import listwrapper.BaseListViewWrapper as BaseRoomListAdapter
import listwrapper.BaseViewHolder
import app.storage.KeyValueStore
import decor.grid.GridSpacingDecoration
import io.reactivex.rxkotlin.addTo

class ComeAcrossItemListViewWrapper(
    private val rootView: View,
    val countryType: String
) : BaseRoomListAdapter<BaseItemUIModel>(rootView) {
    var listener: GuideCallback? = null
    private var filterId: Int? = null
    private var loading: Boolean = false
    /**
     * Stays false until the first page-1 load succeeds; after that, every page-1 load also emits
     * REFRESH and always sends banner and event data whatever the country.
     */
    var refreshable: Boolean = false
    var hasRecomRooms = false

    var user: UserInfo? = null

    var roomClickListener: ((roomId: Long, myUid: Long) -> Unit)? = null

    init {
        recyclerView().addOnScrollListener(object : EndlessScrollListener(
            recyclerView().layoutManager as GridLayoutManager
        ) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Ignores load-more triggers while a fetch is running, so scrolling cannot start
                // overlapping requests.
                if (loading) {
                    return
                } else {
                    doLoadNextPage(nextPage)
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: BaseItemUIModel,
        pos: Int
    ) {
        if (holder is HotRoomViewHolder) {
            val data = this
            // The items here are the wrapper's own list. With fewer than 4 items, only position 0
            // gets showTop, or position 1 when recommended rooms exist; with 4 or more, every card
            // does; with exactly 1 item, none does. Example: 3 items with no recommended rooms
            // gives showTop only at position 0.
            val showTop = ((data?.items?.size ?: 0) < 4 && ((hasRecomRooms && pos == 1)
                    || (!hasRecomRooms && pos == 0))
                    || ((data?.items?.size ?: 0) >= 4)) && (data?.items?.size ?: 0) != 1
            (item as HotRoomItemUIModel).let {
                it.position = pos
                it.havaRecommend = hasRecomRooms
                // An empty countryType marks the unfiltered recommended list.
                it.isRecommendList = TextUtils.isEmpty(countryType)
                it.showTop = showTop
                holder.bind(it)
            }
        } else if (holder is HotHeaderViewHolder) {
            holder.bind(item as HotHeaderItemUIModel)
        }
    }

    override fun getItemType(
        item: BaseItemUIModel,
        position: Int
    ): Int {
        // Type 1 is the banner header and 0 a room card; onCreateViewHolder maps the same numbers
        // back to holders.
        return when (item) {
            is HotHeaderItemUIModel -> 1
            else -> 0
        }
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(recyclerView().context, 2, RecyclerView.VERTICAL, false)
    }

    override fun onItemClick(item: BaseItemUIModel, position: Int) {
        // Header cards are not clickable; a room click is only published as a ROOM event.
        val hotItem = item as? HotRoomItemUIModel ?: return
        eventRelay.accept(ComeAcrossListHeaderEvent.ROOM to hotItem)
    }

    override fun onItemLongClick(item: BaseItemUIModel, position: Int) {
        val _user = user ?: return
        // Long press needs a known user and a true permission check; a missing userActionService
        // counts as no permission.
        if (
            userActionService?.canPerformOperation(_user, operation = "room_reset_info") != true
        ) {
            return
        }
        val hotItem = item as? HotRoomItemUIModel ?: return
        roomClickListener?.invoke(hotItem.roomId, _user.uid)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType == 1) {
            HotHeaderViewHolder(parent.context)
        } else {
            HotRoomViewHolder(parent.context)
        }
    }

    override fun doLoadNextPage(page: Int) {
        loading = true
        // -1 is the next-page value set after an empty page, so the call just clears loading and
        // stops.
        if (page == -1) {
            loading = false
            return
        }
        // Page 1 is a fresh load, so the recommended-room flag starts over before the new rooms
        // are mapped.
        if (page == 1) {
            hasRecomRooms = false
            if (refreshable) {
                eventRelay.accept(ComeAcrossListHeaderEvent.REFRESH to "")
            }
        }
        RoomService.shared()
            .fetchHomeInfo(
                pageNum = page,
                country = countryType,
                snapshot = filterId
            )
            .map { it!! }
            .map { homeInfo ->
                Triple(
                    HotHeaderItemUIModel.createModel(
                        homeInfo.banners
                            ?.filter { banner ->
                                banner.homeIndexType == 1
                            }
                    ),
                    mutableListOf<BaseItemUIModel>().apply {
                        val hots = homeInfo.hotRooms
                            ?.map {
                                // Any room with recomType 2, on any page, turns hasRecomRooms on,
                                // which shifts showTop in onBindViewHolder.
                                if (it.recomType == 2) {
                                    hasRecomRooms = true
                                }
                                // Each room takes the region of the whole reply before it is
                                // mapped to a UI model.
                                it.region = homeInfo.region
                                return@map HotRoomItemUIModel.HomeRoomMapper.toUiModel(it)
                            }
                            ?: listOf()
                        val rooms = homeInfo.listRoom
                            ?.map {
                                if (it.recomType == 2) {
                                    hasRecomRooms = true
                                }
                                it.region = homeInfo.region
                                return@map HotRoomItemUIModel.HomeRoomMapper.toUiModel(it)
                            }
                                ?: listOf()
                        addAll(hots)
                        addAll(rooms)
                        if (page == 1) {
                            val homeBanner = homeInfo.banners?.filter { it.homeIndexType == 2 }
                                ?: emptyList()
                            // The inline banner card (homeIndexType 2) is added only on page 1 of
                            // the unfiltered list.
                            if (homeBanner.isNotEmpty() && countryType.isEmpty()) {
                                if (isEmpty()) {
                                    add(HotHeaderItemUIModel.createModel(homeBanner, 1))
                                } else if (size > 4) {
                                    add(4, HotHeaderItemUIModel.createModel(homeBanner, 1))
                                } else {
                                    add(HotHeaderItemUIModel.createModel(homeBanner, 1))
                                }
                            }
                        }
                    },
                    ActivityEventModel(
                        notification = homeInfo.isNotification,
                        ifCheck = homeInfo.ifCheck,
                        data = homeInfo.events ?: ArrayList()
                    )
                )
            }
            .observeOnMainThread(
                onSuccess = { (bannerData, data, events) ->
                    val nextPageNo =
                        if (data.isEmpty()) -1 else page + 1
                    if (page == 1) { // room list data
                        // An empty page sets the next page to -1, which ends paging. Only a
                        // non-empty first page calls the listener's onComplete.
                        if (data.isNotEmpty()) {
                            listener?.onComplete()
                        }
                    }
                    if (page == 1) { // banner data, event data
                        // Banner and event data go out on the first load of the unfiltered list
                        // and on every later page-1 load.
                        if (refreshable || countryType == "") {
                            eventRelay.accept(ComeAcrossListHeaderEvent.BANNER_DATA to bannerData)
                            events.data.forEach {
                                if (it.eventPic.isNotEmpty()) {
                                    // Warms Glide's disk cache with each event picture before the
                                    // EVENT_ACTIVITY event is sent.
                                    AppLifecycleTracker.with(recyclerView().context)
                                        .load(it.eventPic)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(false)
                                        .preload()
                                }
                            }
                            eventRelay.accept(ComeAcrossListHeaderEvent.EVENT_ACTIVITY to events)
                            // Saves whether ifCheck was 1 so the stored flag follows the latest
                            // first-page reply.
                            KeyValueStore.putBoolean("activity_list_dialog_restart", events.ifCheck == 1)
                        }
                        // Set here, so later page-1 loads emit REFRESH.
                        refreshable = true
                        // Page-1 data goes in as page 1 again, so a refresh replaces the list
                        // rather than adding to it.
                        setData(data, 1, nextPageNo)
                    } else {
                        setData(data, page, nextPageNo)
                    }
                    loading = false
                },
                onError = {
                    loading = false
                    onLoadError()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun getEmptyText(): String {
        return recyclerView().context.getString(R.string.s_1400_no_rooms_in_this_country)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    /**
     * Attach, detach and recycle call reset, release and releaseSvga on room item views; header
     * views are left alone.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HotRoomViewHolder) {
            (holder.itemView as? HotRoomItemView)?.reset()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HotRoomViewHolder) {
            (holder.itemView as? HotRoomItemView)?.release()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HotRoomViewHolder) {
            (holder.itemView as? HotRoomItemView)?.releaseSvga()
        }
    }

    companion object {
        /**
         * Belongs to the companion, so every wrapper instance shares this one relay and
         * subscribers get events from all of them.
         */
        val eventRelay: PublishRelay<Pair<ComeAcrossListHeaderEvent, Any>> =
            PublishRelay.create()
        /**
         * Half the screen width less two small grid margins, the width of one grid column's card.
         */
        val itemWidth = Dimens.screenWidth / 2 - GridSpacingDecoration.marginSmall * 2

        /**
         * How far below a square item's top a tip placed under it starts.
         */
        fun getTipsOffsetY(): Float = itemWidth.toFloat()
    }
}
