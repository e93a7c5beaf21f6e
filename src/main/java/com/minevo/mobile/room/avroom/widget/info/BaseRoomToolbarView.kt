/*
 * Adds a room-level background hook to the base info view, which does nothing unless a subclass
 * overrides it.
 */
package com.minevo.mobile.room.avroom.widget.info

import android.content.Context
import android.util.AttributeSet

abstract class BaseRoomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRoomInfoView(context, attrs, defStyleAttr) {

    open fun setRoomLevelBackground(stage: Int) {
    }
}
