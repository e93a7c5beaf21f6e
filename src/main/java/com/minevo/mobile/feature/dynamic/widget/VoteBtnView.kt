/*
 * Renders one vote option as a horizontal, centred button holding an option label and a check
 * icon. Its side and background are read from the vbvVoteType and vbvVoteBackground XML attributes
 * before the layout is inflated. bind chooses the label for that side and shows the check icon
 * only when the recorded selection equals the side.
 */
package com.minevo.mobile.feature.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minevo.mobile.R

class VoteBtnView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var optionText: TextView
    private lateinit var confirmIcon: ImageView
    // 1 marks the left option, anything else the right one
    private var side = 1
    private var backgroundRes = R.drawable.selector_vote_topic_left

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = HORIZONTAL
        // readAttributes has to run first because initView applies backgroundRes. Because of
        // attrs!!, the view can only be created with attributes, such as when it is inflated from
        // XML.
        readAttributes(attrs)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs!!, R.styleable.VoteBtnView)
        // Both the background and the side default to the left option.
        backgroundRes = typedArray.getResourceId(
            R.styleable.VoteBtnView_vbvVoteBackground,
            R.drawable.selector_vote_topic_left
        )
        side = typedArray.getInt(R.styleable.VoteBtnView_vbvVoteType, 1)
        typedArray.recycle()
    }

    private fun initView() {
        inflate(context, R.layout.layout_vote_btn, this)
        optionText = findViewById<TextView>(R.id.tv_vote_option)!!
        confirmIcon = findViewById<ImageView>(R.id.iv_confirm)!!
        setBackgroundResource(backgroundRes)
    }

    fun bind(isSelect: Int, lContent: String, rContent: String) {
        // Voting is only possible while nothing has been chosen yet
        isEnabled = isSelect == 0
        optionText.text = if (side == 1) lContent else rContent
        // For example, with side 1, isSelect 1 shows the icon and isSelect 2 hides it. With
        // isSelect 0 both sides hide it and stay enabled.
        confirmIcon.visibility = if (side == isSelect) VISIBLE else GONE
    }
}
