package com.minevo.mobile.feature.rankinglist

import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.touch

/** Job 16: the ranking icon of the home screen opens the ranks, the first tab ranking hosts by wealth level. */
@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theWealthRankShowsTheRichestHostFirstAndTheRestBelow() {
        val main = MainScreen.open(backend, "8613800000160")
        touch(main.findViewById<android.view.View>(R.id.ranking_entry))
        val ranks = Robolectric.buildActivity(RankingListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val byWealth = backend.rooms.all().map { backend.users[it.uid]!! }.sortedByDescending { it.experLevel }
        MainScreen.await({ ranks.findViewById<android.view.View>(R.id.tv_first_user_name) }) { it == byWealth[0].nick }
        // The first three stand in the header, the rest in the list below it.
        val list = ranks.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_rank)
        org.junit.Assert.assertEquals(byWealth.size - 3, list.adapter!!.itemCount)
    }
}
