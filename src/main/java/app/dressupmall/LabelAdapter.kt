/*
 * Builds section-title rows in code rather than from a layout file. inflateView creates a bold
 * black text view with a margin on its starting side, and onBindView fills in the item's name and
 * icon. Both steps check RtlUtils.isRtl(), so in right-to-left layouts the icon and the margin go
 * on the right, and otherwise on the left.
 */
package app.dressupmall

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.ViewItemBinder
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.extend.setDrawableRight
import com.minevo.mobile.utils.RtlUtils

class LabelAdapter : ViewItemBinder<Title, AppCompatTextView>() {

    /**
     * The icon goes on the side where reading starts, and only that side is set on each bind.
     */
    override fun onBindView(view: AppCompatTextView, item: Title) {
        if (RtlUtils.isRtl()) {
            view.setDrawableRight(item.startIcon)
        } else {
            view.setDrawableLeft(item.startIcon)
        }
        // The 5dp gap is converted with the system display metrics, so density 2.0 gives 10px, and
        // toInt drops any fraction.
        view.compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
        view.text = item.name
    }

    /**
     * Runs only when a new row view is needed; RecyclerView.LayoutParams are used so the list
     * accepts them directly.
     */
    override fun inflateView(context: Context): AppCompatTextView = AppCompatTextView(context).apply {
        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (RtlUtils.isRtl()) {
            params.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
        } else {
            params.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
        }
        // The 22dp top and 12dp bottom margins apply in both directions; only the horizontal
        // margin flips.
        params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics).toInt()
        params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        layoutParams = params
        setTextColor(ContextCompat.getColor(context, R.color.black))
        setTypeface(null, Typeface.BOLD)
        // sp_18 is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_18))
    }

}
