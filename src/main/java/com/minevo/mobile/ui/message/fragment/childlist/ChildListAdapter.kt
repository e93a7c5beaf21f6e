/*
 * Shows message child-list items: each holder wraps an inflated view binding, and convert passes
 * the item to ViewHolder.bind.
 */
package com.minevo.mobile.ui.message.fragment.childlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.ItemMessageChildListBinding
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

class ChildListAdapter : BaseQuickAdapter<ChildListItemModel, ViewHolder>(null) {
    override fun convert(viewHolder: ViewHolder, itemUIModel: ChildListItemModel) {
        viewHolder.bind(itemUIModel)
    }

    /**
     * Inflates the binding instead of using layoutResId; attachToParent is false because the
     * RecyclerView attaches the row itself.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        val binding = ItemMessageChildListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
