package com.minevo.mobile.room.lv

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Holding the lambda in an object means one instance is reused across compositions instead of a
 * new one being created each time.
 */
object `ComposableSingletons$RoomProfileDialogKt` {
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1597340636,
        false
    ) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || (!composer.skipping)) {
            // The key and changed value passed here match the ones given to
            // composableLambdaInstance, so this trace section lines up with this group.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1597340636,
                    changed,
                    -1,
                    "com.minevo.mobile.room.lv.ComposableSingletons\$RoomProfileDialogKt.lambda-1.<anonymous> (RoomProfileDialog.kt:976)"
                )
            }
            // Every argument is fixed and every click handler is empty, so taps inside this
            // content change nothing.
            RoomProfileContent(
                modifier = SizeKt.f(Modifier, 0f, 1, null),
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
                composer = composer,
                changed = 920350134,
                changed1 = 920350134,
                changed2 = 14380470,
                changed3 = 268435456
            )
            // Closes the section opened above, behind the same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken only when the masked changed bits equal 0b0010 and the composer is skipping,
            // so the earlier output is kept.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
