/*
 * Fills a supporter row with avatar, nick, rank, formatted score, VIP badge, gender icon and a
 * level image, and broadcasts the supporter's uid when the row is tapped. The model must be
 * assigned before bind. Unlike the sibling models, there is no unbind, so the row listener stays
 * set after recycling.
 */
package app.pk.model

import android.view.View
import androidx.core.view.isGone
import formatter.DistanceFormatter
import com.blankj.utilcode.util.UiMessageUtils
import com.pelridor.erban.databinding.ItemPkCampSupportersBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import com.minevo.mobile.utils.WaveColor
import com.minevo.mobile.utils.getVipBadgeDrawable

abstract class PkCampSupportersBaseModel : EpoxyBindingModel<ItemPkCampSupportersBinding>() {
    lateinit var model: CampSupportersModel

    private fun onItemClick(view: View) {
        // Posts the uid under message id 1111 through UiMessageUtils, so any listener registered
        // for that id receives it.
        UiMessageUtils.getInstance().send(1111, model.uid)
    }

    override fun ItemPkCampSupportersBinding.bind() {
        userImageView.loadPicture(
            userImageView.context,
            model.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            crossFade = true
        )
        userNameTextView.text = model.nick
        rankTextView.text = model.rank.toString()
        valueTextView.text = DistanceFormatter.format(model.score)
        getVipBadgeDrawable(model.vipId).let {
            // The view is hidden when the lookup yields the default wave badge, and shown again
            // otherwise, since recycled views may arrive hidden.
            vipImageView.isGone = it == WaveColor.WaveDefault.levelBadge
            vipImageView.setImageResource(it)
        }
        // Only gender 2 gets the female icon, and every other value, including unknown ones, shows
        // the male icon.
        sexImageView.setImageResource(if (model.gender == 2) {
            R.mipmap.ic_dynamic_female
        } else {
            R.mipmap.ic_dynamic_male
        })

        // The level is capped so the image name stays within lv0..lv100, for example 130 becomes
        // "lv100". Values below zero pass through unchanged.
        val level =  if (model.experLevel >= 100) 100 else model.experLevel
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then clears the background.
        val resId = wealthImageView.context.resources.getIdentifier("lv$level", "mipmap", wealthImageView.context.packageName)
        wealthImageView.setBackgroundResource(resId)

        root.setOnClickListener(::onItemClick)
    }

    override fun getLayoutId(): Int = R.layout.item_pk_camp_supporters
}
