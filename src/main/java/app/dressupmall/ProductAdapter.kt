/*
 * Shows products in a RecyclerView and reports taps to an OnDressUpTypeClickListener. Setting
 * products replaces the whole list and redraws every row. Each holder sizes its row to a third of
 * the screen width minus margins, then fills the image, name and price. A tap on a row sends
 * DefaultDressUpType together with that row's current adapter position.
 */
package app.dressupmall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dressup.Product
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.ItemDressUpMallProductsBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.home.DefaultDressUpType
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpTypeClickListener

class ProductAdapter(private val listener: OnDressUpTypeClickListener) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    var products: List<Product> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(products) {
            if (products.isNotEmpty()) {
                field = products
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dress_up_mall_products, parent, false)
        val productViewHolder = ProductViewHolder(view)
        // The listener is attached once per holder. The position is read when the tap happens, so
        // it follows the holder's current place in the adapter.
        productViewHolder.itemView.setOnClickListener { v: View? ->
            listener.onTypeClick(
                DefaultDressUpType, productViewHolder.bindingAdapterPosition
            )
        }
        return productViewHolder
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProducts(products[position])
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemDressUpMallProductsBinding.bind(itemView)
        /**
         * Screen width is read once, when the holder is created.
         */
        private val screenWidth = ScreenUtils.getAppScreenWidth()
        private val giftSize = SIZE_DEFAULT_GIFT

        fun bindProducts(products: Product) {
            val itemView = itemView
            val layoutParams = itemView.layoutParams
            // Example: a 1080px screen at density 3 gives 48dp = 144px, so each row is (1080 -
            // 144) / 3 = 312px wide.
            layoutParams.width = (screenWidth - 48.dpToPx()) / 3
            itemView.layoutParams = layoutParams

            // INVISIBLE keeps the content's space in the layout while the empty view is shown over
            // it.
            binding.allView.visibility = if (products.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.empty.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            binding.ivVoice.visibility = if (products.isVoice) View.VISIBLE else View.GONE
            // The selected flag switches between two backgrounds on every bind.
            binding.bgIcon.setBackgroundResource(if (products.selected) R.drawable.bg_dress_up_home_selected else R.drawable.bg_daily_task_activity_view)

            // Image, name and price are set only for a positive productId; other products leave
            // these views unchanged.
            if (products.productId > 0) {
                val icon = binding.ivDressImage
                icon.loadPicture(
                    itemView.context,
                    products.picUrl,
                    giftSize,
                    giftSize,
                    R.drawable.ic_user_avatar_placeholder,
                    R.drawable.ic_user_avatar_placeholder
                )

                binding.tvName.text = products.productName
                // The shown price is unitPrice multiplied by 3 and formatted with numberFormat.
                // For example, a unitPrice of 10 gives 30.0 before formatting.
                binding.tvCoinNum.text = DressUpMallUtil.numberFormat.format(products.unitPrice.toDouble() * 3)
            }
        }
    }
}
