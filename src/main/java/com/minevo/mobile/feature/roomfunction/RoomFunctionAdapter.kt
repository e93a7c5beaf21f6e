package com.minevo.mobile.feature.roomfunction

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Item clicks reach this class through BaseQuickAdapter.OnItemClickListener.
 */
class RoomFunctionAdapter protected constructor() : RoomFunctionDialog(null), BaseQuickAdapter.OnItemClickListener
