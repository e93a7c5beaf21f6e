package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.util.AttributeSet

/**
 * The seats of the broadcast room (type 9), the micro_container of fragment_broadcast_room_detail.
 */
class DalnoFenViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicroView(context, attrs, defStyleAttr) {

    override fun updateMicroState(action: Int) = Unit

    override fun release() {
        removeAllViews()
    }
}
