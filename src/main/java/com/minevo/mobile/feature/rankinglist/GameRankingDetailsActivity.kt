/*
 * Shows the ranking of one game on its own screen. start() puts the game type into the intent, and
 * onCreate reads it back to pick the toolbar title and to add a RankingListFragment for that game.
 * The extra key "game_type" must match in both places.
 */
package com.minevo.mobile.feature.rankinglist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.pelridor.erban.databinding.ActivityGameRankingDetailsBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.RankingListPresenter
import com.minevo.mobile.feature.rankinglist.fragment.RankingListFragment

@CreatePresenter(RankingListPresenter::class)
class GameRankingDetailsActivity : BaseMvpActivity<Any,
        RankingListPresenter?>(),
    IMvpBaseView {
    /**
     * Bound lazily from the activity's content view, so it may only be read after setContentView
     * has run in onCreate.
     */
    private val binging: ActivityGameRankingDetailsBinding by viewBinding(ActivityGameRankingDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_ranking_details)
        // A missing extra gives 0, which falls through to the else branch below.
        val gameType = intent.getIntExtra("game_type", 0)
        // Title depends on which game's ranking is shown
        val title = when (gameType) {
            // Game types 4 to 9 each map to their own title string; for example, game type 6 shows
            // the fruit loops title.
            4 -> R.string.s_1540_roulette
            5 -> R.string.s_1540_crazy_draw
            6 -> R.string.s_1540_fruit_loops
            7 -> R.string.s_1540_ferris_wheel
            8 -> R.string.s_1540_teen_patti
            9 -> R.string.s_1540_lucky_fruits
            else -> 0
        }
        binging.toolbar.setBackgroundColor(Color.TRANSPARENT)
        binging.toolbar.setTitle(getString(title))
        back(binging.toolbar)
        // The fragment gets a fixed first argument of 5 together with the game type, and is placed
        // into fl_container after the toolbar has been set up.
        FragmentUtils.add(supportFragmentManager, RankingListFragment.create(5, gameType), R.id.fl_container)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, gameType: Int) {
            val intent = Intent(context, GameRankingDetailsActivity::class.java)
            // This is the same key that onCreate reads with getIntExtra.
            intent.putExtra("game_type", gameType)
            context.startActivity(intent)
        }
    }
}
