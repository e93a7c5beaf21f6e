/*
 * Binds MessageChildListItemUiModel rows: each row's view comes from an inflated binding, and each
 * item goes to ViewHolder.bind.
 */
package com.minevo.mobile.feature.message.fragment.childlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.ItemMessageChildListBinding
import app.message.list.MessageChildListItemUiModel

/**
 * No initial data is passed; rows arrive later through the adapter's data calls.
 */
class ChildListAdapter: BaseQuickAdapter<MessageChildListItemUiModel, ViewHolder>(null) {

    override fun convert(viewHolder: ViewHolder, itemUIModel: MessageChildListItemUiModel) {
        viewHolder.bind(itemUIModel)
    }

    /**
     * layoutResId is ignored; the row layout always comes from the binding. It is not attached to
     * parent, so the RecyclerView adds it.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        val binding = ItemMessageChildListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
