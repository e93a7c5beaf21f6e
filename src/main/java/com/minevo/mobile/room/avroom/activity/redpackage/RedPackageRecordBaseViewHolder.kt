package com.minevo.mobile.room.avroom.activity.redpackage

import android.view.View
import recycler.RecyclerHolder

/**
 * @desc : 房间红包流水-基础
 */
abstract class RedPackageRecordBaseViewHolder(view: View) : RecyclerHolder(view) {
}
