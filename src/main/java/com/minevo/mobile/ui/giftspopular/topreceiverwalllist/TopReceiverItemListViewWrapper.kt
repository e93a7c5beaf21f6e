/*
 * Shows a single-page grid of top receivers for one gift, whose id comes from the preload model.
 * doLoadNextPage fetches the rows from GiftService and reports the first row's collected and total
 * counts to the delegate. It then hands the rows to the base wrapper with -1 as the next page,
 * which stops further loads. ItemViewHolder draws each row. Avatar taps are routed through the
 * item position tag to the item click listener with the label "avatar".
 */
package com.minevo.mobile.ui.giftspopular.topreceiverwalllist

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.pelridor.erban.databinding.ItemTopReceiverListBinding
import com.minevo.mobile.R
import com.minevo.mobile.data.service.GiftService
import com.minevo.mobile.utils.bind
import com.minevo.mobile.utils.observeOnMainThread
import delegates.propertyDelegate
import io.reactivex.rxkotlin.addTo
import listwrapper.CpListViewWrapper
import listwrapper.CpViewHolder

class TopReceiverItemListViewWrapper constructor (private val rootView: View,private val  preloadModel: PreloadModel) : CpListViewWrapper<TopReceiverItemUIModel>(rootView) {
    companion object

    var topReceiverItemListViewWrapperDelegate: TopReceiverItemListViewWrapperDelegate? by propertyDelegate()

    init {
        // Assigns a three-column grid straight to the recycler view, replacing any layout manager
        // it held. createLayoutManager below separately returns a single-column grid.
        recyclerView().layoutManager = GridLayoutManager(recyclerView().context, 3)
        recyclerView().isNestedScrollingEnabled = false
        refreshLayout().setRefreshHeader(
            MaterialHeader(recyclerView().context).setColorSchemeResources(R.color.colorLightYellowishOrange).setProgressBackgroundColorSchemeColor(Color.parseColor("#343858"))
        )
    }

    override fun onBindItemViewHolder(holder: CpViewHolder, item: TopReceiverItemUIModel, position: Int) {
        (holder as ItemViewHolder).bind(item)
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(recyclerView().context, 1, RecyclerView.VERTICAL, false)
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): CpViewHolder {
        return ItemViewHolder(ItemTopReceiverListBinding.inflate(LayoutInflater.from(parent.context))).apply {
            // The listener is set once per holder. It passes itemView rather than the avatar
            // because the position tag is read from the item view.
            binding.avatarImageView.setOnClickListener {
                onAvatarClick(itemView)
            }
        }
    }

    // The item position is stored as a tag on the holder's item view
    private fun onAvatarClick(view: View) {
        view.getTag(R.id.id_item_position).let {
            // A missing or non-integer tag ends the click with no callback.
            if (it !is Int) return
            val index = it
            // getOrNull turns a position outside the current list into no callback instead of an
            // exception.
            items()?.getOrNull(index)?.let {
                itemClickListener()?.onItemClick(it, index, "avatar")
            }
        }
    }

    inner class ItemViewHolder(val binding: ItemTopReceiverListBinding) : CpViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(itemUIModel: TopReceiverItemUIModel) {
            // Below 100 an empty placeholder shape is shown in place of the avatar. Only a full
            // progress value shows the receiver's picture.
            if (itemUIModel.progress >= 100) {
                binding.avatarImageView.bind(itemUIModel.avatarUrl)
            } else {
                binding.avatarImageView.setImageResource(R.drawable.shape_item_top_receiver_list_empty)
            }
            binding.giftIconImageView.bind(itemUIModel.giftIconUrl)
            binding.nameTextView.text = itemUIModel.nickname
            binding.progressBar.updateProgress(itemUIModel.progress, true)
            binding.progressBar.max = 100
            binding.progressBar.secondaryProgress = itemUIModel.progress
            // Shows received over required, so 3 and 10 give "3/10". The leading empty string
            // makes each + a string concatenation.
            binding.progressTextView.text = "" + itemUIModel.receivedCount+"/"+itemUIModel.requiredCount
        }
    }

    override fun doLoadNextPage(page: Int) {
        // -1 is the next page passed to onPageLoaded below. Once the first page arrives, any later
        // load request ends here.
        if (page == -1) return

        // The subscription is added to the wrapper's disposables, so clearing them cancels an
        // unfinished request.
        GiftService.getInstance().fetchTopReceiverList(preloadModel.giftId).observeOnMainThread(
            onNext = {
                it.firstOrNull()?.let { first ->
                    topReceiverItemListViewWrapperDelegate?.updateCount(first.collectedCount?.toInt() ?: 0,first.totalCount)
                }
                onPageLoaded(it, -1)
            },
            onError = {
                LogUtil.e(it.localizedMessage)
                onPageLoadFailed("")
            }
        ).addTo(disposables())
    }

}
