/*
 * Success callback for a theme renewal: it closes the renew dialog, shows the reactivated success
 * dialog on the FragmentManager, then runs onRefresh; the themeId argument is ignored.
 */
package com.minevo.mobile.room.theme

import androidx.fragment.app.FragmentManager
import com.minevo.mobile.room.theme.renew.RenewRoomThemeDialog

internal class RenewRoomThemeSuccessHandler(
    private val dialog: RenewRoomThemeDialog,
    private val fm: FragmentManager,
    private val onRefresh: () -> Unit
) : (Int) -> Unit {
    override fun invoke(themeId: Int) {
        dialog.dismiss()
        showReactivatedSuccessDialog(fm)
        onRefresh()
    }
}
