/*
 * Holds one stored composable lambda that draws RoomProfileContent over the full available space
 * with fixed sample values, so the profile layout can be rendered without loading any real room or
 * user data.
 */
package com.minevo.mobile.room.lv

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Because this is an object, the lambda is created once and every access reuses the same instance.
 */
object `ComposableSingletons$RoomProfileDialogKt` {
    /**
     * Every click handler is an empty lambda, so taps do nothing. isLoading false with isSelf true
     * selects the loaded own-profile state, and the repeated roomTitle supplies an overlong title.
     */
    val `lambda-1`: @Composable () -> Unit = {
        RoomProfileContent(
            modifier = Modifier.fillMaxSize(),
            isLoading = false,
            isCurrentRoomOwner = false,
            isSelf = true,
            roomTitle = "room titletitletitletitletitletitletitletitletitle",
            roomNum = "",
            avatar = "",
            sex = 1,
            age = 20,
            charmLv = 1,
            wealthLv = 1,
            constellation = "",
            userNum = "123456",
            userName = "user name",
            isManager = 1,
            charmIconRes = com.minevo.mobile.R.mipmap.lv18,
            wealthIconRes = com.minevo.mobile.R.mipmap.ml100,
            isOnSeat = false,
            seatIndex = 0,
            familyNames = emptyList(),
            familyId = "1111111",
            follow = true,
            onFollowClick = {},
            onOfficialManagerClick = {},
            onManagerClick = {},
            onAdminSettingClick = {},
            onMuteClick = {},
            onKickMicClick = {},
        )
    }
}
