/*
 * Shows product categories in a vertical list and marks the first one selected whenever a new list
 * is set.
 */
package com.minevo.mobile.ui.dressupmall.second

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.component.BusinessDelegate

class ProductsColumnBusinessDelegate(
    private val recyclerView: RecyclerView
) : BusinessDelegate(recyclerView) {

    private val adapter: ProductColumnAdapter = ProductColumnAdapter()

    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ProductsColumnBusinessDelegate.getContext())
            adapter = this@ProductsColumnBusinessDelegate.adapter
        }
    }

    fun getAdapter() = adapter

    /**
     * The items are replaced before selectItem(0) runs, so index 0 refers to the first entry of
     * the new list.
     */
    fun setItems(items: List<ProductCategory>) {
        adapter.setItems(items)

        // 选第一个
        adapter.selectItem(0)
    }

}
