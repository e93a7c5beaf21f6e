/*
 * Declares an abstract room-function dialog, built on BaseRoomFunctionDialog, that must also
 * handle BaseQuickAdapter item clicks.
 */
package com.minevo.mobile.feature.roomfunction

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class RoomFunctionAdapter protected constructor(context: Context) : BaseRoomFunctionDialog(context), BaseQuickAdapter.OnItemClickListener
