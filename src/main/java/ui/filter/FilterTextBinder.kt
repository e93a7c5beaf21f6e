/*
 * Base binder that draws list items as centered text cells whose background and text color follow
 * each item's selection state. inflateView builds each cell and sends debounced clicks, with the
 * row's adapter position, to the subclass's onPositionClicked. selectItem checks the item at a
 * position with isFilterItem, passes it to onItemSelected and rebinds only that row, so onBindView
 * restyles it. lastPosition is only stored and returned here, never read by this class.
 */
package ui.filter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.ViewItemBinder

/**
 * lastPosition starts at -1, which is below any valid row index.
 */
abstract class FilterTextBinder<T>(private var lastPosition: Int = -1) : ViewItemBinder<T, AppCompatTextView>() {

    override fun inflateView(context: Context): AppCompatTextView =
        AppCompatTextView(context).apply {
            // Width fills the list; the 35 dp height is converted with the system display metrics
            // rather than the view's own resources.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            gravity = Gravity.CENTER
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12))

            // Debounced click: clicks within 650 ms of each other are ignored
            ClickUtils.applySingleDebouncing(this, 650L) {
                // The position is looked up when the click happens, not when the view is created,
                // since the cell can be rebound to other rows.
                onPositionClicked(getItemPosition(this))
            }
        }

    protected fun selectItem(position: Int) {
        // The position must be within getItems(), otherwise indexing throws.
        val item = getItems()[position]
        if (isFilterItem(item)) {
            // This unchecked cast depends on isFilterItem accepting only items of type T.
            onItemSelected(item as T)
            // Rebinding this row makes onBindView apply the current isItemSelected result.
            getAdapter().notifyItemChanged(position)
        }
    }

    protected abstract fun onPositionClicked(position: Int)

    protected abstract fun isFilterItem(item: Any): Boolean

    protected abstract fun onItemSelected(item: T)

    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    fun getLastPosition(): Int = lastPosition

    override fun onBindView(view: AppCompatTextView, item: T) {
        view.text = getTitle(item)
        // Background and text color are both chosen from the same isItemSelected check.
        view.setBackgroundResource(
            if (isItemSelected(item)) {
                R.drawable.bg_bill_filter_selected
            } else {
                R.drawable.bg_bill_filter_unselected
            }
        )
        view.setTextColor(
            ColorUtils.getColor(
                if (isItemSelected(item)) {
                    R.color.common_accent_end_color
                } else {
                    R.color.black
                }
            )
        )
    }

    protected abstract fun getTitle(item: T): String

    protected abstract fun isItemSelected(item: T): Boolean
}
