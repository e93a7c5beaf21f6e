/*
 * Acts as a no-argument callback that builds the customized theme screen's intent and launches it
 * through RoomThemeActivity's launcher.
 */
package com.minevo.mobile.room.theme

import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedActivity

internal class RoomThemeCustomizeClick(private val activity: RoomThemeActivity) : Function0<Unit> {
    override fun invoke() {
        RoomThemeActivity.launcher(activity).launch(RoomThemeCustomizedActivity.createIntent(activity))
    }
}
