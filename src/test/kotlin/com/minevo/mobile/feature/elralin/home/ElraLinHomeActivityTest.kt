package com.minevo.mobile.feature.elralin.home

import androidx.fragment.app.DialogFragment
import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.waitForText

/** Job 93: a decoration is bought from the mall and worn. */
@RunWith(RobolectricTestRunner::class)
class ElraLinHomeActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    private fun ElraLinHomeActivity.dialog(tag: String): DialogFragment? =
        supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    @Test
    fun aDecorationIsBoughtForItsPriceAndWornOnlyWhenTheCoinsReach() {
        val uid = backend.logIn("8613800000093", "Mira", fetchProfile = true).uid
        backend.wallets[uid].goldNum = 100.0
        val mall = Robolectric.buildActivity(ElraLinHomeActivity::class.java).setup().get()
        waitForText(mall, "Flower Ring")

        fun buyThreeDays(name: String) {
            clickText(mall, name)
            idleMainUntil { mall.dialog("DressPreviewDialog")?.dialog != null }
            mall.dialog("DressPreviewDialog")!!.dialog!!.findViewById<android.view.View>(R.id.purchase_button).performClick()
            idleMainUntil { mall.dialog("DressPurchaseDialog")?.dialog != null }
            mall.dialog("DressPurchaseDialog")!!.dialog!!.findViewById<android.view.View>(R.id.purchase_button).performClick()
        }

        buyThreeDays("Red Roadster")
        idleMainUntil { mall.dialog("DressPurchaseFailDialog") != null }
        assertEquals(100.0, backend.wallets[uid].goldNum, 0.0)

        buyThreeDays("Flower Ring")
        idleMainUntil { mall.dialog("DressPurchaseSuccessDialog") != null }
        assertEquals(70.0, backend.wallets[uid].goldNum, 0.0)
        val ring = backend.wallets.owned.single { it.uid == uid }
        assertEquals("Flower Ring", ring.product.name)
        val left = ring.expiresAt - System.currentTimeMillis()
        assertTrue(left in TimeUnit.DAYS.toMillis(3) - 60_000..TimeUnit.DAYS.toMillis(3))
        idleMainUntil { ring.worn }
    }
}
