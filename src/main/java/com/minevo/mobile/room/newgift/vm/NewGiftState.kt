/*
 * Mavericks state holding the user's level experience as an Async result, mic members, a
 * select-all flag, a progress value and experience text defaulting to a resource string formatted
 * with "0".
 */
package com.minevo.mobile.room.newgift.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.bean.LevelExperienceGetResponse
import com.pelridor.xchat_core.bean.MicMemberInfo
import com.minevo.mobile.R

data class NewGiftState(
    val userLevelExperience: Async<LevelExperienceGetResponse> = Uninitialized,
    val microphoneMemberList: List<MicMemberInfo> = emptyList(),
    val isSelectedAll: Boolean = false,
    val expText: String = StringUtils.getString(R.string.s_1590__exp_if_sent, "0"),
    val secondaryProgress: Int = 0
) : MavericksState
