/*
 * Binds each medal slot to one of three looks. A medal with no url shows an empty-slot box, a
 * medal with an animation shows an SVGA image, and any other medal shows a static picture loaded
 * at the medium medal size. The count is fixed at twenty, which matches the padded list of the
 * slot grid.
 */
package com.minevo.mobile.ui.usermedal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.util.UrlHelper
import com.minevo.mobile.R
import com.minevo.mobile.utils.SVGUtil
import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL

class WearMedalAdapter : BaseQuickAdapter<Medal, BaseViewHolder>(R.layout.fragment_main_medals_wear_list_item) {
    private val imageSize = SIZE_MEDIUM_MEDAL

    /**
     * Holders are recycled, so the animation view is hidden and stopped to keep an earlier medal's
     * animation from showing in this slot.
     */
    private fun resetSvgView(svgaImg: SVGAImageView) {
        svgaImg.visibility = View.GONE
        svgaImg.clear()
        svgaImg.stopAnimation()
        svgaImg.clearAnimation()
    }

    override fun convert(helper: BaseViewHolder, item: Medal?) {
        if (item == null) return
        val svgaImg = helper.getView<SVGAImageView>(R.id.iv_medal_svga)
        val ivMedal = helper.getView<AppCompatImageView>(R.id.iv_medal)

        if (item.url.isNullOrEmpty()) {
            resetSvgView(svgaImg)
            ivMedal.visibility = View.VISIBLE
            ivMedal.setImageResource(R.drawable.medal_choice_box)
        } else {
            // The animation is used only when the flag is set and its url is non-empty; otherwise
            // the static picture is loaded.
            if (item.isHasVggPic && !item.vggUrl.isNullOrEmpty()) {
                svgaImg.visibility = View.VISIBLE
                SVGUtil.playSvg(UrlHelper.buildUrl(item.vggUrl, UrlHelper.DEFAULT_OPTION), mContext, svgaImg)
                //不参与普通medal的图
                ivMedal.visibility = View.GONE
            } else {
                ivMedal.visibility = View.VISIBLE
                ivMedal.loadPicture(
                        mContext,
                        item.url,
                        imageSize,
                        imageSize
                )
                //停止播放
                resetSvgView(svgaImg)
            }
        }
    }

    override fun getItemCount(): Int {
        return 20
    }
}
