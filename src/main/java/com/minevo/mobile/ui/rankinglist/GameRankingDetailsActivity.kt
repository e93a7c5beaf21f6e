/*
 * Shows the ranking for one game. start() passes the game type as an int extra, and onCreate maps
 * that type to a title string and adds one RankingListFragment, built with 5 and the game type,
 * into fl_container.
 */
package com.minevo.mobile.ui.rankinglist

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
import com.minevo.mobile.ui.rankinglist.fragment.RankingListFragment

/**
 *   游戏排行榜
 */
@CreatePresenter(RankingListPresenter::class)
class GameRankingDetailsActivity : BaseMvpActivity<Any, RankingListPresenter>(), IMvpBaseView {

    companion object {
        private const val GAME_TYPE = "game_type"

        @JvmStatic
        fun start(context: Context, gameType: Int) {
            val intent = Intent(context, GameRankingDetailsActivity::class.java).apply {
                putExtra(GAME_TYPE, gameType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The delegate binds to the activity's content view, so it must only be read after
     * setContentView below.
     */
    private val binging by viewBinding(ActivityGameRankingDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game_ranking_details)

        // If the extra is missing, the type falls back to 0.
        val intExtra = intent.getIntExtra(GAME_TYPE, 0)

        // Only types 4 to 9 have a title; any other type gives 0.
        val title = when (intExtra) {
            4 -> R.string.s_1540_roulette
            5 -> R.string.s_1540_crazy_draw
            6 -> R.string.s_1540_fruit_loops
            7 -> R.string.s_1540_ferris_wheel
            8 -> R.string.s_1540_teen_patti
            9 -> R.string.s_1540_lucky_fruits
            else -> 0
        }

        binging.titleBar.run {
            setBackgroundColor(Color.TRANSPARENT)
            setTitle(getString(title))
            back(this)
        }

        // The same game type read from the intent is passed on, so the fragment and the title
        // always describe one game.
        FragmentUtils.add(supportFragmentManager, RankingListFragment.newInstance(5, intExtra), R.id.fl_container)

    }

}
