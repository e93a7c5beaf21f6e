/*
 * Feeds one RecyclerView for a post's detail screen, choosing a layout from PlayerInfo.itemType: 0
 * is a comment row, 1 a count header, 2 the post itself (held in dynamicInfo) and 3 an empty
 * layout that is never bound. convert sends each row to one bind method. Those bind methods share
 * the current user id and the auth core to decide which follow or message buttons appear. Taps on
 * registered child views go to the host through the base adapter's child-click callback. The
 * public mutators change the held objects in place, then call setData so that row is redrawn.
 */
package com.minevo.mobile.ui.dynamic.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import util.CollectionUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualerix.androidx.widget.EmojiTextView
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.dynamic.PicturesInfo
import com.pelridor.xchat_core.dynamic.PlayerInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.widget.NickLabelView
import com.minevo.mobile.view.nine.NineGridView
import com.minevo.mobile.view.previewImages
import me.PictureGridAdapter

/**
 * 动态详情列表适配器
 *
 * 支持多种数据项类型：评论、评论数、空项及动态内容。
 *
 * @property currentUid 当前用户 ID
 */
class DynamicDetailAdapter : BaseMultiItemQuickAdapter<PlayerInfo, BaseViewHolder>(null) {

    /**
     * Read once when the adapter is built and compared against post authors by isCurrentUser.
     */
    private val currentUid: Long = CoreManager.getCore(IAuthCore::class.java).currentUid

    /**
     * Maps each itemType value to one layout; convert binds only types 0, 1 and 2, so type 3 shows
     * its layout as inflated.
     */
    init {
        addItemType(0, R.layout.dynamic_detail_item)
        addItemType(1, R.layout.dynamic_detail_count_item)
        addItemType(3, R.layout.dynamic_detail_item_empty)
        addItemType(2, R.layout.adapter_dynamic_info_item)
    }

    // =========================================================================
    // 数据构造
    // =========================================================================

