/*
 * Binds the detail screen of one post: the post itself, a comment-count header, an empty
 * placeholder and the comment rows share one adapter, chosen by each PlayerInfo's itemType.
 * convert sends each row to a bind method for its type, and the post row builds its picture grid
 * through bindPicGrid. Callers change rows in place through setFirstDynamicFans,
 * toggleFirstDynamicLike and toggleCommentLike. Each of these then calls setData so that only the
 * touched row is rebound. The post is expected at index 0, where firstDynamicInfo and the
 * first-row methods look for it.
 */
package com.minevo.mobile.feature.dynamic.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.storage.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualerix.androidx.widget.EmojiTextView
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.bean.PlayerInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.NickLabelView
import com.minevo.mobile.view.nine.NineGridView
import com.minevo.mobile.view.startNineGridCoordinateMojito
import util.CollectionUtils
import picture.PicGridAdapter

class DynamicDetailAdapter : BaseMultiItemQuickAdapter<PlayerInfo, BaseViewHolder>(null) {
    /**
     * Read once when the adapter is built, so a later account switch is not seen by this instance;
     * isSelfUid compares against this value.
     */
    private val currentUserId: Long = CoreManager.getCore(IAuthCore::class.java).currentUid

    init {
        // Type 0 is a comment, 1 the count header, 2 the post and 3 the empty placeholder; these
        // keys must match the values convert switches on.
        addItemType(0, R.layout.dynamic_detail_item)
        addItemType(1, R.layout.dynamic_detail_count_item)
        addItemType(3, R.layout.dynamic_detail_item_empty) //没有数据
        addItemType(2, R.layout.adapter_dynamic_info_item) //动态
    }

    override fun convert(helper: BaseViewHolder, item: PlayerInfo?) {
        if (item == null) return
        // Type 3 has no branch, so the empty placeholder layout is shown just as inflated.
        when (item.itemType) {
            0 -> bindCommentItem(helper, item)
            1 -> bindCommentCount(helper, item)
            2 -> bindDynamicItem(helper, item)
        }
    }

