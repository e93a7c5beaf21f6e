/*
 * Wraps a new HotHeaderItemView as a list view holder and passes it each model along with the item
 * view's lifecycle owner.
 */
package com.minevo.mobile.feature.home.comeacross

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import lifecycle.LifecycleOwnerUtils
import listwrapper.BaseViewHolder

class HotHeaderViewHolder(private val context: Context) :
    BaseViewHolder(HotHeaderItemView(context)) {
    fun bind(itemUIModel: HotHeaderItemUIModel) {
        val lifecycleOwner: LifecycleOwner? = LifecycleOwnerUtils.getLifecycleOwner(this.itemView)
        // With no lifecycle owner found, bind does nothing and the view keeps its previous
        // banners.
        if (itemView is HotHeaderItemView && lifecycleOwner != null) {
            (itemView as HotHeaderItemView).bind(lifecycleOwner, itemUIModel)
        }
    }
}
