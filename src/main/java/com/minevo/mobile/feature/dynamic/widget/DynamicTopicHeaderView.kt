/*
 * Builds a topic page header that shows the title, content, participant count, the avatar and a
 * blurred copy of it, and, for topics with PK open, a two-sided vote area.
 * setupDynamicTopicHeaderView keeps the given DynamicTopicInfo and fills every view from it. Taps
 * on the two VoteBtnView children send the stored info's lTitle or rTitle to the registered
 * VoteTopicClickListener. setupVoteTopicStatus records a vote on that same stored object and
 * redraws through setupDynamicTopicHeaderView, so it does nothing until a topic has been set up.
 */
package com.minevo.mobile.feature.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class DynamicTopicHeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the title of the tapped side, or null when no topic has been set up yet.
     */
    interface VoteTopicClickListener {
        fun onLeftClicked(lTitle: String?)
        fun onRightClicked(rTitle: String?)
    }

    private lateinit var topicTitle: TextView
    private lateinit var avatar: ImageView
    private lateinit var topicCount: TextView
    private lateinit var blurAvatar: ImageView
    private lateinit var voteView: VoteView
    private lateinit var voteContainer: ConstraintLayout
    private lateinit var topicContent: TextView
    private lateinit var leftVoteBtn: VoteBtnView
    private lateinit var rightVoteBtn: VoteBtnView
    private lateinit var leftContent: TextView
    private lateinit var rightContent: TextView
    /**
     * The object last passed to setupDynamicTopicHeaderView; setupVoteTopicStatus changes it in
     * place rather than copying it.
     */
    private var topicInfo: DynamicTopicInfo? = null
    private var voteListener: VoteTopicClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context?) {
        inflate(context, R.layout.layout_topic_header, this)
        // Each lookup uses !!, so a missing id in layout_topic_header fails while the view is
        // being constructed.
        voteView = findViewById<VoteView>(R.id.seekBar)!!
        topicTitle = findViewById<TextView>(R.id.tv_topic)!!
        avatar = findViewById<ImageView>(R.id.iv_avatar)!!
        topicCount = findViewById<TextView>(R.id.tv_topic_count)!!
        blurAvatar = findViewById<ImageView>(R.id.iv_blur_avatar)!!
        voteContainer = findViewById<ConstraintLayout>(R.id.cl_vote_content)!!
        topicContent = findViewById<TextView>(R.id.tv_topic_content)!!
        leftVoteBtn = findViewById<VoteBtnView>(R.id.vbv_left_view)!!
        rightVoteBtn = findViewById<VoteBtnView>(R.id.vbv_right_view)!!
        leftContent = findViewById<TextView>(R.id.tv_left)!!
        rightContent = findViewById<TextView>(R.id.tv_right)!!
        // The listener and topicInfo are read when the tap happens, so either can be set after
        // construction and still takes effect.
        leftVoteBtn.setOnClickListener(OnClickListener {
            if (voteListener != null) voteListener!!.onLeftClicked(topicInfo?.lTitle)
        })

        rightVoteBtn.setOnClickListener(OnClickListener {
            if (voteListener != null) voteListener!!.onRightClicked(topicInfo?.rTitle)
        })
    }

    fun setOnVoteTopicClickListener(voteTopicClickListener: VoteTopicClickListener?) {
        voteListener = voteTopicClickListener
    }

    fun setupDynamicTopicHeaderView(dynamicTopicInfo: DynamicTopicInfo) {
        topicInfo = dynamicTopicInfo
        topicTitle.text = dynamicTopicInfo.title
        topicContent.text = dynamicTopicInfo.content
        // The hot value is appended directly after the partake_count text, with no separator added
        // here.
        topicCount.text = context.getString(R.string.partake_count) + dynamicTopicInfo.hot
        ImageLoadUtils.loadAvatar(context, dynamicTopicInfo.headPic, avatar, true)
        blurAvatar.loadPicture(
            context,
            dynamicTopicInfo.headPic, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT,
            blurRadius = 15
        )
        if (dynamicTopicInfo.isOpenPk) {
            voteContainer.visibility = VISIBLE
            voteView.visibility = VISIBLE
            leftContent.text = dynamicTopicInfo.lContent
            rightContent.text = dynamicTopicInfo.rcontent
            // Both buttons get the same arguments, and each VoteBtnView picks the title for its
            // own side and compares isSelect with that side.
            leftVoteBtn.bind(
                dynamicTopicInfo.isSelect, dynamicTopicInfo.lTitle,
                dynamicTopicInfo.rTitle
            )
            rightVoteBtn.bind(
                dynamicTopicInfo.isSelect, dynamicTopicInfo.lTitle,
                dynamicTopicInfo.rTitle
            )
            // The counts are passed as strings for the labels, while the info object supplies the
            // numbers used for the segment widths.
            voteView.bindVotes(
                dynamicTopicInfo, dynamicTopicInfo.lNumber.toString(),
                dynamicTopicInfo.rNumber.toString()
            )
        } else {
            // Both views are hidden explicitly, so a header that earlier showed a PK topic does
            // not keep its vote area.
            voteContainer.visibility = GONE
            voteView.visibility = GONE
        }
    }

    fun setupVoteTopicStatus(radio: Int) {
        // The copy into a local lets the null check cover the whole block. For example, radio 2
        // with rNumber 4 sets isSelect 2 and rNumber 5, then redraws with both buttons disabled.
        // Any value other than 1, including 0, is added to rNumber.
        val info = topicInfo
        info?.let {
            info.isSelect = radio
            if (radio == 1) info.lNumber += 1
            else info.rNumber += 1
            setupDynamicTopicHeaderView(info)
        }
    }
}
