/*
 * Shows stickers as icons with a selection mark and a download state. Selection is held as a row
 * position. setSelectedPosition and refreshAll both rebind every row, so each mark and download
 * state is redrawn from the current items. An item with id -1 is the built-in entry; it shows a
 * drawable resource and never shows download controls. Other items load a remote image and show
 * one of three states. A download in progress shows a progress bar. An item with no local file
 * shows a download icon. A downloaded item shows neither.
 */
package com.minevo.mobile.feature.faceconfigure

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class StickerRecyclerAdapter : BaseQuickAdapter<StickerInfo, BaseViewHolder>(R.layout.item_beauty_sticker) {
    /**
     * Starts at row 0, so the first row is marked selected until another position is set.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: StickerInfo?) {
        item ?: return
        val isOriginStickerItem = item.id == -1
        // The check mark is visible only on the row whose adapter position equals the stored
        // selection.
        helper.setGone(R.id.item_avatar_select_iv, selectedPosition == helper.adapterPosition)
        val imageView = helper.getView<AppCompatImageView>(R.id.item_avatar_riv)
        if (isOriginStickerItem) {
            imageView.setImageResource(item.drawableRes)
            helper.setGone(R.id.iv_download, false)
            helper.setGone(R.id.progress_circular, false)
        } else {
            // The picture is requested at 80 by 80.
            imageView.loadPicture(mContext, item.imageUrl, 80, 80)
            val isEmptyLocalFilePath = item.localFilePath.isNullOrEmpty()
            val downloadIcon = helper.getView<AppCompatImageView>(R.id.iv_download)
            val downloadProgressBar = helper.getView<ProgressBar>(R.id.progress_circular)
            // Downloading takes priority: while it is set, the local file path is ignored, and
            // progress is converted to Int for the bar.
            if (item.isDownloading) {
                downloadIcon.visibility = View.GONE
                downloadProgressBar.visibility = View.VISIBLE
                downloadProgressBar.progress = item.progress.toInt()
            } else {
                if (isEmptyLocalFilePath) {
                    downloadIcon.visibility = View.VISIBLE
                    downloadProgressBar.visibility = View.GONE
                    // Progress is reset so a reused row does not keep another item's bar value.
                    downloadProgressBar.progress = 0
                } else {
                    downloadIcon.visibility = View.GONE
                    downloadProgressBar.visibility = View.GONE
                    downloadProgressBar.progress = 0
                }
            }
        }
    }

    fun refreshAll() {
        // Rebinds every row, so changed download progress or state on any item becomes visible.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedPosition(selectPos: Int) {
        // Rebinds all rows, so the mark moves off the old row and onto the new one; the position
        // is not range-checked.
        this.selectedPosition = selectPos
        notifyItemRangeChanged(0, itemCount)
    }
}
