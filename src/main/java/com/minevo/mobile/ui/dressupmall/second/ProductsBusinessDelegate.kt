/*
 * Sets up a two-column product grid backed by a paging adapter when the owning lifecycle is
 * created, and reads back which loaded product is marked selected. Each call to submitPagingData
 * hands the new pages to the adapter, then 250 ms later on the UI thread selects position 0 and
 * scrolls to the top. getSelectedProduct turns the first selected item into a DressUpProduct
 * carrying this delegate's productsType.
 */
package com.minevo.mobile.ui.dressupmall.second

import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.minevo.mobile.component.BusinessDelegate
import com.minevo.mobile.ui.dressupmall.second.GridSpacingDecoration
import model.DressUpProduct
import app.dressup.SecondProduct as DressUpProductItem

class ProductsBusinessDelegate(
    private val recyclerView: RecyclerView,
    private val productsType: Int
) : BusinessDelegate(recyclerView) {

    private val adapter = ProductsPagingAdapter(productsType)
    private val spanCount = 2

    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        // 设置RecyclerView
        recyclerView.apply {
            layoutManager = GridLayoutManager(this@ProductsBusinessDelegate.getContext(), spanCount)
            itemAnimator = null
            // The 8 dp gap is converted to pixels with the system display metrics, so at density
            // 2.0 it becomes 16 px.
            addItemDecoration(
                GridSpacingDecoration(
                    spanCount, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        Resources.getSystem().displayMetrics
                    ).toInt(), false
                )
            )
            adapter = this@ProductsBusinessDelegate.adapter
        }
    }

    fun getSelectedProduct(): DressUpProduct? {
        // Searches only items already loaded into the snapshot, and returns null when nothing is
        // selected or nothing has loaded yet.
        val selected = adapter.snapshot().items.firstOrNull { it.selected } ?: return null
        return DressUpProduct.create(
            selected.discount,
            selected.hasVggPic,
            selected.ifDiscount,
            selected.picUrl,
            selected.id,
            selected.days,
            selected.name,
            productsType,
            selected.unitPrice,
            selected.vggUrl
        )
    }

    fun getAdapter(): ProductsPagingAdapter = adapter

    fun submitPagingData(lifecycle: Lifecycle, data: PagingData<DressUpProductItem>) {
        adapter.submitData(lifecycle, data)
        // 滚回顶部, 并选中第一个
        ThreadUtils.runOnUiThreadDelayed({
            adapter.selectItem(0)
            recyclerView.smoothScrollToPosition(0)
        }, 250)
    }

}
