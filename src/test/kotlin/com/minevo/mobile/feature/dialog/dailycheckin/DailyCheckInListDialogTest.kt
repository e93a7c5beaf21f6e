package com.minevo.mobile.feature.dialog.dailycheckin

import android.view.View
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.user.MeTab
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.idleMainUntil
import testsupport.touch

/** Job 21: the me tab's check-in lists the week's silver coins; checking in rewards the day, once a day. */
@RunWith(RobolectricTestRunner::class)
class DailyCheckInListDialogTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** Taps the check-in row and returns the list it opens; the main screen may show dialogs of its own meanwhile. */
    private fun openCheckIn(tab: MeTab): DailyCheckInListDialog {
        val before = ShadowDialog.getShownDialogs().toSet()
        touch(tab.main.findViewById(R.id.bill_item_wallet))
        fun opened() = ShadowDialog.getShownDialogs().lastOrNull { it is DailyCheckInListDialog && it.isShowing && it !in before }
        idleMainUntil { opened() != null }
        return opened() as DailyCheckInListDialog
    }

    @Test
    fun checkingInShowsTheRewardAndTheDayCannotBeCheckedTwice() {
        val tab = MeTab(backend, "8613800000210", "Layla")
        touch(openCheckIn(tab).findViewById(R.id.daily_check_in_button)!!)
        fun completed() = ShadowDialog.getShownDialogs().lastOrNull { it is DailyCheckInCompletedDialog && it.isShowing }
        idleMainUntil { completed() != null }

        completed()!!.dismiss()
        assertFalse(openCheckIn(tab).findViewById<View>(R.id.daily_check_in_button)!!.isEnabled)
    }
}
