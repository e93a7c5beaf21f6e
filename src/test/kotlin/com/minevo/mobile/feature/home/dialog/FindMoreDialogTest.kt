/*
 * A user from SA waits for the Saudi Arabia tab, opens More on the hot tab and picks Kuwait from
 * the dialog. The test then checks that the last page of the country pager fills with Kuwait
 * rooms, since Kuwait has no tab of its own.
 */
package com.minevo.mobile.feature.home.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 13: More on the hot tab lists the other countries, and one without a tab of its own fills the more page. */
@RunWith(RobolectricTestRunner::class)
class FindMoreDialogTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aCountryPickedFromMoreFillsTheMorePageWithItsRooms() {
        val main = MainScreen.open(backend, "8613800000134", country = "SA")
        MainScreen.await({ main.findViewById(R.id.rl_country) }) { it == "Saudi Arabia" }
        MainScreen.tap(MainScreen.await(main) { it == main.getString(R.string.s_more) })

        val dialog = ShadowDialog.getLatestDialog()
        MainScreen.tap(MainScreen.await({ dialog.window!!.decorView }) { it == "Kuwait" })

        val pager = main.findViewById<ViewPager2>(R.id.vp_country)
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the test
        // reaches into it to read a page's views.
        val pages = pager.getChildAt(0) as RecyclerView
        // The last adapter position is the more page; until its holder is bound, an empty View
        // gives await a tree with no text, so it keeps polling instead of failing.
        val morePage = { pages.findViewHolderForAdapterPosition(pager.adapter!!.itemCount - 1)?.itemView ?: View(main) }
        MainScreen.await(morePage) { it.startsWith("Kuwait room") }
    }
}
