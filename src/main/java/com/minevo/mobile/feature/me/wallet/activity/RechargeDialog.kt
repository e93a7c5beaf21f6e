/*
 * Shows recharge products in a three-column grid and reports the chosen product through a
 * callback. setProductData marks the first product as selected, assigns coin artwork by position
 * and reports that product. The grid is connected to the adapter on the first onShow only. Taps
 * move the selection using a position kept in the companion object, so all instances share it.
 * setProductData and onDestroy both reset it to 0.
 */
package com.minevo.mobile.feature.me.wallet.activity

import analytics.EventTracker
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.FragmentDialogRechargeBinding
import com.pelridor.xchat_core.bean.ChargeBean
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseDialog
import com.minevo.mobile.feature.me.wallet.adapter.RechargeDialogAdapter
import com.minevo.mobile.feature.widget.GridSpacingItemDecoration

class RechargeDialog(private val binding: FragmentDialogRechargeBinding) :
    BaseDialog(binding.root),
    BaseQuickAdapter.OnItemClickListener {
    companion object {
        // Shared by all instances; reset when products are set and when the dialog is destroyed.
        private var selectedPosition = 0
    }

    private var onChargeSelected: ((ChargeBean) -> Unit)? = null
    private val adapter = RechargeDialogAdapter()

    private fun setupRecyclerView() {
        // This guard makes repeated onShow calls skip setup, so the spacing decoration is not
        // added a second time.
        if (binding.recyclerView.adapter != null) return
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The spacing is 10dp converted to whole pixels with the system display metrics. For
        // example, at density 2.75 it gives 27.5, which truncates to 27.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                false
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.onItemClickListener = this
    }

    override fun onShow() {
        super.onShow()
        setupRecyclerView()
    }

    fun setOnChargeSelected(selected: ((ChargeBean) -> Unit)?) {
        onChargeSelected = selected
    }

    fun setProductData(productData: List<ChargeBean>) {
        selectedPosition = 0
        // Index 0 is marked as selected and passed to onChargeSelected, so the callback must be
        // set before this call to receive it. With an empty list, nothing is reported.
        productData.forEachIndexed { index, bean ->
            if (index == 0) {
                bean.isSelected = true
                onChargeSelected?.invoke(bean)
            }
            // Coin artwork by position; later items reuse the first image
            bean.coinsRes = when (index) {
                4 -> R.drawable.ic_recharge_coins_150000
                3 -> R.drawable.ic_recharge_coins_75000
                2 -> R.drawable.ic_recharge_coins_30000
                1 -> R.drawable.ic_recharge_coins_7500
                else -> R.drawable.ic_recharge_coins_1500
            }
        }
        adapter.setNewData(productData)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        selectedPosition = 0
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Tapping the item that is already selected does nothing: no event is logged and the
        // callback does not fire again.
        if (selectedPosition == position) return
        EventTracker.logEvent("click_recharge")
        // The previous item's flag is flipped rather than set to false, so this depends on
        // selectedPosition pointing at the item that is actually selected.
        val preItem = adapter.getItem(selectedPosition)
        if (preItem is ChargeBean) {
            preItem.isSelected = !preItem.isSelected
            adapter.notifyItemChanged(selectedPosition)
        }
        val item = adapter.getItem(position)
        if (item is ChargeBean) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            onChargeSelected?.invoke(item)
            // The stored position changes only when the tapped entry is a ChargeBean.
            selectedPosition = position
        }
    }
}
