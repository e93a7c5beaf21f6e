/*
 * Draws the vote split as two weighted bars side by side, each with a label. bindVotes turns the
 * topic's left and right counts into layout weights. It then picks the label backgrounds by
 * whether one side holds every vote, and last sets the label texts the caller passed in.
 */
package com.minevo.mobile.ui.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class VoteView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var approveText: TextView
    private lateinit var opposeText: TextView
    private lateinit var approveBar: View
    private lateinit var opposeBar: View

    init {
        orientation = HORIZONTAL
        initViews(context)
    }

    private fun initViews(context: Context?) {
        inflate(context, R.layout.layout_vote, this)
        approveText = findViewById(R.id.tvApproveOfTv)
        approveBar = findViewById(R.id.tvApproveOf)
        opposeText = findViewById(R.id.tvOpposeTv)
        opposeBar = findViewById(R.id.tvOppose)
    }

    /**
     * The two texts are shown as given; only the counts inside dynamicTopicInfo decide the bar
     * widths.
     */
    fun bindVotes(dynamicTopicInfo: DynamicTopicInfo, leftApproveOfText: String, rightOpposeText: String) {
        var approveOf = 0F
        // With no votes on either side both bars get weight 0.5, which also avoids dividing by
        // zero.
        if (dynamicTopicInfo.lNumber == 0 && dynamicTopicInfo.rNumber == 0) {
            approveOf = 0.5F
            approveBar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, approveOf)
            opposeBar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, approveOf)
        } else {
            // Left share of all votes: 3 left and 1 right gives weights 0.75 and 0.25. Width 0
            // lets the weight alone set each bar's size.
            approveOf = dynamicTopicInfo.lNumber.toFloat() / (dynamicTopicInfo.lNumber + dynamicTopicInfo.rNumber)
            approveBar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, approveOf)
            opposeBar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1 - approveOf)
        }

        // A share of exactly 0 or 1 means one side holds every vote, so the labels get distinct
        // shapes. For example, 0 left and 5 right gives 0 and the blue left shape.
        if (approveOf == 0F) {
            approveText.setBackgroundResource(R.drawable.left_blue_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_radius_shape)
        } else if (approveOf == 1F) {
            approveText.setBackgroundResource(R.drawable.left_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_red_radius_shape)
        } else {
            approveText.setBackgroundResource(R.drawable.left_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_radius_shape)
        }

        approveText.text = leftApproveOfText
        opposeText.text = rightOpposeText
    }
}
