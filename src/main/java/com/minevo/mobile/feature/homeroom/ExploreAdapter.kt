/*
 * Binds RecommendRoom items into a single row layout. Each row gets an age and gender badge, a
 * nickname, the signature or a fallback text, and a circular avatar. One action button changes
 * icon and click by item: users open a private chat, liked moments open the detail screen, and
 * unliked moments report a like to the delegate with the row's adapter position. The delegate is
 * read at click time, so a null delegate turns that tap into a no-op.
 */
package com.minevo.mobile.feature.homeroom

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.widget.UserGenderView
import com.minevo.mobile.utils.weak
import explore.ExploreAdapterDelegate
import app.explore.RecommendRoom
import com.pelridor.xchat_core.bean.HomeRoom
import app.storage.StringUtils

/**
 * Starts with no data; items are supplied later through the base adapter.
 */
class ExploreAdapter : BaseMultiItemQuickAdapter<RecommendRoom, BaseViewHolder>(null) {
    interface ExploreListener {
        fun onAttention(homeRoom: HomeRoom)
    }

    private var listener: ExploreListener? = null
    var delegate by weak<ExploreAdapterDelegate>()

    fun setListener(listener: ExploreListener?) {
        this.listener = listener
    }

    private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

    init {
        // Only item type 0 is registered, so every RecommendRoom must report type 0 to get this
        // layout.
        addItemType(0, R.layout.item_explore_room)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: RecommendRoom?) {
        // Null items are skipped without binding.
        item ?: return
        bindItem(helper, item)
    }

    private fun onMessageClick(item: RecommendRoom, view: View) {
        P2PMessageActivity.start(view.context, item.uid.toString(), null, null)
    }

    private fun onDetailClick(item: RecommendRoom, view: View) {
        // A missing moment id is sent as 0L.
        DynamicDetailActivity.startWithoutOperation(view.context, item.id ?: 0L, item.uid)
    }

    private fun onLikeClick(adapter: ExploreAdapter, helper: BaseViewHolder, item: RecommendRoom, view: View) {
        // The position is read when the click happens, not when the row was bound, so it reflects
        // later inserts or removals; it can be RecyclerView.NO_POSITION for a row that is being
        // removed.
        adapter.delegate?.exploreAdapterDelegateDidLikeMoment(helper.getAdapterPosition(), item)
    }

    private fun bindItem(helper: BaseViewHolder, item: RecommendRoom) {
        // The view with id hi_svga_image_view serves as the row's action button.
        val moreBtn: AppCompatImageView = helper.getView<AppCompatImageView>(R.id.hi_svga_image_view)
        helper.getView<UserGenderView>(R.id.tv_age_bg).apply {
            userAge = item.age
            // A null sex is passed to the badge as 0.
            gender = item.sex ?: 0
        }
        if (item.isUser) {
            moreBtn.setImageResource(R.mipmap.ic_explore_message_btn)
            moreBtn.setOnClickListener { view ->
                onMessageClick(item, view)
            }
        } else {
            moreBtn.setImageResource(R.mipmap.ic_explore_like_btn)
            // The like icon set just above is replaced here, so a liked moment shows the message
            // icon but opens the detail screen.
            if (item.isLiked) {
                moreBtn.setImageResource(R.mipmap.ic_explore_message_btn)
                moreBtn.setOnClickListener { view ->
                    onDetailClick(item, view)
                }
            } else {
                // Passes this adapter so onLikeClick reads its weak delegate.
                moreBtn.setOnClickListener { view ->
                    onLikeClick(this, helper, item, view)
                }
            }
        }

        helper.setText(R.id.nick_text_view, item.nickname)
            .setText(
                R.id.tips_text_view,
                if (StringUtils.isNotEmpty(item.signature)) item.signature else mContext.getString(R.string.other_signature_text),
            )

        val imageView: AppCompatImageView = helper.getView<AppCompatImageView>(R.id.avatar_cornered_image_view)
        // The avatar is square at avatarSize and cropped to a circle, with the same placeholder
        // for loading and error; a null URL is passed as an empty string.
        imageView.loadPicture(
            mContext,
            item.imageUIModel.imageUrl.orEmpty(),
            avatarSize,
            avatarSize,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true,
        )
    }
}
