/*
 * Defines the shared contract for room header views: each setter is an empty hook that a subclass
 * overrides to show room data, and clicks go to a delegate bound through bindDelegate.
 * getFollowView is the only member a subclass must implement.
 */
package com.minevo.mobile.room.avroom.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.minevo.mobile.utils.weak
import roominfo.RoomInfoViewDelegate

abstract class BaseRoomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses read this with ?. on every click, so a tap before a delegate is bound is dropped.
     */
    var _delegate: RoomInfoViewDelegate? by weak()

    open fun setRoomName(roomName: String?) {
    }

    open fun setAvatar(avatar: String?, isGif: Boolean) {
    }

    open fun setErbanNo(erbanNo: Long) {
    }

    open fun setOnlineNumber(numbers: String?) {
    }

    open fun setOnLineNumber(onlineNumber: Int) {
    }

    open fun setFollowState(followed: Boolean, enabled: Boolean) {
    }

    abstract fun getFollowView(): View

    open fun bindDelegate(delegate: RoomInfoViewDelegate?) {
        _delegate = delegate
    }
}
