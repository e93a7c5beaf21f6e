/*
 * One option button of a two-sided vote. XML attributes choose which side it stands for and its
 * background. bind shows that side's title, disables the button once a choice is recorded and
 * shows the check icon only on the chosen side.
 */
package com.minevo.mobile.ui.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minevo.mobile.R

class VoteBtnView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var optionText: TextView
    private lateinit var confirmIcon: ImageView
    // 1 shows the left option's text, any other value the right one's
    private var side = 1
    /**
     * Used when the layout gives no background attribute.
     */
    private var backgroundRes = R.drawable.selector_vote_topic_left

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = HORIZONTAL
        // attrs is dereferenced with !!, so this view must be created with an attribute set, as
        // when it is inflated from XML.
        readAttributes(attrs!!)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VoteBtnView)
        // Styleable index 1 holds the background and index 0 the side. The TypedArray is recycled
        // once both are read.
        backgroundRes = array.getResourceId(1, R.drawable.selector_vote_topic_left)
        side = array.getInt(0, 1)
        array.recycle()
    }

    private fun initView() {
        inflate(context, R.layout.layout_vote_btn, this)
        optionText = findViewById(R.id.tv_vote_option)
        confirmIcon = findViewById(R.id.iv_confirm)
        setBackgroundResource(backgroundRes)
    }

    fun bind(isSelect: Int, lContent: String, rContent: String) {
        // isSelect 0 means no vote yet, so the button stays clickable. With isSelect 1, a side-1
        // button is disabled and shows the icon, and a side-2 button is disabled without it.
        isEnabled = isSelect == 0
        optionText.text = if (side == 1) lContent else rContent
        confirmIcon.visibility = if (side == isSelect) VISIBLE else GONE
    }

}
