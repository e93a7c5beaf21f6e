/*
 * Binds explore list rows, each a RecentContactsListener with avatar, nickname, signature, age and
 * gender, to a single row layout. convert skips null items and hands the rest to bindItem, which
 * also picks one action button per row. Users get a chat button, liked moments get a button that
 * opens the moment's detail, and unliked moments get a like button. Like taps go to the delegate
 * with the row's adapter position, so the delegate decides what a like does.
 */
package com.minevo.mobile.ui.homeroom

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.xchat_core.utils.loadPicture
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.ui.widget.UserGenderView
import com.minevo.mobile.utils.weak
import com.minevo.mobile.view.CorneredImageView

/**
 * Starts with no data; rows are supplied later through the base adapter.
 */
class ExploreAdapter : BaseMultiItemQuickAdapter<RecentContactsListener, BaseViewHolder>(null) {

    interface ExploreAdapterListener
    private var listener: ExploreAdapterListener? = null
    /**
     * Receives like taps; it is held through the weak() property delegate and may be null, in
     * which case taps do nothing.
     */
    var delegate: ExploreAdapterDelegate? by weak()

    /**
     * Used for both width and height of the avatar request.
     */
    private val imageSize = SIZE_MEDIUM_HEAD_PORTRAIT

    init {
        // Only item type 0 is registered, so every item must report type 0 to get this layout.
        addItemType(0, R.layout.item_explore_room)
    }

    override fun onViewAttachedToWindow(holder: com.chad.library.adapter.base.BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: com.chad.library.adapter.base.BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    fun setListener(listener: ExploreAdapterListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): com.chad.library.adapter.base.BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(
        helper: com.chad.library.adapter.base.BaseViewHolder,
        item: RecentContactsListener?
    ) {
        // Null items are left unbound.
        item ?: return
        bindItem(helper, item)
    }

    private fun bindItem(
        helper: com.chad.library.adapter.base.BaseViewHolder,
        item: RecentContactsListener
    ) {
        val imageTitle = helper.getView<AppCompatImageView>(R.id.hi_svga_image_view) //message/like
        val mAgeView = helper.getView<UserGenderView>(R.id.tv_age_bg)
        mAgeView.setUserAge(item.age)
        // A null sex is passed as 0.
        mAgeView.setGender(item.sex ?: 0)

        // 根据isUser显示消息按钮或点赞按钮
        if (item.isUser) {
            imageTitle.setImageResource(R.mipmap.ic_explore_message_btn)
            imageTitle.setOnClickListener {
                openChat(item, it)
            }
        } else {
            // The like icon is replaced at once when the moment is already liked. Every branch
            // sets a new click listener, so a recycled row never keeps the previous item's action.
            imageTitle.setImageResource(R.mipmap.ic_explore_like_btn)
            if (item.isLiked) {
                imageTitle.setImageResource(R.mipmap.ic_explore_message_btn)
                imageTitle.setOnClickListener {
                    openDetail(item, it)
                }
            } else {
                imageTitle.setOnClickListener {
                    onLikeClick(helper, item, it)
                }
            }
        }

        // The signature is used only when StringUtils.isNotEmpty accepts it; otherwise the default
        // signature text is shown.
        helper.setText(R.id.nick_text_view, item.nickname)
            .setText(R.id.tips_text_view, if (StringUtils.isNotEmpty(item.signature)) item.signature else mContext.getString(R.string.other_signature_text))

        val mRoundImageView =
            helper.getView<CorneredImageView>(R.id.avatar_cornered_image_view)
        // A null image URL becomes an empty string, and the same placeholder drawable is passed
        // for both drawable arguments.
        loadPicture(
            mRoundImageView,
            mContext,
            item.imageUIModel.imageUrl.orEmpty(),
            imageSize,
            imageSize,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder
        )
    }

    private fun openChat(item: RecentContactsListener, it: View) {
        P2PMessageActivity.start(it.context,item.uid.toString(),null,null)
    }

    private fun openDetail(item: RecentContactsListener, it: View) {
        // A missing moment id is sent as 0L.
        DynamicDetailActivity.start(it.context, item.id ?: 0L, item.uid)
    }

    private fun onLikeClick(helper: com.chad.library.adapter.base.BaseViewHolder, item: RecentContactsListener, it: View) {
        // adapterPosition is read when tapped, so the delegate gets the row's current position
        // even if items shifted after binding.
        delegate?.exploreAdapterDelegateDidLikeMoment(helper.adapterPosition, item)
    }


}
