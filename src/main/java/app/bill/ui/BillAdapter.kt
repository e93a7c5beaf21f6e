/*
 * Binds a paged list of Bill records into account bill rows. PagingDataAdapter compares incoming
 * items through DIFF_CALLBACK, and onCreateViewHolder inflates each row. onBindViewHolder passes
 * the item, plus the adapter-wide billType and categoryType, to BillViewHolder.bind. bind fills in
 * the icon, title, gift picture, time, signed amount and description. Both type fields are read at
 * bind time, so they should be set before rows bind.
 */
package app.bill.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.pelridor.erban.databinding.ItemAccountBillBinding
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.me.bill.BillTimeFormatter
import com.minevo.mobile.feature.me.bill.data.BillDescriptions
import com.minevo.mobile.feature.me.bill.module.Bill

class BillAdapter : PagingDataAdapter<Bill, BillAdapter.BillViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Both checks compare whole Bill values with equals. A record with any changed field is
         * seen as a different item and is removed and reinserted, not updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Bill>() {
            override fun areItemsTheSame(oldItem: Bill, newItem: Bill): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Bill, newItem: Bill): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Shared by every row and read only when a row binds. Assigning a new value does not refresh
     * rows already on screen.
     */
    var billType: Int = 0
    var categoryType: Int = 0

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val item = getItem(position)
        // Paging returns null for placeholders that are not yet loaded. Such a row keeps whatever
        // it last showed.
        if (item == null) return
        holder.bind(item, this.billType, this.categoryType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_bill, parent, false)
        return BillViewHolder(view)
    }

    class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemAccountBillBinding.bind(itemView)

        /**
         * 10 dp converted to pixels once per holder, used as both the width and the height of the
         * gift picture.
         */
        private val iconSize = 10.dpToPx()

        fun bind(item: Bill, billType: Int, categoryType: Int) {
            val descriptions = BillDescriptions.getInstance()

            // Icon and title depend only on categoryType, not on the item, so every row shows the
            // same ones.
            binding.billTypeIcon.setBackgroundResource(descriptions.getIconResId(categoryType))
            binding.billTypeNameText.setText(descriptions.getTitle(categoryType))

            binding.ivGiftIcon.isVisible = item.isGiftType(categoryType)
            val giftPict = item.giftPict
            // Only a non-empty picture address is loaded. Otherwise the view keeps the image it
            // last had.
            if (giftPict != null && giftPict.isNotEmpty()) {
                binding.ivGiftIcon.loadPicture(binding.ivGiftIcon.context, giftPict, iconSize, iconSize)
            }

            val timestamp = item.recordTime
            binding.billTimeText.text = BillTimeFormatter.formatTime(timestamp)

            // Gold marks income rows and any row with a positive diamondNum. All other rows are
            // black.
            val color = if (item.isIncome(categoryType) || item.diamondNum > 0) R.color.color_FFAE0A else R.color.black
            binding.coinNumText.setTextColor(ColorUtils.getColor(color))

            val d = item.getAmountDouble(billType, categoryType)
            var coinText = DressUpMallUtil.numberFormat.format(d).toString()
            // Only positive amounts get a plus sign, so 5.0 shows as "+" followed by the formatted
            // 5. A negative keeps the formatter's own sign, and zero stays unsigned.
            if (d > 0) {
                coinText = "+$coinText"
            }
            binding.coinNumText.text = coinText

            // The description is parsed as HTML only when it holds a closing font tag. Coloured
            // text then renders, while other text is shown verbatim.
            if (item.desc.contains("</font>")) {
                binding.billDesText.text = HtmlCompat.fromHtml(item.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.billDesText.text = item.desc
            }
        }
    }
}
