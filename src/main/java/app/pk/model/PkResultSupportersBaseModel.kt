/*
 * Shows one supporter on a result screen as an avatar and name, or as a placeholder avatar with a
 * "vacant" label when the entry is empty. In a grid, the first item takes a whole row.
 */
package app.pk.model

import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemPkResultSupportersBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.Support
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class PkResultSupportersBaseModel : EpoxyBindingModel<ItemPkResultSupportersBinding>() {

    lateinit var model: Support

    override fun ItemPkResultSupportersBinding.bind() {
        // An empty entry loads the local placeholder drawable instead of the avatar.
        ivUserImage.loadPicture(
            ivUserImage.context,
            if (model.empty) {
                R.drawable.ic_user_circle_avatar_placeholder
            } else model.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT
        )

        tvUserName.text = if (model.empty) {
            StringUtils.getString(R.string.s_1570_pk_vacant)
        } else {
            model.nick
        }
    }

    override fun getLayoutId(): Int = R.layout.item_pk_result_supporters

    /**
     * Position 0 spans the full row and every later item takes one span. With 3 spans, for
     * example, item 0 sits alone and items 1 to 3 share the next row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = if (position == 0) {
        totalSpanCount
    } else {
        1
    }
}
