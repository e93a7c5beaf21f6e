/*
 * Loads a user's guardians page by page and shows each one as an avatar cell with optional
 * headwear. The paging base calls onListShouldLoadNextPage with a page number. The adapter then
 * fetches that page for uid, maps each result to a UI model tagged with its absolute list
 * position, and appends the models along with the next page number. Subscriptions go into the
 * caller's CompositeDisposable, which owns their lifetime. Taps on any avatar go to the single
 * itemClickListener.
 */
package com.minevo.mobile.view.usersummaryinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemHornMedalBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import paging.BasePagingAdapter
import paging.BaseViewHolder

/**
 * Disposing compositeDisposable stops delivery of pending guardian requests, so no page is
 * appended after the owner tears down.
 */
class HornMedalListAdapter(
    private val uid: Long,
    private val compositeDisposable: CompositeDisposable
) : BasePagingAdapter<HornMedalListItemUIModel>() {

    companion object {
        const val VISIBLE_COUNT: Int = 8
        private val cellSize = Dimens.screenWidth / 4.5
    }

    /**
     * One listener serves every cell and receives no item data, so it cannot tell which avatar was
     * tapped.
     */
    var itemClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        ItemHornMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ).apply {
        setCellSize(cellSize)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // getOrNull skips positions with no item, leaving the holder as it was last bound.
        getItems().getOrNull(position)?.let {
            (holder as ItemHolder).bind(it)
        }
    }

    override fun onListShouldLoadNextPage(page: Int) {
        // -1 is the page marker passed to appendPage below, so once an empty page has loaded no
        // further request is made.
        if (page == -1) {
            return
        }
        UserService.instance.getGuardians(
            page = page,
            uid = uid,
            limit = 7
        ).observeOnMainThread(
            {
                // For example, page 2 returning 7 guardians gives next page 3, while an empty
                // result gives -1.
                val nextPage = if (it.isEmpty()) -1 else page + 1
                // -1: no further page to load
                appendPage(
                    it.mapIndexed { index, gift ->
                        HornMedalListItemUIModel.fromGuardian(
                            gift,
                            getItems().size + index
                        )
                    },
                    nextPage
                )
            },
            {
                // On error only a log line is written and no page is appended.
                LogUtil.e(it.localizedMessage)
            }
        ).addTo(compositeDisposable)
    }

    fun reloadCurrentPage() {
        onListShouldLoadNextPage(getCurrentPage())
    }

    inner class ItemHolder(
        private val binding: ItemHornMedalBinding
    ) : BaseViewHolder(binding.root) {
        private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

        fun bind(itemUIModel: HornMedalListItemUIModel) {

            binding.avatarImageView.loadPicture(
                itemView.context,
                itemUIModel.avatarUrl,
                avatarSize,
                avatarSize,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )

            // Holders are recycled, so the headwear is cleared first. Otherwise a cell without
            // headwear would keep a previous item's decoration.
            binding.headwearView.background = null
            itemUIModel.headwearDrawableRes?.let {
                binding.headwearView.setBackgroundResource(it)
            }

            // itemClickListener is read at tap time, so a listener set after binding still takes
            // effect.
            binding.avatarImageView.setOnClickListener { onItemClick(this@HornMedalListAdapter) }
        }

        private fun onItemClick(adapter: HornMedalListAdapter) {
            adapter.itemClickListener?.invoke()
        }

        fun setCellSize(cellSize: Double) {

        }
    }
}