    private fun buildContentText(item: PlayerInfo): CharSequence {
        // A reply (type 2) gets a coloured prefix: nick "ab" and text "hi" give "回复 ab: hi", and
        // the span covers the first 7 characters, up to and including ": ". Any other type returns
        // context unchanged, and that context must be non-null or this throws.
        return (if (item.type == 2) {
            val spannableString = SpannableString("回复 " + item.playerNick + ": " + item.context)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fffcad22)),
                0,
                ("回复 " + item.playerNick + ": ").length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else item.context!!)
    }

    private fun bindCommentItem(helper: BaseViewHolder, item: PlayerInfo) {
        // Counts above 999 get a trailing plus, so 1000 shows as "1000+" while 999 stays "999".
        // Avatar and like taps are reported through the adapter's item-child click listener.
        helper.setText(R.id.tv_name, item.nick)
            .addOnClickListener(R.id.avatar)
            .addOnClickListener(R.id.rb_comment_like)
            .setChecked(R.id.rb_comment_like, item.isLike)
            .setText(R.id.tv_content, buildContentText(item))
            .setText(
                R.id.rb_comment_like,
                if (item.likeNum > 999) item.likeNum.toString() + "+" else item.likeNum.toString()
            )
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
        ImageLoadUtils.loadAvatar(mContext, item.avatar, helper.getView(R.id.avatar), true)
    }

    private fun bindCommentCount(helper: BaseViewHolder, item: PlayerInfo) {
        // The number shown is read from this row's likeNum field.
        helper.setText(R.id.tv_comment_count, mContext.getString(R.string.s_comment) + " " + item.likeNum)
    }

    private fun bindDynamicItem(helper: BaseViewHolder, item: PlayerInfo) {
        (helper.getView<View>(R.id.tv_content) as EmojiTextView).maxLines = Int.MAX_VALUE
        // The content view was set to unlimited lines just above, so the post text is never cut
        // short. A row without dynamicInfo gets nothing else bound.
        val dynamicInfo = item.dynamicInfo ?: return
        helper.addOnClickListener(R.id.iv_user_head)
            .addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.tv_msg)
            .addOnClickListener(R.id.rb_like)
            .addOnClickListener(R.id.tv_content)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.tv_report)
        helper.setText(R.id.tv_topic, dynamicInfo.title)
        helper.setText(R.id.tv_content, dynamicInfo.context)
        val likeNum = dynamicInfo.likeNum
        val likeNum1 = dynamicInfo.likeNum
        helper.setText(
            R.id.rb_like,
            if (likeNum > 999) likeNum1.toString() + "+" else likeNum1.toString()
        )
        val commentNum = dynamicInfo.playerNum
        val commentNum1 = dynamicInfo.playerNum
        helper.setText(
            R.id.tv_comment,
            if (commentNum > 999) commentNum1.toString() + "+" else commentNum1.toString()
        )
        helper.setText(
            R.id.tv_time,
            TimeUtils.getPostTimeString(mContext, dynamicInfo.createDate, true)
        )
        helper.setGone(R.id.tv_topic, StringUtils.isNotEmpty(dynamicInfo.title))
        // setGone shows the view when the flag is true and sets it GONE otherwise. tv_msg appears
        // only when the author is not the viewer, isFans is true and the genders differ.
        helper.setGone(
            R.id.tv_msg,
            !isSelfUid(dynamicInfo.uid) && dynamicInfo.isFans && !isSameGender(
                dynamicInfo.gender
            )
        )
        // The follow button is the counterpart: it shows only when the author is neither the
        // viewer nor followed and the genders differ, so it never appears together with tv_msg.
        helper.setGone(
            R.id.tv_attention, !(isSelfUid(dynamicInfo.uid) || dynamicInfo.isFans) && !isSameGender(
                dynamicInfo.gender
            )
        )
        helper.setChecked(R.id.rb_like, dynamicInfo.isLike)
        // Gender 2 picks the female icon; every other value, including 0, gets the male icon.
        helper.setImageResource(
            R.id.iv_gender,
            if (dynamicInfo.gender == 2) R.mipmap.ic_dynamic_female else R.mipmap.ic_dynamic_male
        )
        helper.getView<NickLabelView>(R.id.tv_name).setNickLabel(
            dynamicInfo.nick,
            dynamicInfo.isVipIdentity
        )
        ImageLoadUtils.loadAvatar(mContext, dynamicInfo.avatar, helper.getView(R.id.iv_user_head), true)
        bindPicGrid(helper, dynamicInfo)
    }

    private fun bindPicGrid(helper: BaseViewHolder, item: DynamicItemInfo) {
        val list = item.picList
        val nineGridView: NineGridView = helper.getView(R.id.nine_grid_view)
        val adapter = PicGridAdapter()
        // picList must be non-null or this throws. A fresh PicGridAdapter is created on every
        // bind, so a recycled row keeps no grid state from before.
        adapter.items = list!!
        adapter.setClickListener { _, _, position ->
            val urls = list.map { it.url ?: "" }
            nineGridView.startNineGridCoordinateMojito(position, urls)
        }
        nineGridView.setAdapter(adapter)
    }

    private fun isSameGender(gender: Int): Boolean {
        // Unlike currentUserId, this asks the auth core again on every call.
        return CoreManager.getCore(
            IAuthCore::class.java
        ).isSameGender(gender)
    }

    private fun isSelfUid(uid: Long): Boolean {
        return currentUserId == uid
    }

    // 默认第一条数据是动态/2
    val firstDynamicInfo: DynamicItemInfo?
        get() {
            // Returns null for an empty list, or when the first row has no dynamicInfo.
            if (!CollectionUtils.isNotEmpty(data)) return null
            val playerInfo = data[0]
            return if (playerInfo != null && playerInfo.dynamicInfo != null) {
                playerInfo.dynamicInfo
            } else null
        }

    fun setFirstDynamicFans() {
        if (CollectionUtils.isNotEmpty(data)) {
            val playerInfo = data[0]
            if (playerInfo == null || playerInfo.dynamicInfo == null) {
                return
            }
            // Changes the shared object in place; setData then rebinds row 0 so that the follow
            // and message buttons are worked out again.
            playerInfo.dynamicInfo!!.isFans = true
            setData(0, playerInfo)
        }
    }

    fun toggleFirstDynamicLike() {
        if (CollectionUtils.isNotEmpty(data)) {
            val playerInfo = data[0]
            if (playerInfo == null || playerInfo.dynamicInfo == null) {
                return
            }
            val dynamicInfo = playerInfo.dynamicInfo
            // A like adds one. An unlike subtracts one from a positive count, and any other
            // count is set to 0.
            dynamicInfo!!.isLike = !dynamicInfo.isLike
            if (dynamicInfo.isLike) {
                dynamicInfo.likeNum += 1
            } else {
                if (dynamicInfo.likeNum > 0) {
                    dynamicInfo.likeNum -= 1
                } else {
                    dynamicInfo.likeNum = 0
                }
            }
            // Rebinding row 0 refreshes both the checked state and the count text.
            setData(0, playerInfo)
        }
    }

    fun toggleCommentLike(commentId: Long) {
        if (CollectionUtils.isNotEmpty(data)) {
            var index = 0
            // A linear scan that counts the position by hand: only the first row with a matching
            // id is toggled, and an unknown id changes nothing. For example, a row with isLike
            // true and likeNum 0 ends with isLike false and likeNum 0.
            for (item in data) {
                if (item.id == commentId) {
                    item.isLike = !item.isLike
                    if (item.isLike) {
                        item.likeNum += 1
                    } else {
                        if (item.likeNum > 0) {
                            item.likeNum -= 1
                        } else {
                            item.likeNum = 0
                        }
                    }
                    setData(index, item)
                    return
                }
                index++
            }
        }
    }
}
