/*
 * Renders product cells in a dress-up list and reports taps on them. onCreateViewHolder inflates a
 * cell and attaches one click listener per holder. onBindViewHolder passes the Product to
 * bindProduct, which shows either an empty slot or a filled card depending on productId. A click
 * sends CustomDressUpType with the holder's current position, so the listener has to look up the
 * product itself.
 */
package app.dressupmall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dressup.Product
import com.pelridor.erban.databinding.ItemDressUpMallProductsBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.SimpleHolderItemBinder
import com.minevo.mobile.feature.dressupmall.numberFormat
import com.minevo.mobile.feature.dressupmall.home.CustomDressUpType
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpTypeClickListener

class ProductDelegate(private val listener: OnDressUpTypeClickListener) : SimpleHolderItemBinder<Product, ProductDelegate.ProductViewHolder>() {

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemDressUpMallProductsBinding.bind(view)

        /**
         * A productId of zero or less marks an empty slot. The card content is made INVISIBLE, so
         * it keeps its space, and the empty view is shown.
         */
        fun bindProduct(item: Product) = with(binding) {
            allView.isInvisible = item.productId <= 0
            empty.isVisible = item.productId <= 0
            ivVoice.isVisible = item.isVoice
            // The background is set on every bind so a recycled cell never keeps an earlier
            // selection highlight.
            bgIcon.setBackgroundResource(
                if (item.selected) R.drawable.bg_dress_up_home_selected else R.drawable.bg_daily_task_activity_view
            )
            // Image, name and price are filled only for real products. For empty slots these views
            // keep whatever a previous bind left, hidden inside allView.
            if (item.productId > 0) {
                ivDressImage.loadPicture(
                    itemView.context,
                    item.picUrl,
                    SIZE_DEFAULT_GIFT,
                    SIZE_DEFAULT_GIFT,
                    R.drawable.ic_user_avatar_placeholder,
                    R.drawable.ic_user_avatar_placeholder
                )
                tvName.text = item.productName
                // The price shown is three times unitPrice, so a unitPrice of 150 displays as 450
                // after numberFormat.
                tvCoinNum.text = numberFormat.format((item.unitPrice * 3).toDouble())
            }
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, item: Product) {
        holder.bindProduct(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ProductViewHolder = ProductViewHolder(
        inflater.inflate(R.layout.item_dress_up_mall_products, parent, false)
    ).apply {
        // The listener is attached once at creation. Reading bindingAdapterPosition at click time
        // reflects any moves since binding, and it is RecyclerView.NO_POSITION (-1) when the
        // holder is not bound.
        itemView.setOnClickListener { onItemClicked(this, it) }
    }

    private fun onItemClicked(holder: ProductViewHolder, view: View) {
        listener.onTypeClick(CustomDressUpType, holder.bindingAdapterPosition)
    }
}
