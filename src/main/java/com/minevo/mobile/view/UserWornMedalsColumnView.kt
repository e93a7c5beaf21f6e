/*
 * Shows a row of medal icons that is rebuilt from scratch on each bind. Icon size and gap are read
 * from XML attributes once, at construction. Each image model then becomes a fixed-size image
 * view, loaded through loadPicture, with a leading gap on every icon except the first.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.StyleableIds
import com.pelridor.xchat_core.SIZE_DEFAULT_MEDAL
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.utils.Dimens

class UserWornMedalsColumnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Both values stay 0 when the view is created without attrs, so the icons are then 0px wide
     * and have no gap.
     */
    private var iconSize = 0f
    private var spacing = 0f

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // Indexes 0 and 1 are positions in the styleable array. The Dimens defaults apply only
            // when attrs exist but the attribute is missing.
            context.obtainStyledAttributes(it, StyleableIds.userWornMedalsColumnView).apply {
                iconSize = getDimension(0, Dimens.smallAvatarSize.toFloat())
                spacing = getDimension(1, Dimens.marginMedium.toFloat())
            }.recycle()
        }
    }

    fun bind(uiModel: UserWornMedalsColumnUIModel) {
        // Clears the previous icons first, so repeated binds never accumulate views.
        removeAllViews()
        // There are three cases. An empty list hides the view, a non-empty list shows it, and a
        // null list leaves visibility untouched and adds nothing.
        if (uiModel.imageUIModels != null && uiModel.imageUIModels.isEmpty()) {
            visibility = GONE
            return
        }
        if (uiModel.imageUIModels != null) visibility = VISIBLE
        uiModel.imageUIModels?.forEachIndexed { index, imageUIModel ->
            val iconView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LayoutParams(
                    iconSize.toInt(),
                    iconSize.toInt()
                ).also {
                    // Example: three 40px icons with 8px spacing span 40·3 + 8·2 = 136px.
                    if (index == 0) it.setMargins(0, 0, 0, 0)
                    else it.setMargins(spacing.toInt(), 0, 0, 0)
                }
                loadPicture(
                    context,
                    imageUIModel.imageUrl ?: "",
                    SIZE_DEFAULT_MEDAL,
                    SIZE_DEFAULT_MEDAL,
                    imageUIModel.placeholder
                )
            }
            addView(iconView)
        }
    }
}
