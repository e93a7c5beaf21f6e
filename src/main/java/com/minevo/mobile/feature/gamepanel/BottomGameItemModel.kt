/*
 * Epoxy model for one game panel tile, bound along one of two paths. An interactive tile shows a
 * local drawable and fixed text. A server game shows its remote icon, an optional new badge and a
 * name in the app's language. Each bind installs a click handler that forwards to clickListener,
 * and unbind removes it.
 */
package com.minevo.mobile.feature.gamepanel

import android.view.View
import androidx.annotation.DrawableRes
import com.pelridor.erban.databinding.ItemRoomBottomGameBinding
import com.pelridor.xchat_core.bean.GameModel
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.utils.RtlUtils
import config.LanguageConfig

abstract class BottomGameItemModel : EpoxyBindingModel<ItemRoomBottomGameBinding>() {
    /**
     * Read only on the non-interactive path, while interactiveGameText is read only on the
     * interactive one, so each lateinit needs setting just for its own case.
     */
    lateinit var gameModel: GameModel
    var interactive: Boolean = false
    @DrawableRes
    var iconRes: Int = 0
    lateinit var interactiveGameText: String

    var clickListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_room_bottom_game

    override fun ItemRoomBottomGameBinding.bind() {
        if (interactive) {
            ivGameNew.visibility = View.GONE
            ivGameImage.setImageResource(iconRes)
            tvLabel.text = interactiveGameText
        } else {
            ivGameNew.visibility = if (gameModel.displayNewLabels) View.VISIBLE else View.GONE
            ivGameImage.loadPicture(
                ivGameImage.context,
                gameModel.gameIcon,
                100,
                100,
                R.drawable.ic_user_avatar_placeholder,
                R.drawable.ic_user_avatar_placeholder,
            )
            // RTL is checked first, so an RTL layout shows the Arabic name even when the language
            // is zh.
            tvLabel.text = if (RtlUtils.isRtl()) {
                gameModel.gameNameAr
            } else if (LanguageConfig.language == "zh") {
                gameModel.gameNameCn
            } else {
                gameModel.gameNameEn
            }
        }
        root.setOnClickListener(this@BottomGameItemModel::dispatchClick)
    }

    override fun ItemRoomBottomGameBinding.unbind() {
        // Clearing the listener stops a recycled view from calling the model it was last bound to.
        root.setOnClickListener(null)
    }

    private fun dispatchClick(view: View) {
        clickListener?.invoke()
    }
}
