/*
 * Hosts the video surface views for room mic positions, keyed by position in a SparseArray. The
 * first event for a position creates a `VideoOwnerMicroView` for it and refreshes it at once.
 * Later events refresh only an existing entry at position -1. Capture start and stop apply only
 * when the current user is the room owner, and only to the -1 entry. `releaseAllViews` releases
 * every entry and empties the array, so the next event starts over.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager

class VideoMicroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMicroView(context, attrs, defStyle) {

    /**
     * Created lazily with an initial capacity of one and grows as more positions arrive.
     */
    private val videoMicroViewSparseArray by lazy { SparseArray<VideoOwnerMicroView>(1) }

    private fun refreshOwnerView(micPosition: Int) {
        LogUtil.d("room_log_IM", "refreshCustomRoomOwnerView--")
        var ownerMicroView = videoMicroViewSparseArray.get(micPosition)
        if (ownerMicroView == null) {
            ownerMicroView = VideoOwnerMicroView(context, this, micPosition)
            ownerMicroView.refreshView()
            videoMicroViewSparseArray.put(micPosition, ownerMicroView)
        } else {
            // Existing entries are refreshed only for position -1. For example, two calls with 3
            // create the view and then only log, while two calls with -1 create it and then
            // refresh it.
            if (micPosition == -1) {
                ownerMicroView.refreshView()
            } else {
                LogUtil.d("room_log_IM", "refreshCustomRoomOwnerView micPosition : $micPosition--")
            }
        }
    }

    private fun releaseOwnerViews() {
        LogUtil.d("room_log_IM", "releaseVideoOwnerMicroView--")
        val size = videoMicroViewSparseArray.size()
        for (index in 0 until size) {
            val valueAt = videoMicroViewSparseArray.valueAt(index)
            // Releasing each view also empties the shared container, because each view was given
            // this view as its ViewGroup.
            valueAt?.release()
        }
        videoMicroViewSparseArray.clear()
    }

    override fun stopRoomCapture() {
        if (AvRoomDataManager.get().isRoomOwner) {
            // When no -1 entry exists yet, nothing happens.
            videoMicroViewSparseArray.get(-1)?.stopCapture()
        }
    }

    override fun startRoomCapture() {
        if (AvRoomDataManager.get().isRoomOwner) {
            videoMicroViewSparseArray.get(-1)?.startCapture()
        }
    }

    override fun onMicPositionChanged(micPosition: Int) {
        // -2 is treated as a request to refresh the owner position -1, so -2 and -1 reach the same
        // entry.
        when (micPosition) {
            // -2 刷新房主麦位 (-1)
            -2 -> refreshOwnerView(-1)
            else -> refreshOwnerView(micPosition)
        }
    }

    override fun releaseAllViews() {
        releaseOwnerViews()
    }
}
