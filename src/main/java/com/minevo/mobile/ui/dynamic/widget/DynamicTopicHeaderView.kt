/*
 * Shows a topic header with title, content, participation count and two images from the topic's
 * headPic, plus an optional two-sided vote area made of two VoteBtnView options and a VoteView
 * bar. setupDynamicTopicHeaderView stores the DynamicTopicInfo and redraws every child.
 * setupVoteTopicStatus changes that stored object's selection and counts, then redraws through the
 * same method. Clicks on either option go to the registered listener with that side's title.
 */
package com.minevo.mobile.ui.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class DynamicTopicHeaderView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var avatar: ImageView
    private lateinit var topicTitle: TextView
    private lateinit var topicCount: TextView
    private lateinit var topicContent: TextView
    private lateinit var voteView: VoteView
    private lateinit var leftBtn: VoteBtnView
    private lateinit var rightBtn: VoteBtnView
    private lateinit var leftContent: TextView
    private lateinit var rightContent: TextView
    private lateinit var blurAvatar: ImageView
    private lateinit var voteContent: ConstraintLayout
    /**
     * Optional callback; while it is null, option clicks do nothing.
     */
    private var listener: OnVoteTopicClickListener? = null
    /**
     * Last topic passed to setup; the click handlers read it and setupVoteTopicStatus changes it
     * in place.
     */
    private var topicInfo: DynamicTopicInfo? = null

    /**
     * Each callback receives the title of its side from the stored topic, or null if no topic has
     * been set yet.
     */
    interface OnVoteTopicClickListener {
        fun onLeftClicked(lTitle: String?)
        fun onRightClicked(rTitle: String?)
    }

    init {
        initViews(context)
    }

    /**
     * Every lateinit field is assigned here from the inflated layout, so all other methods rely on
     * init having run first.
     */
    private fun initViews(context: Context?) {
        inflate(context, R.layout.layout_topic_header, this)
        voteView = findViewById(R.id.seekBar)
        topicTitle = findViewById(R.id.tv_topic)
        avatar = findViewById(R.id.iv_avatar)
        topicCount = findViewById(R.id.tv_topic_count)
        blurAvatar = findViewById(R.id.iv_blur_avatar)
        voteContent = findViewById(R.id.cl_vote_content)
        topicContent = findViewById(R.id.tv_topic_content)
        leftBtn = findViewById(R.id.vbv_left_view)
        rightBtn = findViewById(R.id.vbv_right_view)
        leftContent = findViewById(R.id.tv_left)
        rightContent = findViewById(R.id.tv_right)
        // The handlers read listener and topicInfo when the click happens, so a listener or topic
        // set later is still used.
        leftBtn.setOnClickListener { onLeftClick(this, it) }
        rightBtn.setOnClickListener { onRightClick(this, it) }
    }

    private fun onLeftClick(view: DynamicTopicHeaderView, v: View) {
        view.listener?.onLeftClicked(view.topicInfo?.lTitle)
    }

    private fun onRightClick(view: DynamicTopicHeaderView, v: View) {
        view.listener?.onRightClicked(view.topicInfo?.rTitle)
    }

    fun setOnVoteTopicClickListener(listener: OnVoteTopicClickListener?) {
        this.listener = listener
    }

    fun setupDynamicTopicHeaderView(dynamicTopicInfo: DynamicTopicInfo) {
        topicInfo = dynamicTopicInfo

        topicTitle.text = dynamicTopicInfo.title
        topicContent.text = dynamicTopicInfo.content
        // The count is appended straight after the localized prefix, so a hot of 42 shows the
        // prefix followed by 42.
        topicCount.text = context.getString(R.string.partake_count) + dynamicTopicInfo.hot
        ImageLoadUtils.loadSmallRoundBackground(context, dynamicTopicInfo.headPic, avatar, 12)
        ImageLoadUtils.loadImageWithBlurTransformation(context, dynamicTopicInfo.headPic, blurAvatar)
        // Only an open PK shows the vote area; otherwise both vote containers are hidden and their
        // texts and buttons are left as they were.
        if (dynamicTopicInfo.isOpenPk) {
            voteContent.visibility = View.VISIBLE
            voteView.visibility = View.VISIBLE
            leftContent.text = dynamicTopicInfo.lContent
            rightContent.text = dynamicTopicInfo.rcontent
            // Both buttons get the same selection and both titles; each one picks its own side
            // from its XML attribute.
            leftBtn.bind(dynamicTopicInfo.isSelect, dynamicTopicInfo.lTitle, dynamicTopicInfo.rTitle)
            rightBtn.bind(dynamicTopicInfo.isSelect, dynamicTopicInfo.lTitle, dynamicTopicInfo.rTitle)
            // The counts go in as label text, while VoteView computes the bar widths from the
            // numbers inside the topic.
            voteView.bindVotes(dynamicTopicInfo, dynamicTopicInfo.lNumber.toString(), dynamicTopicInfo.rNumber.toString())
        } else {
            voteContent.visibility = View.GONE
            voteView.visibility = View.GONE
        }
    }

    /**
     * Records a vote locally: radio 1 marks and counts the left side, and any other value counts
     * the right. With counts 3 and 1, radio 2 sets isSelect to 2 and the right count to 2, and the
     * redraw disables both buttons. Does nothing while no topic is stored.
     */
    fun setupVoteTopicStatus(radio: Int) {
        if (topicInfo != null) {
            topicInfo!!.isSelect = radio
            if (radio == 1) {
                topicInfo!!.lNumber++
            } else {
                topicInfo!!.rNumber++
            }
            setupDynamicTopicHeaderView(topicInfo!!)
        }
    }
}
