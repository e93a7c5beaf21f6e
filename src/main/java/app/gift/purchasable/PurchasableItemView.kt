/*
 * Cell view that inflates cell_purchasable_item into itself and draws a PurchasableItemUIModel
 * onto it. The constructor looks up the four child views once. bind then loads the image and sets
 * the name, and it picks a purple or gray outline from the selection flag. It colors the tier
 * label and sets its background from the lock state, then shows or hides the label depending on
 * whether tier text exists. Each of the four views is updated on every bind call, so a recycled
 * cell takes on the new model's state.
 */
package app.gift.purchasable

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.getColor
import io.reactivex.disposables.CompositeDisposable

open class PurchasableItemView : FrameLayout {
    var compositeDisposable: CompositeDisposable? = null

    /* Cell Views - START */
    private val content: LinearLayoutCompat
    private val imageView: AppCompatImageView
    private val nameTextView: AppCompatTextView
    private val tierTextView: AppCompatTextView
    /* Cell Views - END */

    constructor(context: Context) : super(context) {
        // Passing this as root attaches the layout to the frame and returns the frame, so the
        // lookups below search its new children.
        val itemView = View.inflate(context, R.layout.cell_purchasable_item, this)
        // With !!, construction fails at once if the layout lacks one of these ids.
        content = itemView.findViewById<LinearLayoutCompat>(R.id.content)!!
        imageView = itemView.findViewById<AppCompatImageView>(R.id.cell_purchasable_item_imageview)!!
        nameTextView = itemView.findViewById<AppCompatTextView>(R.id.cell_purchasable_item_name_textview)!!
        tierTextView = itemView.findViewById<AppCompatTextView>(R.id.cell_purchasable_item_tier_textview)!!
    }

    open fun bind(model: PurchasableItemUIModel) {
        // The same placeholder is used while loading and on error, and both width and height are
        // SIZE_SMALL_GIFT.
        imageView.loadPicture(
                context, model.imageUIModel.imageUrl,
                SIZE_SMALL_GIFT, SIZE_SMALL_GIFT,
                model.imageUIModel.placeholder, model.imageUIModel.placeholder
        )
        nameTextView.text = model.itemName
        if (model.isSelected)
            content.setBackgroundResource(R.drawable.shape_purple_selected_stroke_box)
        else
            content.setBackgroundResource(R.drawable.shape_gray_selected_stroke_box)

        // Color and background are set before the visibility check, so they apply even while the
        // label is hidden.
        tierTextView.setTextColor(getColor(resources, if (model.isLocked) R.color.textColorGray else R.color.colorPrimary))
        tierTextView.setBackgroundResource(if (model.isLocked) R.drawable.bg_tier_text_locked else R.drawable.bg_tier_text)
        if (model.tierText != null) {
            tierTextView.setText(model.tierText)
            tierTextView.visibility = VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the label takes no space; its old text stays but is
            // not shown.
            tierTextView.visibility = GONE
        }
    }
}
