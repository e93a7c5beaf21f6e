/*
 * Lays out a video room's mic seats and keeps three arrays keyed by real mic position: a container
 * per seat built by the subclass, a MultiVideoMicroItemView for a member's video, and an overlay
 * item view of type T on top. updateMicroState sends each seat through refreshMicroPosition. A
 * seat with a member has its video and overlay rebuilt or rebound, and a seat without one is reset
 * to an overlay alone. Lifecycle calls start or stop capture on the local user's own seat, and
 * onStop schedules a computation of seat center points that is stored in AvRoomDataManager.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.room.avroom.other.RoomMicListener as OnMicroItemClickListener

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

/**
 * Base class for all video room microphone view groups.
 */
abstract class BaseVideoViewGroup<T : BaseVideoItemView> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicroView(context, attrs, defStyleAttr) {

    /**
     * getMicCount is abstract and is called here while the base class is still being built, so an
     * implementation must not read subclass fields; the count only sets the initial capacity.
     * buildViewGroup is expected to put each seat's container into this array under its real mic
     * position.
     */
    val viewGroupContainer: SparseArray<ViewGroup>? = SparseArray<ViewGroup>(getMicCount())
    private var onMicroItemClickListener: OnMicroItemClickListener? = null
    private val centerPoints by lazy(LazyThreadSafetyMode.NONE) { SparseArray<Point>(getMicCount()) }
    /**
     * Holds an entry only for a seat whose video view was built; resetMicroView releases and
     * removes it.
     */
    private val microItemViews: SparseArray<MultiVideoMicroItemView> = SparseArray(getMicCount())
    private val itemViews = SparseArray<T>(getMicCount())
    protected val itemWidth: Int = ConvertUtils.dp2px(80f)


    abstract fun getMicCount(): Int

    /**
     * Video views are released before their containers are emptied. Afterwards every array is
     * empty, so the next refresh rebuilds containers through buildViewGroup.
     */
    override fun release() {
        for (i in 0 until microItemViews.size()) {
            (microItemViews.valueAt(i))?.release()
        }
        microItemViews.clear()
        viewGroupContainer?.let { containers ->
            for (i in 0 until containers.size()) {
                (containers.valueAt(i))?.removeAllViews()
            }
        }
        viewGroupContainer?.clear()
        itemViews.clear()
        removeAllViews()
    }

    override fun onResume() {
        // Only the local user's own seat is affected, and only when that entry has both mic info
        // and a member and a video view exists at that position.
        AvRoomDataManager.get().roomQueueMemberInfoMyself?.takeIf {
            it.mRoomMicInfo != null && it.mChatRoomMember != null
        }?.let {
            microItemViews[it.mRoomMicInfo.position]?.startCapture()
        }
    }

    override fun onPause() {
        AvRoomDataManager.get().roomQueueMemberInfoMyself?.takeIf {
            it.mRoomMicInfo != null && it.mChatRoomMember != null
        }?.let {
            microItemViews[it.mRoomMicInfo.position]?.stopCapture()
        }
    }

    override fun onStop() {
        postDelayed({
            calculateMicCenterPoints()
        }, 1000)
    }

    private fun calculateMicCenterPoints() {
        // If the data manager already holds a non-empty point map, nothing is recomputed, so later
        // calls return here.
        AvRoomDataManager.get().mMicPointMap.takeIf {
            it != null && it.size() > 0
        }?.let {
            LogUtil.d("room_log_IM", "calculateMicCenterPoint 0")
            return
        }

        val size = viewGroupContainer?.size() ?: 0
        if (size <= 0) return
        // Each index is a view position that is mapped to its real mic position before the
        // container lookup. A seat without a container gets no point, and the loop bound is the
        // number of containers, not getMicCount.
        for (i in 0 until size) {
            AvRoomDataManager.get().getMicPositionByMicroViewPosition(i).let {
                viewGroupContainer?.get(it)?.let { viewGroup ->
                    val midPoint = computeCenterPoint(it, viewGroup)
                    centerPoints.put(it, midPoint)
                }
            }
        }
        AvRoomDataManager.get().mMicPointMap = centerPoints
    }

