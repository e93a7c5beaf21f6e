/*
 * Binds one PK contribution row: avatar, formatted score, name and a rank-one badge. When
 * model.empty is true, the row shows a placeholder avatar and a vacant label, and hides the score
 * and the badge. The mvp attribute chooses the badge's text and background pair, separately from
 * the rank check.
 */
package app.pk.model

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemPkResultContributionBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.AudioPkUser
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import formatter.DistanceFormatter

@EpoxyModelClass
abstract class PkContributionItem : EpoxyBindingModel<ItemPkResultContributionBinding>() {

    @EpoxyAttribute
    lateinit var model: AudioPkUser

    @EpoxyAttribute
    var mvp = false

    override fun getDefaultLayout(): Int = R.layout.item_pk_result_contribution

    override fun ItemPkResultContributionBinding.bind() {
        ivHostImage.loadPicture(
            ivHostImage.context,
            if (model.empty) R.drawable.ic_user_circle_avatar_placeholder else model.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT
        )
        tvValue.text = DistanceFormatter.format(model.score)
        // isInvisible keeps the score's layout space, so empty rows stay aligned with filled ones.
        tvValue.isInvisible = model.empty

        tvUserName.text = if (model.empty) StringUtils.getString(R.string.s_1570_pk_vacant) else model.nick
        // The badge shows only when rank is 1 and the row is not empty. Its text and background
        // are still set below while it is hidden.
        tvMvp.isVisible = model.rank == 1 && !model.empty
        tvMvp.text = StringUtils.getString(if (mvp) R.string.s_1570_pk_ else R.string.empty_s_1570_pk_1)
        tvMvp.setBackgroundResource(if (mvp) R.drawable.bg_pk_result_mvp else R.drawable.bg_pk_result_svp)
    }
}
