/*
 * Shows the recharge tiers and a promotional banner inside a dialog view, and reports which tier
 * the user picks. When the dialog is shown, onShow sets up the 3-column tier grid and, if a
 * lifecycle owner exists, the banner; both setups run only once per binding. The caller then
 * supplies data through setBannerData and setProductData. setProductData picks item 0 by default,
 * and onItemClick moves the pick. Both report the picked ChargeBean through the listener from
 * setOnChargeSelectedListener, so that listener must be set before setProductData for the default
 * pick to be reported. The picked index is kept in the companion object's selectedPosition, which
 * is shared by all holders.
 */
package com.minevo.mobile.feature.me.wallet.activity

import analytics.EventTracker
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
import com.minevo.mobile.feature.me.wallet.adapter.ChargeAdapter
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.json.JSONObject

/**
 * 充值档位控件
 */
class RechargeHolder(private val binding: FragmentChargeBinding) : BaseDialog(binding.root),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * One adapter per holder; it is attached to the grid once and refilled by setProductData.
     */
    private val adapter: ChargeAdapter = ChargeAdapter()
    private var onChargeSelected: ((ChargeBean) -> Unit)? = null

    /**
     * Runs on every onShow; the adapter check turns later calls into no-ops so the banner is not
     * rebuilt and the lifecycle observer is not added twice.
     */
    private fun initBanner(owner: LifecycleOwner) {
        if (binding.banner.adapter != null) {
            return
        }
        binding.banner.setAdapter(object: BannerImageAdapter<BannerInfo>(emptyList()) {
            override fun onBindView(holder: BannerImageHolder, data: BannerInfo, position: Int, size: Int) {
                // The fixed 340x70 dp target is converted with the system display metrics, e.g. at
                // density 3.0 the image is requested at 1020x210 px and then center-cropped.
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 340f, Resources.getSystem().displayMetrics
                ).toInt()
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics
                ).toInt()
                holder.imageView.loadPicture(
                    context = holder.imageView.context,
                    uri = data.realUrl,
                    width = width,
                    height = height,
                    placeholder = R.drawable.ic_common_banner_placeholder,
                    fallback = R.drawable.ic_common_banner_placeholder,
                    centerCrop = true
                )
            }
        }).addBannerLifecycleObserver(owner)
            .setOnBannerListener { data, _ ->
                handleBannerSkip(data as BannerInfo)
            }
    }

    /**
     * 处理banner跳转
     */
    private fun handleBannerSkip(banner: BannerInfo) {
        // skipType 2 opens a room, 7 does nothing here, and every other value, unknown ones
        // included, opens skipUri in the web view.
        when (banner.skipType) {
            2 -> {
                try {
                    // For a room jump, skipUri must be a JSON object with an int "type" and a long
                    // "roomUid". Malformed JSON or a missing key throws, the catch only prints the
                    // error, and no room opens.
                    val roomInfoJson = JSONObject(banner.skipUri)
                    val roomType: Int = roomInfoJson.getInt("type")
                    val roomUid: Long = roomInfoJson.getLong("roomUid")
                    RoomLauncher.openRoom(context, roomUid, roomType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {}
            else -> {
                CommonWebViewActivity.start(context, banner.skipUri)
            }
        }
    }

    /**
     * The adapter check matters because each addItemDecoration call adds another decoration, which
     * would stack the 10 dp spacing on each repeated show.
     */
    private fun initList() {
        if (binding.recyclerView.adapter != null) {
            return
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
                false
            )
        )
        binding.recyclerView.setAdapter(adapter)
        // With no animator, the notifyItemChanged calls in onItemClick redraw the two cells
        // without the default change animation.
        binding.recyclerView.itemAnimator = null
        adapter.onItemClickListener = this
    }

    override fun onShow() {
        super.onShow()
        // 档位列表
        initList()
        // 轮播图
        lifecycleOwner?.let { initBanner(it) }
    }

    fun setBannerData(bannerData: List<BannerInfo>) {
        binding.banner.setDatas(bannerData)
    }

    fun setOnChargeSelectedListener(onChargeSelected: ((ChargeBean) -> Unit)?) {
        this.onChargeSelected = onChargeSelected
    }

    /**
     * Resets the shared index to 0 to match the default pick of item 0. Icons are chosen by index:
     * 1 through 4 get the 7500/30000/75000/150000 drawables, and index 0 or any index from 5 up
     * gets the 1500 one. An empty list leaves nothing picked and never calls the listener.
     */
    fun setProductData(productData: List<ChargeBean>) {
        selectedPosition = 0
        productData.forEachIndexed { index, product ->
            if (index == 0) {
                product.isSelected = true
                onChargeSelected?.invoke(product)
            }
            product.coinsRes = when(index) {
                1 -> R.drawable.ic_recharge_coins_7500
                2 -> R.drawable.ic_recharge_coins_30000
                3 -> R.drawable.ic_recharge_coins_75000
                4 -> R.drawable.ic_recharge_coins_150000
                else -> R.drawable.ic_recharge_coins_1500
            }
        }
        adapter.setNewData(productData)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Puts the shared index back to the default so a later holder does not start from a stale
        // pick.
        selectedPosition = 0
    }

    /**
     * Swaps the pick. With item 0 picked, a tap on item 2 flips item 0, then flips item 2, reports
     * item 2 and stores 2. Each flip redraws its cell. If getItem returns no ChargeBean for the
     * tapped position, the stored index is not changed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // 上一个选中不取消
        if (selectedPosition == position) {
            return
        }
        EventTracker.logEventWithParams("click_recharge")
        val previousProduct: ChargeBean? = adapter.getItem(selectedPosition) as? ChargeBean
        if (previousProduct != null) {
            previousProduct.isSelected = !previousProduct.isSelected
            adapter.notifyItemChanged(selectedPosition)
        }
        val currentProduct: ChargeBean? = adapter.getItem(position) as? ChargeBean
        if (currentProduct != null) {
            currentProduct.isSelected = !currentProduct.isSelected
            adapter.notifyItemChanged(position)
            onChargeSelected?.invoke(currentProduct)
            selectedPosition = position
        }
    }

    companion object {
        /**
         * Lives in the companion, so it survives across holder instances until onDestroy or
         * setProductData resets it.
         */
        private var selectedPosition = 0
    }

}