    /**
     * Computes the center point of the mic at [realMicPosition]; the points are stored in
     * the room data manager's mic point map.
     *
     * @param realMicPosition the mic position
     * @param viewGroup the container holding the views on the mic
     * @return the center point of the current mic view
     */
    abstract fun computeCenterPoint(realMicPosition: Int, viewGroup: ViewGroup): Point?

    override fun updateMicroState(micPosition: Int) {
        LogUtil.d("room_log_IM", "BaseVideoViewGroup refreshMicroView : $micPosition")
        // -2 refreshes every mic position
        if (micPosition == -2) {
            // Walks view positions 0 to getMicCount() - 1 and maps each one to a real mic
            // position; with a count of 9 that is nine single-seat refreshes.
            val size = getMicCount()
            for (i in 0 until size) {
                val realMicPosition = AvRoomDataManager.get().getMicPositionByMicroViewPosition(i)
                refreshMicroPosition(realMicPosition)
            }
        } else {
            refreshMicroPosition(micPosition)
        }
    }

    override fun setOnMicroItemClickListener(onMicroItemClickListener: OnMicroItemClickListener?) {
        this.onMicroItemClickListener = onMicroItemClickListener
    }

    protected fun refreshMicroPosition(realMicPosition: Int) {
        LogUtil.d("room_log_IM", "SevenVideoViewGroup refreshVideoOwnerMicroViewSparseArray -- realMicPosition : $realMicPosition")
        // A missing queue entry and an entry without a member both lead to resetMicroView, which
        // leaves only an overlay on the seat.
        AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(realMicPosition)?.takeIf {
            it.mChatRoomMember != null
        }?.let {
            refreshVideoOwnerMicroView(it, realMicPosition)
        } ?: let {
            LogUtil.d("room_log_IM", "SevenVideoViewGroup refreshVideoOwnerMicroViewSparseArray -- queue invalid")
            resetMicroView(realMicPosition)
        }
    }

    private fun resetMicroView(realMicPosition: Int) {
        // The seat's video view, if any, is released and removed before the overlay is rebound.
        microItemViews?.get(realMicPosition)?.also {
            it.release()
            microItemViews.remove(realMicPosition)
        }

        viewGroupContainer?.get(realMicPosition)?.let { viewGroup ->
            val itemView = itemViews[realMicPosition]
            // An existing overlay is rebound in place. bind rereads the manager, so it shows the
            // member when reached from the account-change path and the empty state otherwise.
            itemView?.apply {
                setOnMicroViewItemClickListener(this@BaseVideoViewGroup.onMicroItemClickListener)
                bindPosition(realMicPosition)
                bind()
            } ?: let {
                attachMicroItemView(realMicPosition, viewGroup)
            }
            return
        }

        buildViewGroup(realMicPosition)
        viewGroupContainer?.get(realMicPosition)?.let {
            attachMicroItemView(realMicPosition, it)
        }
    }

    private fun refreshVideoOwnerMicroView(roomQueueInfo: RoomQueueInfo, realMicPosition: Int) {
        val isRefreshSuccess = false

        val chatRoomMember = roomQueueInfo.mChatRoomMember ?: return
        var isRefreshSuccess1 = isRefreshSuccess
        // A video view for the same account only has its overlay rebound through refreshSuccess. A
        // view for another account is reset and replaced. With no view, the code falls through to
        // createMicroItemView below, which also runs if refreshSuccess returns false.
        val microView = microItemViews[realMicPosition]
        if (microView != null) {
            if (microView.isAccount(chatRoomMember.account)) {
                isRefreshSuccess1 = refreshSuccess(realMicPosition, roomQueueInfo)
            } else {
                LogUtil.d("room_log_IM", "SevenVideoViewGroup refreshVideoOwnerMicroViewSparseArray -- isNotEqualCurrentUid")
                resetMicroView(realMicPosition)
                createMicroItemView(realMicPosition, chatRoomMember.account)
                isRefreshSuccess1 = true
            }
        }
        if (!isRefreshSuccess1) {
            LogUtil.d("room_log_IM", "SevenVideoViewGroup refreshVideoOwnerMicroViewSparseArray -- isVideoMedia -- microView null")
            createMicroItemView(realMicPosition, chatRoomMember.account)
        }

    }

