/*
 * Pages one product type's SecondProduct items into a grid and binds each row with a price-tier
 * text colour and background. The selected state lives in each item's own selected flag, and the
 * adapter keeps at most one item flagged. A click first asks the listener to preview the item,
 * then moves the selection to it. DIFF_CALLBACK treats items with the same id as the same row and
 * compares their contents with equals.
 */
package com.minevo.mobile.feature.dressupmall.second

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dressup.SecondProduct
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemDressUpMallProductsBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.listener.OnDressProductListener

class DressUpProductsAdapter(
    private val productsType: Int
) : PagingDataAdapter<SecondProduct, DressUpProductsAdapter.DressUpViewHolder>(DIFF_CALLBACK) {

    /**
     * Optional. Clicks are still selected when it was never set; only the preview call is skipped.
     */
    private lateinit var onDressUpSelectedListener: OnDressProductListener
    /**
     * Recomputed from the items' flags on every click, so its starting value of 0 is not trusted
     * for deselection.
     */
    var selectedPosition = 0

    private fun hasValidSelection(): Boolean {
        // indexOfFirst gives -1 when no item is flagged, which falls outside the indices and
        // counts as no selection.
        return selectedPosition in snapshot().indices
    }

    private fun onItemClicked(holder: DressUpViewHolder) {
        // Placeholder positions with no loaded item are ignored: no preview and no selection
        // change.
        val item = getItem(holder.bindingAdapterPosition) ?: return
        if (::onDressUpSelectedListener.isInitialized) {
            // Mode 2 is sent for purchased items and mode 3 otherwise. The VAP url is sent as an
            // empty string when absent.
            onDressUpSelectedListener.onPreview(
                item.realUrl,
                item.isVgg(),
                item.vapUrl ?: "",
                item.isVap,
                productsType,
                if (item.isPurchased) 2 else 3,
                item.isNotForSale
            )
        }

        // Clearing the old selection first keeps at most one item selected. Because both calls
        // flip, clicking the already selected item flips it twice and it stays selected. The old
        // selection is found by its flag, since a newly submitted list can arrive before
        // selectedPosition is reset.
        selectedPosition = snapshot().indexOfFirst { it?.selected == true }
        // The old item's flag is cleared by flipping it back.
        if (hasValidSelection()) {
            toggleSelection(selectedPosition)
        }
        toggleSelection(holder.bindingAdapterPosition)
        selectedPosition = holder.bindingAdapterPosition
    }

    private fun toggleSelection(position: Int) {
        // The flag is flipped on the item object itself, and the row is notified so its background
        // switches between the selected and unselected drawables.
        getItem(position)?.let {
            it.selected = !it.selected
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: DressUpViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressUpViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dress_up_mall_products, parent, false)
            .let {
                DressUpViewHolder(it)
            }.also {
                // The listener is set once per holder and reads the position at click time, so a
                // recycled holder reports its current item.
                it.itemView.setOnClickListener { _ -> onItemClicked(it) }
            }
    }

    fun setOnDressUpSelectedListener(onDressUpSelectedListener: OnDressProductListener) {
        this.onDressUpSelectedListener = onDressUpSelectedListener
    }

    class DressUpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The 81dp size is converted to pixels once per holder.
         */
        private val imageSizePx = 81.dpToPx()
        private val binding = ItemDressUpMallProductsBinding.bind(itemView)

        fun bindItem(item: SecondProduct) {
            // The image is forced to an 81dp square regardless of the layout file.
            binding.ivDressImage.layoutParams = binding.ivDressImage.layoutParams.also {
                it.height = imageSizePx
                it.width = imageSizePx
            }
            binding.ivVoice.isVisible = item.isVoice
            binding.ivDressImage.loadPicture(
                itemView.context,
                item.picUrl,
                SIZE_DEFAULT_GIFT,
                SIZE_DEFAULT_GIFT,
                R.drawable.ic_user_avatar_placeholder,
                R.drawable.ic_user_avatar_placeholder
            )
            // Tiers use triple the unit price. Prices up to 7500 get dark text and the first
            // background. 7501 to 15000 get white text and the second background. Anything higher
            // gets white text and the third background. For example, unitPrice 2500 gives 7500
            // (dark, first), while 2501 gives 7503 (white, second). A negative result falls into
            // the last background branch but keeps dark text.
            val price = item.unitPrice * 3

            val color = ColorUtils.getColor(if (price > 7500) R.color.white else R.color.color_333333)
            binding.tvName.text = item.name
            binding.tvName.setTextColor(color)

            binding.tvCoinNum.text = DressUpMallUtil.numberFormat.format(price.toDouble())
            binding.tvCoinNum.setTextColor(color)

            binding.bgIcon.setBackgroundResource(
                when (price) {
                    in 0 until 7501 -> R.drawable.bg_daily_task_activity_view
                    in 7501 until 15001 -> R.drawable.bg_products_second
                    else -> R.drawable.bg_products_third
                }
            )

            // The background follows the item's selected flag, which toggleSelection flips before
            // notifying.
            binding.bg.background = ResourceUtils.getDrawable(
                if (item.selected) R.drawable.bg_dress_up_products_select else R.drawable.bg_dress_up_products_unselect
            )
            binding.bg.isVisible = true

            // The days label is filled for every item but shown only for purchased ones.
            binding.tvDays.isVisible = item.isPurchased
            binding.tvDays.text = StringUtils.getString(R.string.s_1500_s_day, item.days)
        }
    }

    companion object {

        /**
         * Item identity comes from id alone. Content changes are detected with equals on the whole
         * item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SecondProduct>() {
            override fun areItemsTheSame(
                oldItem: SecondProduct,
                newItem: SecondProduct
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SecondProduct,
                newItem: SecondProduct
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
