/*
 * Shows a user's role labels as one horizontally scrolling row of images, one image for each label
 * type in a UserRoleLabelsUIModel. Each setLabels call replaces the row, hides the whole view when
 * there are no labels, and sizes each image from its type. Tapping a label of type 8, 9 or 10
 * opens a hint popup whose text gives an amount tied to that type, and taps on other types do
 * nothing.
 */
package com.minevo.mobile.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.components.UserLabelManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import kotlin.jvm.JvmOverloads
import popup.DimPopup

class UserRoleLabelsFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val labelHeight = Dimens.dpToPx(32)

    fun setLabels(uiModel: UserRoleLabelsUIModel?) {
        // The old row is removed and a fresh one is added before the null check, so a null or
        // empty model leaves an empty, hidden view.
        removeAllViews()

        val flowRow = LinearLayout(context)
        addView(flowRow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        if (uiModel == null || uiModel.roleDrawableResList.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        uiModel.roleDrawableResList.forEach { labelType ->
            val labelView = AppCompatImageView(context)
            // The width follows the type and the height is always 32dp, and both are also passed
            // to loadPicture as the target size.
            val labelWidth = labelWidth(labelType)
            labelView.layoutParams = MarginLayoutParams(labelWidth, labelHeight).apply {
                // Only a right margin is set, so there is a gap between labels and after the last
                // one.
                setMargins(0, 0, Dimens.marginSmall, 0)
            }
            labelView.loadPicture(labelView.context,
                UserLabelManager.getUserLabelByType(labelType),
                labelWidth,
                labelHeight,
                R.drawable.ic_user_tag_placeholder,
                R.drawable.ic_user_tag_placeholder)
            labelView.setOnClickListener {
                onLabelClick(labelType, this@UserRoleLabelsFlowLayout, it)
            }
            flowRow.addView(labelView)
        }
    }

    // Width of a label image depends on its label type
    private fun labelWidth(type: Int): Int {
        // For example, type 3 gives 90dp, type 11 gives 80dp and type 4 falls through to 100dp.
        return when (type) {
            1, 2, 3, 5, 6, 7, 12 -> Dimens.dpToPx(90)
            11 -> Dimens.dpToPx(80)
            else -> Dimens.dpToPx(100)
        }
    }

    companion object {
        private fun onLabelClick(labelValue: Int, layout: UserRoleLabelsFlowLayout, view: View) {
            when (labelValue) {
                // Types 8, 9 and 10 open the hint popup; every other type ignores the tap.
                8, 9, 10 -> layout.showHintPopup(view, labelValue)
                else -> {}
            }
        }
    }

    private fun showHintPopup(labelView: View, labelValue: Int) {
        val popup = DimPopup(context)
            .setContentView(R.layout.popup_user_label_hint)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(false)
            .setAnimationEnable(false)
            .setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    230f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            .create()

        val textView = popup.findViewById(R.id.tv_user_gift_data_hint) as TextView
        // The amount passed into the string depends on the type: 9 gives "15,000,000", 10 gives
        // "45,000,000" and 8 falls to the else branch, "7,500,000".
        textView.text = StringUtils.getString(R.string.s_1520_sent_gifts_over_,
            when (labelValue) {
                9 -> "15,000,000"
                10 -> "45,000,000"
                else -> "7,500,000"
            })
        textView.setBackgroundResource(R.drawable.bg_user_mega_rich_flag)

        popup.showAtAnchorView(labelView, 1, 3, 15, 0)
    }
}