    /**
     * Returns true once an overlay is rebound or attached, building the container first when
     * needed. It returns false only if the container is still absent after buildViewGroup.
     */
    private fun refreshSuccess(realMicPosition: Int, roomQueueInfo: RoomQueueInfo): Boolean {
        val itemView = itemViews[realMicPosition]
        return itemView?.let {
            it.setOnMicroViewItemClickListener(onMicroItemClickListener)
            it.bindPosition(realMicPosition)
            it.bindQueueInfo(roomQueueInfo)
            true
        } ?: let {
            viewGroupContainer?.get(realMicPosition)?.let {
                attachMicroItemView(realMicPosition, it)
                true
            } ?: let {
                buildViewGroup(realMicPosition)
                viewGroupContainer?.get(realMicPosition)?.let {
                    attachMicroItemView(realMicPosition, it)
                    true
                } ?: false
            }
        }
    }

    abstract fun buildViewGroup(realMicPosition: Int)

    open fun getMicroOutlineProvider(realMicPosition: Int): ViewOutlineProvider? {
        return null
    }


    private fun createMicroItemView(realMicPosition: Int, account: String) {
        val multiViewGroupArray = viewGroupContainer
        multiViewGroupArray?.get(realMicPosition)?.let {
            LogUtil.d("room_log_IM", "createMicroItemView multiViewGroupArray -- $realMicPosition ; $account")
            // Clearing the container also removes the old overlay. The video view is added first
            // and the new overlay after it, so the overlay ends up on top.
            it.removeAllViews()
            buildMicroItemView(realMicPosition, account, it)
            attachMicroItemView(realMicPosition, it)
        } ?: let {
            LogUtil.d("room_log_IM", "createMicroItemView -- $realMicPosition ; $account")
            buildViewGroup(realMicPosition)
            // multiViewGroupArray is the same array as viewGroupContainer, so this finds the
            // container only if buildViewGroup stored it there; otherwise the seat is only logged.
            multiViewGroupArray?.get(realMicPosition)?.let {
                LogUtil.d("room_log_IM", "createMicroItemView buildViewGroup -- $realMicPosition ; $account")
                buildMicroItemView(realMicPosition, account, it)
                attachMicroItemView(realMicPosition, it)
            } ?: let {
                LogUtil.d("room_log_IM", "createMicroItemView buildViewGroup error -- $realMicPosition ; $account")
            }
        }
    }


    private fun buildMicroItemView(realMicPosition: Int, account: String, viewGroup: ViewGroup) {
        val microItemView = MultiVideoMicroItemView(
            context,
            realMicPosition, account, viewGroup, getMicroOutlineProvider(realMicPosition)
        )
        microItemViews?.put(realMicPosition, microItemView)
        microItemView.refreshView()
    }

    private fun attachMicroItemView(realMicPosition: Int, viewGroup: ViewGroup) {
        // A new item view is made on every call and replaces the previous entry in itemViews. It
        // is bound before being added, and bringChildToFront keeps it above the video view in the
        // container.
        val itemView = createItemView(realMicPosition)
        itemView.setOnMicroViewItemClickListener(onMicroItemClickListener)
        itemViews?.put(realMicPosition, itemView)
        itemView.bindPosition(realMicPosition)
        itemView.bind()
        viewGroup.addView(itemView)
        viewGroup.bringChildToFront(itemView)
    }

    abstract fun createItemView(realMicPosition: Int): T
}
