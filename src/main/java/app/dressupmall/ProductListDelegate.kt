/*
 * Binds BestSellers items to a horizontal RecyclerView built in code. inflateView creates the list
 * with a horizontal layout manager, spacing based on item position, snapping and the shared
 * ProductAdapter. onBindView only passes the item's products to that adapter.
 */
package app.dressupmall

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.minevo.mobile.component.multitype.ViewItemBinder
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpTypeClickListener
import com.minevo.mobile.utils.RtlUtils

/** 最佳卖家列表绑定器 */
class ProductListDelegate(listener: OnDressUpTypeClickListener) : ViewItemBinder<BestSellers, RecyclerView>() {
    /**
     * One adapter serves every RecyclerView this delegate inflates. The spacing below reads its
     * list size to find the last item.
     */
    val adapter = ProductAdapter(listener)

    override fun onBindView(view: RecyclerView, item: BestSellers) {
        // Because the adapter's setter ignores empty lists, binding an empty BestSellers keeps the
        // previous products on screen.
        adapter.products = item.items
    }

    override fun inflateView(context: Context): RecyclerView {
        return RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // In right-to-left layouts the leading gap is on the right, so the same 16dp
                    // or 8dp moves to that side.
                    val position = parent.getChildAdapterPosition(view)
                    if (RtlUtils.isRtl()) {
                        outRect.right = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (if (position == 0) 16 else 8).toFloat(),
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    } else {
                        outRect.left = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (if (position == 0) 16 else 8).toFloat(),
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    }
                    // Example with three products: position 0 gets a 16dp leading gap, positions 1
                    // and 2 get 8dp, and position 2 also gets 16dp on its trailing side. A single
                    // product gets 16dp on both sides.
                    if (position == this@ProductListDelegate.adapter.products.size - 1) {
                        if (RtlUtils.isRtl()) {
                            outRect.left = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        } else {
                            outRect.right = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        }
                    }
                }
            })
            // LinearSnapHelper stops scrolling with the closest item centered in the list.
            LinearSnapHelper().attachToRecyclerView(this)

            // The qualified name is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@ProductListDelegate.adapter
        }
    }
}
