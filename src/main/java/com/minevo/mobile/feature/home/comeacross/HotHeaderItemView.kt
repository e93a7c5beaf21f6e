/*
 * Hosts the hot list header's top banner inside a nested-scroll host and binds a
 * HotHeaderItemUIModel to it. bind creates a TopBannerAdapter on first use and afterwards only
 * swaps its data. It applies a taller layout for type 1, then registers lifecycle and click
 * handling. Banner clicks are sent as TOP_BANNER events on ComeAcrossItemListViewWrapper's shared
 * event relay.
 */
package com.minevo.mobile.feature.home.comeacross

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.pelridor.erban.databinding.ItemHotHeaderBinding
import com.minevo.mobile.view.NestedScrollableHost
import kotlin.Pair

class HotHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollableHost(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view at construction, so the binding is usable before any bind
     * call.
     */
    var binding: ItemHotHeaderBinding =
        ItemHotHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The position is ignored; only the clicked banner data is sent, paired with the TOP_BANNER
     * tag.
     */
    private fun postBannerEvent(data: Any, position: Int) {
        ComeAcrossItemListViewWrapper
            .eventRelay
            .accept(Pair<ComeAcrossListHeaderEvent, Any>(ComeAcrossListHeaderEvent.TOP_BANNER, data))
    }

    fun bind(lifecycleOwner: LifecycleOwner, itemUIModel: HotHeaderItemUIModel) {
        // The adapter's type is fixed when it is first created, so a later model with another type
        // reuses it and only replaces its data.
        if (binding.topBanner.adapter == null) {
            val topBannerAdapter = TopBannerAdapter(itemUIModel.type)
            topBannerAdapter.setDatas(itemUIModel.topBannerItemUIModels)
            binding.topBanner.setAdapter(topBannerAdapter, true)
        } else {
            (binding.topBanner.adapter as TopBannerAdapter).setDatas(itemUIModel.topBannerItemUIModels)
        }
        if (itemUIModel.type == 1) {
            // Type 1 uses a taller banner with a top margin (values in dp)
            binding.topBanner.let { b ->
                var layout = b.layoutParams as FrameLayout.LayoutParams
                // Converts dp to pixels with the system display metrics; for example, 107dp
                // becomes 321px at density 3.
                layout.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107f, Resources.getSystem().displayMetrics).toInt()
                layout.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                b.setLayoutParams(layout)
            }
        }
        // Runs on every bind, so the click listener is set again each time the view is rebound.
        binding.topBanner.addBannerLifecycleObserver(lifecycleOwner)
            .setOnBannerListener { data, position -> postBannerEvent(data, position) }
    }

}
