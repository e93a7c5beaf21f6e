/*
 * Binds StickerInfo rows showing a thumbnail, a selection mark and the download state. The entry
 * with id -1 shows a bundled drawable and no download indicators. The selected index lives here,
 * and both public methods rebind every row so marks and progress follow item state.
 */
package com.minevo.mobile.ui.faceconfigure

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class StickerRecyclerAdapter : BaseQuickAdapter<StickerInfo, BaseViewHolder>(R.layout.item_beauty_sticker) {

    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: StickerInfo?) {
        item ?: return

        // id -1 marks the "no sticker" entry
        val showStickerNone = item.id == -1

        // BaseQuickAdapter's setGone shows the view when the flag is true, so only the row at
        // selectedPosition shows the mark.
        helper.setGone(R.id.item_avatar_select_iv, helper.adapterPosition == selectedPosition)

        val stickerImg = helper.getView<AppCompatImageView>(R.id.item_avatar_riv)
        if (showStickerNone) {
            stickerImg.setImageResource(item.drawableRes)

            helper.setGone(R.id.iv_download, false)
            helper.setGone(R.id.progress_circular, false)
        } else {
            stickerImg.loadPicture(mContext, item.imageUrl, 80, 80)

            // A sticker counts as ready once it has a non-empty local file path.
            val isItemPrepared = !item.localFilePath.isNullOrEmpty()
            val statusImgView = helper.getView<AppCompatImageView>(R.id.iv_download)
            val statusProgress = helper.getView<ProgressBar>(R.id.progress_circular)
            // Downloading wins over ready, and fractional progress is truncated, so 42.7 shows as
            // 42.
            if (item.isDownloading) {// download progress
                statusImgView.visibility = View.GONE
                statusProgress.visibility = View.VISIBLE
                item.progress.toInt().let {
                    statusProgress.progress = it
                }
            } else if (isItemPrepared) { // finish download
                statusImgView.visibility = View.GONE
                statusProgress.visibility = View.GONE
                // Resetting progress keeps a recycled row from showing a stale value if its bar is
                // shown again.
                statusProgress.progress = 0
            } else { // not prepare download
                statusImgView.visibility = View.VISIBLE
                statusProgress.visibility = View.GONE
                statusProgress.progress = 0
            }
        }
    }

    fun refreshItems() {
        // Rebinds all rows so changed download flags and progress on the items are drawn.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedPosition(selectPos: Int) {
        this.selectedPosition = selectPos
        notifyItemRangeChanged(0, itemCount)
    }

}
