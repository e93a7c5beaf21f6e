/*
 * Holder whose itemView is a new PurchasableItemView each time, so bind can cast it and pass the
 * model on.
 */
package app.gift.purchasable

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class PurchasableItemViewHolder(context: Context) : RecyclerView.ViewHolder(PurchasableItemView(context)) {

    fun bind(model: PurchasableItemUIModel) {
        (itemView as PurchasableItemView).bind(model)
    }
}
