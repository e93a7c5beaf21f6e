/*
 * Renders one row of a game ranking list as an Epoxy binding model. bind() chooses a background
 * and an icon from gameType, loads circular avatars for the first three places, and routes row
 * clicks to the listener lambda. The listener must be set before the row can be clicked, because
 * the click handler calls it directly. unbind() clears that click handler, so a recycled view no
 * longer refers to this model.
 */
package app.rank

import android.view.View
import com.pelridor.erban.databinding.ItemGameRankBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import app.locale.LocaleUtils

abstract class GameRankItemModel : EpoxyBindingModel<ItemGameRankBinding>() {

    /**
     * Read only when a click happens; if it was never assigned, that click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: () -> Unit
    /**
     * The JvmName annotations give these setters the JVM names setFirstPlaceImage2 and so on,
     * instead of the default setFirstPlaceImage.
     */
    @set:JvmName("setFirstPlaceImage2")
    lateinit var firstPlaceImage: String
    @set:JvmName("setSecondPlaceImage2")
    lateinit var secondPlaceImage: String
    @set:JvmName("setThirdPlaceImage2")
    lateinit var thirdPlaceImage: String
    /**
     * The default 0 matches no branch in backgroundFor or iconFor, so both return resource 0.
     */
    @set:JvmName("setGameType2")
    var gameType: Int = 0

    private fun onItemClick(view: View) {
        listener()
    }

    /**
     * Maps gameType 4 through 9 to a background and picks the _ar variant when
     * LocaleUtils.isArabic() is true. For example, 8 in an Arabic locale gives
     * bg_game_rank_poker_ar. Any other value returns 0.
     */
    private fun backgroundFor(gameType: Int): Int {
        return when (gameType) {
            4 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_wheel_ar else R.drawable.bg_game_rank_wheel
            5 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_crazy_draw_ar else R.drawable.bg_game_rank_crazy_draw
            6 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_fruit_loops_ar else R.drawable.bg_game_rank_fruit_loops
            7 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_ferris_wheel_ar else R.drawable.bg_game_rank_ferris_wheel
            8 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_poker_ar else R.drawable.bg_game_rank_poker
            9 -> if (LocaleUtils.isArabic()) R.drawable.bg_game_rank_lucky_fruit_ar else R.drawable.bg_game_rank_lucky_fruit
            else -> 0
        }
    }

    /**
     * Uses the same 4 to 9 mapping as backgroundFor, with one icon per game and no locale
     * variants.
     */
    private fun iconFor(gameType: Int): Int {
        return when (gameType) {
            4 -> R.drawable.ic_game_rank_wheel
            5 -> R.drawable.ic_game_rank_crazy_draw
            6 -> R.drawable.ic_game_rank_fruit_loops
            7 -> R.drawable.ic_game_rank_ferris_wheel
            8 -> R.drawable.ic_game_rank_poker
            9 -> R.drawable.ic_game_rank_lucky_fruit
            else -> 0
        }
    }

    override fun ItemGameRankBinding.bind() {
        rootLayout.setOnClickListener { onItemClick(it) }
        // Resource 0 clears the background and the icon, so an unknown gameType shows neither
        // rather than leaving a recycled row's old drawables.
        rootLayout.setBackgroundResource(backgroundFor(gameType))
        gameTypeImageView.setImageResource(iconFor(gameType))

        val placeholder = R.drawable.ic_user_circle_avatar_placeholder

        // A place that is unassigned or blank skips the load and shows the placeholder instead.
        if (this@GameRankItemModel::firstPlaceImage.isInitialized && firstPlaceImage.isNotBlank()) {
            firstPlaceHeadImageView.loadPicture(
                firstPlaceHeadImageView.context,
                firstPlaceImage,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                placeholder,
                placeholder,
                circle = true
            )
        } else {
            // Setting the placeholder explicitly stops a recycled view from keeping the avatar of
            // the row it showed before.
            firstPlaceHeadImageView.setImageResource(placeholder)
        }

        // The second and third places follow the same check and fallback as the first.
        if (this@GameRankItemModel::secondPlaceImage.isInitialized && secondPlaceImage.isNotBlank()) {
            secondPlaceHeadImageView.loadPicture(
                secondPlaceHeadImageView.context,
                secondPlaceImage,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                placeholder,
                placeholder,
                circle = true
            )
        } else {
            secondPlaceHeadImageView.setImageResource(placeholder)
        }

        if (this@GameRankItemModel::thirdPlaceImage.isInitialized && thirdPlaceImage.isNotBlank()) {
            thirdPlaceHeadImageView.loadPicture(
                thirdPlaceHeadImageView.context,
                thirdPlaceImage,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                placeholder,
                placeholder,
                circle = true
            )
        } else {
            thirdPlaceHeadImageView.setImageResource(placeholder)
        }

    }

    /**
     * Only the click listener is released here. The background, icon and avatars stay until the
     * next bind overwrites them.
     */
    override fun ItemGameRankBinding.unbind() {
        rootLayout.setOnClickListener(null)
    }

    /**
     * Epoxy inflates item_game_rank for this model unless a different layout is set on it.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.item_game_rank
    }
}
