package com.minevo.mobile.room.avroom.widget.bottom

import android.content.Context
import android.util.AttributeSet

/**
 * Bottom bar of the broadcast room (type 9): the video rooms' bar.
 */
class BroadcastVideoBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoBottomView(context, attrs, defStyleAttr)
