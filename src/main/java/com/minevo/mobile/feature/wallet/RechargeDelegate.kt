/*
 * Drives the recharge page. onCreate lays the charge items out in a three-column grid and makes
 * this object the adapter's click listener. setProductData resets the selection to the first item
 * and hands the list to the adapter, and onItemClick moves the selection when a cell is tapped.
 * selectedPosition is shared by setProductData and onItemClick and should point at the item whose
 * isSelected flag is true. Each selection change is reported through the callback from
 * setOnChargeSelected, and setBannerList fills the banner on its own.
 */
package com.minevo.mobile.feature.wallet

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentChargeBinding
import com.pelridor.xchat_core.bean.BannerInfo
import com.pelridor.xchat_core.bean.ChargeBean
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseDialog
import com.minevo.mobile.feature.me.wallet.adapter.RechargeDialogAdapter
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * The recharge page's views: the grid of charge items, whose first item starts selected, and the
 * top-up banners.
 */
class RechargeDelegate(private val binding: FragmentChargeBinding) :
    BaseDialog(binding.root),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Index of the item now flagged selected; setProductData puts it back to 0.
     */
    private var selectedPosition = 0
    private var onChargeSelected: ((ChargeBean) -> Unit)? = null
    private val adapter = RechargeDialogAdapter()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Three columns here and in the spacing decoration below; the 10dp gap is converted with
        // the system display metrics.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).toInt(),
                false
            )
        )
        binding.recyclerView.adapter = adapter
        // With no item animator, the notifyItemChanged calls in onItemClick redraw the two cells
        // without the default change animation.
        binding.recyclerView.itemAnimator = null
        adapter.onItemClickListener = this
    }

    fun setOnChargeSelected(selected: ((ChargeBean) -> Unit)?) {
        onChargeSelected = selected
    }

    /**
     * The first item is marked selected and reported at once, so set the callback first.
     */
    fun setProductData(productData: List<ChargeBean>) {
        selectedPosition = 0
        productData.forEachIndexed { index, bean ->
            bean.isSelected = index == 0
            if (index == 0) {
                onChargeSelected?.invoke(bean)
            }
            // Each position gets its own coin picture. Position 0 and any position past 4 share
            // one, so a sixth item shows the same picture as the first.
            bean.coinsRes = when (index) {
                4 -> R.drawable.ic_recharge_coins_150000
                3 -> R.drawable.ic_recharge_coins_75000
                2 -> R.drawable.ic_recharge_coins_30000
                1 -> R.drawable.ic_recharge_coins_7500
                else -> R.drawable.ic_recharge_coins_1500
            }
        }
        // The callback has already fired for the first item before the adapter receives the list.
        adapter.setNewData(productData)
    }

    /**
     * An empty list hides the banner; a click opens the banner's link in the web page.
     */
    fun setBannerList(bannerList: List<BannerInfo>) {
        binding.banner.visibility = if (bannerList.isEmpty()) View.GONE else View.VISIBLE
        if (bannerList.isEmpty()) return
        binding.banner.setAdapter(object : BannerImageAdapter<BannerInfo>(bannerList) {
            override fun onBindView(holder: BannerImageHolder, data: BannerInfo, position: Int, size: Int) {
                holder.imageView.loadPicture(
                    holder.imageView.context,
                    data.bannerPic,
                    360,
                    100,
                    R.drawable.ic_common_banner_placeholder,
                    R.drawable.ic_common_banner_placeholder
                )
            }
        }).setOnBannerListener { data: Any, _: Int ->
            val url = (data as BannerInfo).skipUri
            if (!url.isNullOrEmpty()) {
                CommonWebViewActivity.start(context, url)
            }
        }.setIndicator(CircleIndicator(context))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Tapping the cell that is already selected does nothing and reports nothing.
        if (selectedPosition == position) return
        // Clears the old cell before flagging the new one. For example, moving from 0 to 2 redraws
        // cell 0 unflagged, then cell 2 flagged, and reports item 2.
        val preItem = adapter.getItem(selectedPosition)
        if (preItem is ChargeBean) {
            preItem.isSelected = false
            adapter.notifyItemChanged(selectedPosition)
        }
        val item = adapter.getItem(position)
        if (item is ChargeBean) {
            item.isSelected = true
            adapter.notifyItemChanged(position)
            onChargeSelected?.invoke(item)
            // Stored last, so the next tap is compared against this cell.
            selectedPosition = position
        }
    }
}
