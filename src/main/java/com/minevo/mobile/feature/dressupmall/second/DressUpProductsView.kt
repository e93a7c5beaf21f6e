/*
 * Shows one products type as a paged two-column grid inside a RecyclerView and reports which
 * product the user picked. onCreate installs the grid layout, spacing and adapter. submitProducts
 * pushes paging data into the adapter, then resets the selection to the first row after a short
 * delay. getSelectedProduct reads the adapter's loaded snapshot and rebuilds the chosen row as a
 * Product tagged with this view's productsType.
 */
package com.minevo.mobile.feature.dressupmall.second

import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dressup.Product
import app.dressup.SecondProduct
import com.blankj.utilcode.util.ThreadUtils
import com.minevo.mobile.component.BaseDialog
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration

class DressUpProductsView(
    private val recyclerView: RecyclerView,
    private val productsType: Int
): BaseDialog(recyclerView) {

    val adapter = DressUpProductsAdapter(productsType)
    private var spanCount = 2

    private fun setupRecyclerView() {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        // With no item animator, rows redrawn after a selection change update in place without
        // change animations.
        recyclerView.itemAnimator = null
        // Spacing is 8dp converted with the system display metrics, so on a density of 2.0 the gap
        // is 16 px.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                false
            )
        )
        recyclerView.adapter = adapter
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setupRecyclerView()
    }

    fun getSelectedProduct(): Product? {
        // The snapshot holds only pages loaded so far, and the first row flagged selected wins.
        // This returns null when nothing is loaded or no row is selected.
        val product = adapter.snapshot().items.firstOrNull { it.selected }
            ?: return null
        // A null voiceUrl is passed on as an empty string. The type is this view's productsType,
        // not a value read from the row.
        return Product.newInstance(
            product.discount,
            product.hasVggPic,
            product.ifDiscount,
            product.picUrl,
            product.id,
            product.days,
            product.name,
            productsType,
            product.unitPrice,
            product.vggUrl,
            product.voiceUrl.orEmpty(),
            product.isVoice
        )
    }

    fun submitProducts(lifecycle: Lifecycle, data: PagingData<SecondProduct>) {
        adapter.submitData(lifecycle, data)
        // Reset the selection to the first item and scroll back to the top once the new data is in
        ThreadUtils.runOnUiThreadDelayed({
            // This runs 250 ms after submitData, on the assumption that the new pages are in place
            // by then.
            adapter.selectedPosition = 0
            recyclerView.smoothScrollToPosition(0)
        }, 250)
    }
}
