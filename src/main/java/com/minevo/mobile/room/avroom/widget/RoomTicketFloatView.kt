/*
 * Shows a floating ticket counter near the bottom corner of a RelativeLayout. The parent-taking
 * constructor sizes the view to 58 by 68 dp and adds it to that container. On attach, the view
 * sets margins that place it 15dp from the screen's end side and 160dp above the screen bottom.
 * showTicketCount shows and animates the count or hides the view.
 */
package com.minevo.mobile.room.avroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.ViewRoomTicketMinimumFloatBinding
import com.minevo.mobile.component.BaseCustomView
import com.minevo.mobile.utils.Dimens

class RoomTicketFloatView : BaseCustomView {
    
    constructor(context: Context, parentContainer: RelativeLayout) : this(context, null) {
        layoutParams = ViewGroup.LayoutParams(Dimens.dpToPx(58), Dimens.dpToPx(68))
        parentContainer.addView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    private var binding: ViewRoomTicketMinimumFloatBinding =
        ViewRoomTicketMinimumFloatBinding.inflate(LayoutInflater.from(getContext()), this, true)

    @SuppressLint("SetTextI18n")
    fun showTicketCount(ticketCount: Int, ticketGiftEnable: Boolean) {
        val visibility: Int
        if (ticketGiftEnable) {
            visibility = VISIBLE
            binding.valueView.animateTo(ticketCount.toFloat())
        } else {
            visibility = GONE
            // Setting text directly leaves the value view's stored number as it was, so a later
            // animateTo counts from the last animated value.
            binding.valueView.text = "0"
        }
        setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parentContainer = parent as RelativeLayout
        val lp = layoutParams as RelativeLayout.LayoutParams
        val selfViewWidth = lp.width
        // For example, a 1080px-wide screen at density 3 gives 1080 - 174 - 45 = 861px start
        // margin.
        val startX = (resources.displayMetrics.widthPixels - selfViewWidth - ConvertUtils.dp2px(15f))
        if (isRtl()) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_END)
            lp.marginEnd = ConvertUtils.dp2px(15f)
        } else {
            lp.marginStart = startX
        }
        lp.topMargin = (resources.displayMetrics.heightPixels - lp.height - ConvertUtils.dp2px(160f))
        layoutParams = lp
        parentContainer.invalidate()
    }
}
