/*
 * Draws one supporter avatar in a PK layout. gravityType pins the image to the bottom-start or
 * bottom-end corner, a placeholder is used when there is no avatar, and a first-supporter badge is
 * shown only for the leading supporter. Taps go to onClickListener, which must be set before bind,
 * and unbind clears the listener.
 */
package app.pk.model

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import com.pelridor.erban.databinding.ItemPkSupporterBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.Support
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class PkSupporterBaseModel : EpoxyBindingModel<ItemPkSupporterBinding>() {
    var gravityType = 0
    var firstBadgeRes = 0
    var placeholderRes = 0
    lateinit var model: Support
    private val avatarSize = SIZE_SMALL_HEAD_PORTRAIT
    lateinit var onClickListener: () -> Unit

    override fun ItemPkSupporterBinding.bind() {
        val layoutParams = ivSupporterImage.layoutParams as FrameLayout.LayoutParams
        // Type 1 pins the image bottom-start and type 2 pins it bottom-end. Any other value keeps
        // whatever gravity the recycled view already had, which is not necessarily its layout
        // default.
        layoutParams.gravity = when (gravityType) {
            1 -> Gravity.START or Gravity.BOTTOM
            2 -> Gravity.END or Gravity.BOTTOM
            else -> layoutParams.gravity
        }
        // Assigning the params back makes the view apply the new gravity.
        ivSupporterImage.layoutParams = layoutParams

        // An empty avatar string skips loading and shows placeholderRes directly.
        if (model.avatar.isEmpty()) {
            ivSupporterImage.setImageResource(placeholderRes)
        } else {
            ivSupporterImage.loadPicture(
                ivSupporterImage.context,
                model.avatar,
                avatarSize,
                avatarSize,
                placeholderRes,
                crossFade = true
            )
        }

        ivSupporterFirst.setImageResource(firstBadgeRes)
        // isInvisible keeps the badge's space when it is hidden, so the layout does not shift
        // between first and other supporters.
        ivSupporterFirst.isInvisible = !model.isFirst()
        root.setOnClickListener(::onItemClick)
    }

    override fun ItemPkSupporterBinding.unbind() {
        root.setOnClickListener(null)
    }

    private fun onItemClick(view: View) {
        onClickListener()
    }

    override fun getLayoutId(): Int = R.layout.item_pk_supporter
}
