/*
 * Header view that inflates its banner layout into itself and feeds a HotHeaderUiModel into the
 * top banner. On first use, bind creates the banner adapter with the model's layout type; later
 * calls only swap in new banners. It forwards banner clicks as TOP_BANNER events on the shared
 * header stream that HomeHotFragment handles.
 */
package com.minevo.mobile.ui.home.comeacross

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.pelridor.erban.databinding.ItemHotHeaderBinding

class HotHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    var binding: ItemHotHeaderBinding

    init {
        binding = ItemHotHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(owner: LifecycleOwner, itemUIModel: HotHeaderUiModel) {
        // The layout type is read only here, so a later model with a different type keeps the
        // first adapter.
        if (binding.topBanner.adapter == null) {
            val adapter = HotTopBannerAdapter(itemUIModel.layoutType())
            adapter.setDatas(itemUIModel.banners())
            binding.topBanner.setAdapter(adapter, true)
        } else {
            val adapter = (binding.topBanner.adapter as HotTopBannerAdapter)
            adapter.setDatas(itemUIModel.banners())
        }
        // For layout type 1 the banner gets a height of 107dp and a top margin of 10dp, converted
        // with the system display metrics; at density 3 that is 321 px and 30 px.
        if (itemUIModel.layoutType() == 1) {
            val layoutParams = binding.topBanner.layoutParams as LayoutParams
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                107F, displayMetrics
            ).toInt()
            val hotTopHeaderMargin: DisplayMetrics = Resources.getSystem().displayMetrics
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F, hotTopHeaderMargin
            ).toInt()
            binding.topBanner.layoutParams = layoutParams
        }
        // The lifecycle observer and the click listener are registered again on every bind, and
        // each click event carries the clicked banner's data rather than its position.
        binding.topBanner.addBannerLifecycleObserver(owner)
            .setOnBannerListener { data, position ->
                ComeAcrossItemListViewWrapper.headerEvents().accept(
                    Pair(
                        ComeAcrossListHeaderEvent.TOP_BANNER,
                        data
                    )
                )
            }
    }
}