    /** 构造带颜色的回复/评论内容 */
    private fun buildContent(item: PlayerInfo): CharSequence {
        // This checks type, not itemType. For example, playerNick "Ann" with context "ok" gives
        // "回复 Ann: ok", and only its first 8 characters, the prefix, are colored.
        return if (item.type == 2) {
            val prefix = "回复 " + item.playerNick + ": "
            val span = SpannableString(prefix + item.context)
            // SPAN_EXCLUSIVE_EXCLUSIVE over 0 until prefix.length colors just the prefix and
            // leaves the context in the default color.
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fffcad22)),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span
        } else {
            item.context
        }
    }

    // =========================================================================
    // 判断工具
    // =========================================================================

    private fun isCurrentUser(uid: Long): Boolean = currentUid == uid

    /**
     * Asks the auth core on every call rather than caching, unlike currentUid.
     */
    private fun isSameGenderAsMe(gender: Int): Boolean =
        CoreManager.getCore(IAuthCore::class.java).isSameGender(gender)

    // =========================================================================
    // 绑定数据
    // =========================================================================

    private fun bindCommentCount(helper: BaseViewHolder, item: PlayerInfo) {
        // The count row shows its own likeNum after the comment label, so whoever builds this row
        // must put the comment total in that field.
        helper.setText(R.id.tv_comment_count, mContext.getString(R.string.s_comment) + " " + item.likeNum)
    }

    private fun bindDynamicItem(helper: BaseViewHolder, item: PlayerInfo) {
        // Set before the null check, so this text view never keeps a line limit and the post body
        // always shows in full.
        helper.getView<EmojiTextView>(R.id.tv_content).maxLines = Int.MAX_VALUE
        // Without dynamicInfo, nothing more is bound on this row.
        val dyn = item.dynamicInfo ?: return

        // Each id fires the base adapter's child-click callback, and the host tells them apart by
        // view id.
        helper.addOnClickListener(R.id.iv_user_head)
            .addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.tv_msg)
            .addOnClickListener(R.id.rb_like)
            .addOnClickListener(R.id.tv_content)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.tv_report)
        // Counts above 999 show the number with a plus: 1500 becomes "1500+", while 999 stays
        // "999". In this adapter library, setGone's flag means visible. So the topic shows only
        // with a non-empty title. The message and follow buttons, both limited to other users of
        // another gender, are split by isFans, so at most one appears. Gender 2 picks the female
        // icon and every other value the male one.
        helper.setText(R.id.tv_topic, dyn.title)
            .setText(R.id.tv_content, dyn.context)
            .setText(R.id.rb_like, if (dyn.likeNum > 999) dyn.likeNum.toString() + "+" else dyn.likeNum.toString())
            .setText(R.id.tv_comment, if (dyn.playerNum > 999) dyn.playerNum.toString() + "+" else dyn.playerNum.toString())
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, dyn.createDate, true))
            .setGone(R.id.tv_topic, StringUtils.isNotEmpty(dyn.title))
            .setGone(R.id.tv_msg, !isCurrentUser(dyn.uid) && dyn.isFans && !isSameGenderAsMe(dyn.gender))
            .setGone(R.id.tv_attention, !isCurrentUser(dyn.uid) && !dyn.isFans && !isSameGenderAsMe(dyn.gender))
            .setChecked(R.id.rb_like, dyn.isLike)
            .setImageResource(R.id.iv_gender,
                if (dyn.gender == 2) R.mipmap.ic_dynamic_female else R.mipmap.ic_dynamic_male)

        helper.getView<NickLabelView>(R.id.tv_name)
            .setNicknameAndLabel(dyn.nick, dyn.isVipIdentity)
        ImageLoadUtils.loadAvatar(mContext, dyn.avatar, helper.getView<ImageView>(R.id.iv_user_head), true)
        bindPictures(helper, dyn)
    }

    /**
     * Comment rows read the PlayerInfo itself, not dynamicInfo, and apply the same 999+ rule to
     * the like count.
     */
    private fun bindCommentItem(helper: BaseViewHolder, item: PlayerInfo) {
        helper.setText(R.id.tv_name, item.nick)
            .addOnClickListener(R.id.avatar)
            .addOnClickListener(R.id.rb_comment_like)
            .setChecked(R.id.rb_comment_like, item.isLike)
            .setText(R.id.tv_content, buildContent(item))
            .setText(R.id.rb_comment_like, if (item.likeNum > 999) item.likeNum.toString() + "+" else item.likeNum.toString())
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
        ImageLoadUtils.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.avatar), true)
    }

    /**
     * A new PictureGridAdapter is built on each bind. The click lambda captures this row's picList
     * and grid, so a tap previews this post's pictures.
     */
    private fun bindPictures(helper: BaseViewHolder, item: DynamicItemInfo) {
        val picList = item.picList
        val mGridView = helper.getView<NineGridView>(R.id.nine_grid_view)
        val pictureGridAdapter = PictureGridAdapter().also { it.setPictures(picList) }
        pictureGridAdapter.setOnPictureClickListener { _, _, index -> showPictures(mGridView, picList, index) }
        mGridView.setAdapter(pictureGridAdapter)
    }

    private fun showPictures(mGridView: NineGridView, picList: List<PicturesInfo>, index: Int) {
        val pictureList = ArrayList<String>(picList.size)
        for (pictureInfo in picList) {
            // A null url becomes an empty string instead of being skipped, so preview positions
            // stay aligned with the tapped index.
            pictureList.add(pictureInfo.url ?: "")
        }
        mGridView.previewImages(index, pictureList)
    }

    // =========================================================================
    // RecyclerView 适配器回调
    // =========================================================================

    override fun convert(helper: BaseViewHolder, item: PlayerInfo?) {
        if (item == null) return
        // itemType 3 and any unlisted value fall through with no binding.
        when (item.itemType) {
            0 -> bindCommentItem(helper, item)
            1 -> bindCommentCount(helper, item)
            2 -> bindDynamicItem(helper, item)
        }
    }

    // =========================================================================
    // 数据操作
    // =========================================================================

    /** 获取首项的动态信息 */
    fun getFirstDynamicInfo(): DynamicItemInfo? {
        // Returns null when the list is empty or the first row has no dynamicInfo; the post row is
        // expected at index 0.
        if (!CollectionUtils.isNotEmpty(data)) return null
        return data[0]?.dynamicInfo
    }

    /** 将首项标记为粉丝 */
    fun markFirstAsFans() {
        if (!CollectionUtils.isNotEmpty(data)) return
        val item = data[0] ?: return
        item.dynamicInfo?.let {
            // Changes the shared object, then setData(0, item) puts the same instance back so row
            // 0 is rebound and its buttons are recomputed.
            it.isFans = true
            setData(0, item)
        }
    }

    /** 切换动态首项的点赞状态 */
    fun toggleFirstLike() {
        if (!CollectionUtils.isNotEmpty(data)) return
        val item = data[0] ?: return
        item.dynamicInfo?.let { dyn ->
            dyn.isLike = !dyn.isLike
            // Like adds one (5 → 6). Unlike subtracts one from a positive count, and any other
            // count becomes 0.
            dyn.likeNum = if (dyn.isLike) dyn.likeNum + 1 else if (dyn.likeNum > 0) dyn.likeNum - 1 else 0
            setData(0, item)
        }
    }

    /** 根据 ID 切换点赞状态 */
    fun toggleLikeById(commentId: Long) {
        if (!CollectionUtils.isNotEmpty(data)) return
        for (i in data.indices) {
            val item = data[i]
            // Only the first row with a matching id changes; with no match, the list is left
            // untouched.
            if (item.id == commentId) {
                item.isLike = !item.isLike
                item.likeNum = if (item.isLike) item.likeNum + 1 else if (item.likeNum > 0) item.likeNum - 1 else 0
                setData(i, item)
                return
            }
        }
    }
}
