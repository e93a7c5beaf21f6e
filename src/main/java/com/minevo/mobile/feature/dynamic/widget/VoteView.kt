/*
 * Draws a horizontal bar split into a left approve segment and a right oppose segment in
 * proportion to a topic's vote counts. bindVotes sets each container's layout weight to its share
 * of lNumber plus rNumber. It then picks end-cap backgrounds depending on whether one side holds
 * every vote, and writes the caller's strings into the two labels.
 */
package com.minevo.mobile.feature.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class VoteView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var approveText: TextView
    private lateinit var opposeText: TextView
    private lateinit var approveContainer: View
    private lateinit var opposeContainer: View

    init {
        orientation = HORIZONTAL
        initView(context)
    }

    private fun initView(context: Context?) {
        inflate(context, R.layout.layout_vote, this)
        approveText = findViewById<TextView>(R.id.tvApproveOfTv)!!
        approveContainer = findViewById<View>(R.id.tvApproveOf)!!
        opposeText = findViewById<TextView>(R.id.tvOpposeTv)!!
        opposeContainer = findViewById<View>(R.id.tvOppose)!!
    }

    fun bindVotes(dynamicTopicInfo: DynamicTopicInfo, leftApproveOfText: String, rightOpposeText: String) {
        // Left share of all votes; an even split while nobody has voted
        var weightSum = 0f
        // With no votes, both sides get 0.5, which also avoids dividing zero by zero.
        if (dynamicTopicInfo.lNumber == 0 && dynamicTopicInfo.rNumber == 0) {
            weightSum = 0.5f
            // LayoutParams here is LinearLayout.LayoutParams, inherited by this class; a width of
            // 0 lets the weight alone set the width.
            approveContainer.layoutParams =
                LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f)
            opposeContainer.layoutParams =
                LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f)
        } else {
            // For example, lNumber 3 and rNumber 1 give 3 / 4 = 0.75 on the left and 0.25 on the
            // right. lNumber 0 and rNumber 5 give 0 and 1.
            weightSum =
                dynamicTopicInfo.lNumber
                    .toFloat() / (dynamicTopicInfo.lNumber + dynamicTopicInfo.rNumber)
            approveContainer.layoutParams =
                LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weightSum)
            opposeContainer.layoutParams =
                LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1 - weightSum)
        }
        // 0 means the right side holds every vote and 1 means the left side does. The no-vote case
        // is 0.5, so it falls through to the plain shapes in the last branch.
        if (weightSum == 0f) {
            approveText.setBackgroundResource(R.drawable.left_blue_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_radius_shape)
        } else if (weightSum == 1f) {
            approveText.setBackgroundResource(R.drawable.left_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_red_radius_shape)
        } else {
            approveText.setBackgroundResource(R.drawable.left_radius_shape)
            opposeText.setBackgroundResource(R.drawable.right_radius_shape)
        }
        // The header passes the raw counts as these strings.
        approveText.text = leftApproveOfText
        opposeText.text = rightOpposeText
    }
}
