/*
 * Renders one slot of a team's contribution ranking, either as a waiting placeholder coloured by
 * team or as the ranked user's avatar with a shortened nick and formatted score. The empty flag
 * decides which, and a placeholder slot never reads model, so model may stay unassigned there.
 */
package app.pk.model

import android.annotation.SuppressLint
import android.view.View
import formatter.DistanceFormatter
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemPkContributionRankBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.room.audio.pk.model.PkUser

abstract class PkContributionRankBaseModel : EpoxyBindingModel<ItemPkContributionRankBinding>() {
    var teamId = 0
    /**
     * The setter is exposed to the JVM as setRank2, and empty's setter as setEmpty2.
     */
    @set:JvmName("setRank2")
    var rank = 0
    lateinit var model: PkUser
    @set:JvmName("setEmpty2")
    var empty = true

    /**
     * Names longer than 7 characters keep their first 7 plus "...", so a 10-character nick comes
     * out as 10 characters. A nick of exactly 7 is returned unchanged.
     */
    private fun truncateNick(nick: String): String = if (nick.length > 7) {
        nick.substring(0, 7) + "..."
    } else {
        nick
    }

    private fun onItemClick(view: View) {
        // This guard matters because empty slots still get this listener but may never have a
        // model assigned.
        if (this::model.isInitialized) {
            UiMessageUtils.getInstance().send(1111, model.uid)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ItemPkContributionRankBinding.bind() {
        tvRank.text = rank.toString()
        // Team 1 gets the red placeholder, and any other teamId gets the blue one. The same
        // placeholder also shows while the avatar loads.
        val placeHolder = if (teamId == 1) {
            R.drawable.ic_pk_contribution_rank_red_empty
        } else {
            R.drawable.ic_pk_contribution_rank_blue_empty
        }

        if (empty) {
            ivHeadPortrait.setImageResource(placeHolder)
            tvText.text = StringUtils.getString(R.string.s_1570_pk_waiting)
        } else {
            ivHeadPortrait.loadPicture(
                ivHeadPortrait.context,
                model.avatar,
                SIZE_SMALL_HEAD_PORTRAIT,
                SIZE_SMALL_HEAD_PORTRAIT,
                placeHolder,
                crossFade = true
            )
            tvText.text = "${truncateNick(model.nick)}\n${DistanceFormatter.format(model.score)}"
        }

        root.setOnClickListener(::onItemClick)
    }

    override fun getLayoutId(): Int = R.layout.item_pk_contribution_rank
}
