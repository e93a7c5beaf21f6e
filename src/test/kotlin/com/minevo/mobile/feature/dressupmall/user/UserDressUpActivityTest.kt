/*
 * Checks the own-decorations screen that the mall opens: a ring is put on, taken off through the
 * first cell, and renewed. The ring is added straight to the backend with two days left. The same
 * OwnedItem object is then read for worn and expiresAt, so the waits poll backend state rather
 * than the screen.
 */
package com.minevo.mobile.feature.dressupmall.user

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.OwnedItem
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.home.DressUpMallHomeActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.openNext
import testsupport.touch
import testsupport.waitForText

/** Job 95: my decorations are worn, taken off and renewed. */
@RunWith(RobolectricTestRunner::class)
class UserDressUpActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun anOwnedHeadwearIsWornTakenOffAndRenewed() {
        // logIn is given fetchProfile = true, and the returned uid keys the wallet.
        val uid = backend.logIn("8613800000095", "Mira", fetchProfile = true).uid
        backend.wallets[uid].goldNum = 50.0
        val now = System.currentTimeMillis()
        // Flower Ring is found by name in the mall's list and given an expiry of now plus two
        // days, the base that the renewal below extends.
        val ring = OwnedItem(uid, backend.wallets.mall.single { it.name == "Flower Ring" }, now + TimeUnit.DAYS.toMillis(2), 0, now)
        backend.wallets.owned.add(ring)
        // The mall is built directly with Robolectric, not opened from the me tab.
        val mall = Robolectric.buildActivity(DressUpMallHomeActivity::class.java).setup().get()
        clickText(mall, mall.getString(R.string.mine_dress_up_mall_mine))
        val mine = openNext() as UserDressUpActivity
        waitForText(mine, "Flower Ring")

        // The first UserDressUpFragment is used; the list and the purchase button are in its view.
        val fragment = mine.supportFragmentManager.fragments.filterIsInstance<UserDressUpFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        clickText(mine, "Flower Ring")
        idleMainUntil { ring.worn }
        // The first cell, "Nothing", takes the headwear off.
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView)
        idleMainUntil { !ring.worn }

        clickText(mine, "Flower Ring")
        touch(fragment.requireView().findViewById<View>(R.id.btn_purchase))
        // The renewal dialog belongs to the fragment's child fragment manager, not the activity's.
        idleMainUntil { (fragment.childFragmentManager.findFragmentByTag("DressPurchaseDialog") as? DialogFragment)?.dialog != null }
        val renew = fragment.childFragmentManager.findFragmentByTag("DressPurchaseDialog") as DialogFragment
        touch(renew.dialog!!.findViewById<View>(R.id.purchase_button))
        // Going from 50.0 to 20.0 means the renewal cost 30.0.
        idleMainUntil { backend.wallets[uid].goldNum == 20.0 }
        // The assert needs the renewal to add three days to the old expiry, not to the current
        // time: now + 2 days + 3 days = now + 5 days.
        assertEquals(now + TimeUnit.DAYS.toMillis(5), ring.expiresAt)
    }
}
