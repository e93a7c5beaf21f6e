/*
 * Shows a looping image banner with a dot indicator kept in step with it. The constructor inflates
 * the layout, gives the indicator factories for its selected and unselected dots, and forwards
 * banner scroll progress to the indicator. bindItems then installs an adapter and sets the dot
 * count, and detaching stops the loop.
 */
package com.minevo.mobile.room.avroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelridor.erban.databinding.LayoutRoomBannerBinding
import com.pelridor.xchat_core.bean.ActionDialogInfo
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import java.util.ArrayList

class RoomBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: LayoutRoomBannerBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutRoomBannerBinding.inflate(inflater, this, true)

        // Each dot, selected or not, is a square of Dimens.marginSmall on each side, told apart
        // only by its background drawable.
        binding.indicator.setHighlighterViewDelegate {
            val view = View(context)
            val param = FrameLayout.LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            view.layoutParams = param
            view.setBackgroundResource(R.drawable.selected_background)
            return@setHighlighterViewDelegate view
        }
        binding.indicator.setUnselectedViewDelegate {
            val view = View(context)
            val param = LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            view.layoutParams = param
            view.setBackgroundResource(R.drawable.normal_background)
            return@setUnselectedViewDelegate view
        }
        binding.banner.setOnIndicatorProgress { from, progress ->
            binding.indicator.onPageScrolled(from, progress)
        }
    }

    fun bindItems(
        itemList: ArrayList<ActionDialogInfo>,
        listener: OnItemClickListener
    ) {
        // An empty list hides the view with INVISIBLE, so it still takes its layout space, and
        // leaves any adapter from an earlier call in place.
        if (itemList.size > 0) {
            visibility = View.VISIBLE
            binding.banner.setAdapter(RoomBannerAdapter(itemList, true).also { it.setOnItemClickListener(listener) })
            binding.indicator.updateIndicatorCounts(itemList.size)
        } else {
            visibility = View.INVISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.banner.stopLoop()
    }

}
