/*
 * Shows a grid of top receiver cards and fills it from one request. doLoadNextPage fetches the
 * list for preloadModel.uid through GiftService and passes the first item's lighten values to the
 * delegate. It then hands the rows to setData with -1 as the next page, so any later load call
 * returns at once. Each card is bound by BindingViewHolder, and a tap on its avatar goes to
 * itemClickListener with the tag "avatar". The delegate property is read and written through
 * propertyDelegate.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.qualerix.library_utils.log.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.pelridor.erban.databinding.ItemTopReceiverListBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.data.service.GiftService
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.weak
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseViewHolder as BaseItemViewHolder
import listwrapper.BaseListViewWrapper

class TopReceiverItemListViewWrapper(
    private val view: View,
    private val preloadModel: PreloadModel
) : BaseListViewWrapper<TopReceiverItemUIModel>(view) {

    companion object

    private val propertyDelegate = weak<TopReceiverItemListViewWrapperDelegate>()

    init {
        recyclerView().layoutManager = GridLayoutManager(
            recyclerView().context,
            3
        )
        recyclerView().isNestedScrollingEnabled = false

        val smartRefreshLayout = refreshLayout()
        // The refresh header is a material-style spinner in the app's yellowish orange, drawn on a
        // fixed dark background colour.
        val classicsHeader = MaterialHeader(recyclerView().context)
        classicsHeader.setColorSchemeResources(R.color.colorLightYellowishOrange)
            .setProgressBackgroundColorSchemeColor(Color.parseColor("#343858"))
        smartRefreshLayout.setRefreshHeader(classicsHeader)
    }

    /**
     * Set by the host to receive progress updates. While it is null, the safe call in
     * doLoadNextPage skips the update.
     */
    var topReceiverItemListViewWrapperDelegate: TopReceiverItemListViewWrapperDelegate? by propertyDelegate

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(
            recyclerView().context,
            1,
            GridLayoutManager.VERTICAL,
            false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTopReceiverListBinding.inflate(inflater)
        return BindingViewHolder(binding).apply {
            // The listener is attached once per holder, so it reads the position from the tag at
            // tap time rather than capturing it when the holder is created.
            binding.avatarImageView.setOnClickListener {
                // The adapter position is stored in the item view's tag
                val position = itemView.getTag(R.id.id_item_position) as? Int ?: return@setOnClickListener
                // A missing list or an out-of-range position makes getOrNull yield null, and the
                // tap is then ignored instead of throwing.
                val item = items?.getOrNull(position) ?: return@setOnClickListener
                itemClickListener?.onItemClick(item, position, "avatar")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, item: TopReceiverItemUIModel, position: Int) {
        holder as BindingViewHolder
        holder.bindData(item)
    }

    override fun doLoadNextPage(page: Int) {
        // -1 is the next page that setData receives after a successful load, so once data has
        // arrived no further request is made.
        if (page == -1) {
            return
        }
        GiftService.instance.fetchTopReceivers(
            preloadModel.uid
        ).map { it.orEmpty() }.observeOnMainThread({
            // Only the first item's values are reported, and an empty result skips the delegate
            // call. A null lightenLimit is sent as 0.
            it.firstOrNull()?.let { first ->
                topReceiverItemListViewWrapperDelegate?.updateProgress(first.lightenLimit ?: 0, first.lightenVal)
            }
            // -1: there is no further page to load
            setData(it, 1, -1)
        }, {
            // On failure the error is logged and the base wrapper is told through onLoadError.
            LogUtil.e(it.localizedMessage)
            onLoadError()
        }).addTo(compositeDisposable)
    }

    inner class BindingViewHolder(
        val binding: ItemTopReceiverListBinding
    ) : BaseItemViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(itemUIModel: TopReceiverItemUIModel) {
            // A card whose progress has reached 100 percent shows the top helper's avatar as a
            // circle. Any other card shows an empty placeholder shape.
            if (itemUIModel.currentProgress >= 100) {
                binding.avatarImageView.loadPicture(binding.avatarImageView.context, itemUIModel.avatarImageUIModel.imageUrl, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, circle = true)
            } else {
                binding.avatarImageView.setImageResource(R.drawable.shape_item_top_receiver_list_empty)
            }
            binding.giftIconImageView.loadPicture(binding.avatarImageView.context, itemUIModel.giftIconImageUIModel.imageUrl, SIZE_DEFAULT_GIFT, SIZE_DEFAULT_GIFT)
            binding.giftNameTextView.text = itemUIModel.giftName
            binding.linearProgressIndicator.setProgressCompat(itemUIModel.currentProgress, true)
            binding.linearProgressIndicator.max = 100
            binding.linearProgressIndicator.secondaryProgress = itemUIModel.currentProgress
            // The bar shows a percentage, while this text shows the raw counts, for example
            // 30/120.
            binding.progressTipsTextView.text = "${itemUIModel.tipsCurrentProgress}/${itemUIModel.tipsMaxProgress}"
        }
    }
}
