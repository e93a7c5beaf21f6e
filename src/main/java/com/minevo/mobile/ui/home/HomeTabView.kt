/*
 * Shows a horizontal strip of home country tabs and a "more" button with an arrow that rotates.
 * When a tab is tapped, the adapter's item click goes to onItemClick. That method notifies the
 * country-select callback, moves the adapter's highlight and scrolls the strip so the next tab
 * comes into view. The more button has two looks: a country display set by
 * setSelectCountry(CountryInfo), and the default text restored by resetMoreButton, which
 * setTabData calls before loading new tabs. toggleFold switches between the two rotation animators
 * and uses the fold flag to remember which one ran last.
 */
package com.minevo.mobile.ui.home

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.ViewHomeTabLayoutBinding
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

class HomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding: ViewHomeTabLayoutBinding =
        ViewHomeTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Rotates the arrow from 0 to -180 degrees, and animatorTwo turns it back. Both animate the
     * same ImageView, so toggleFold starts only one of them per call.
     */
    private val animatorFirst = ObjectAnimator.ofFloat(binding.ivMore, "rotation", 0F, -180F)
    private val animatorTwo = ObjectAnimator.ofFloat(binding.ivMore, "rotation", -180F, 0F)

    /**
     * Gets taps on the whole more area. toggleFold also fires it when unfolding.
     */
    private var clickListener: OnClickListener? = null
    /**
     * Gets the adapter position of a tapped tab, before the highlight and scroll change.
     */
    private var countrySelectListener: ((Int) -> Unit)? = null

    var mCountryInfo: CountryInfo? = null

    /**
     * False means the arrow rests at 0 degrees. toggleFold flips it after starting the matching
     * animator.
     */
    var fold: Boolean = false
    var tabAdapter: TabAdapter? = null


    init {
        // The adapter is kept in tabAdapter so that selection and data updates reach the same
        // instance the RecyclerView shows.
        binding.rvTab.adapter = TabAdapter().also {
            tabAdapter = it
            it.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        binding.rvTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.llMoreAll.setOnClickListener {
            clickListener?.onClick(binding.llMoreAll)
        }
    }

    fun getSelectCountry() = countrySelectListener

    /**
     * 选择国家的回调
     */
    fun setSelectCountry(countrySelect: ((Int) -> Unit)?) {
        this.countrySelectListener = countrySelect
    }

    fun getAnimatorFirst(): ObjectAnimator = animatorFirst

    fun getAnimatorTwo(): ObjectAnimator = animatorTwo

    @JvmName("getSelectCountry")
    fun getSlectCountryInfo(): CountryInfo? = mCountryInfo

    /**
     * A null value only clears mCountryInfo and leaves the button as it was. resetMoreButton is
     * what brings back the default look.
     */
    fun setSelectCountry(select: CountryInfo?) {
        mCountryInfo = select
        mCountryInfo?.let { info ->
            binding.ivCountry.visibility = View.VISIBLE
            binding.tvMore.text = info.countryName.toString()
            binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_8837FF))
            // The arrow is tinted with the same colour as the country text, so the whole button
            // reads as selected.
            val drawable = DrawableCompat.wrap(resources.getDrawable(R.mipmap.ic_home_more, context.theme))
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.color_8837FF))
            binding.ivMore.setImageDrawable(drawable)
            ImageLoadUtils.loadImage(context, info.countryIcon, binding.ivCountry, R.mipmap.ic_room_exception)
        }
    }

    /**
     * The callback sees the new position first, then the adapter highlight moves and the strip
     * scrolls.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        countrySelectListener?.invoke(position)
        tabAdapter?.updateSelectedPosition(position)

        scrollToTab(position)
    }

    /**
     * 支持RTL
     */
    fun scrollToTab( position : Int) {
        // Scrolls one tab past the tapped one, on the side of the screen centre where the tab
        // sits, so its neighbour shows. Example in LTR with a screen width of 1080: a tab at x 700
        // with width 200 has a centre of 800, which is more than 540, so position 3 scrolls to 4.
        // A tab centred at 300 at position 3 scrolls to 2.
        var scrollIndex = position
        val rtlViewOnPosition =
            tabAdapter!!.getViewByPosition(binding.rvTab
                , scrollIndex, R.id.ll_tab)
        // If no view is found for the position, the method cannot measure the tab and scrolls
        // straight to the position instead.
        if(rtlViewOnPosition != null) {
            val location = IntArray(2)
            rtlViewOnPosition.getLocationInWindow(location)
            val x = location[0]
            val w: Int = rtlViewOnPosition.width
            val centerX = x + (w / 2)
            val scW = (Dimens.screenWidth / 2)
            if(centerX  > scW) {
                // In RTL the directions swap, so a tab right of centre leads backwards. Position 0
                // is never decremented in this branch.
                if(RtlUtils.isRtl()) {
                    if (position != 0) {
                        scrollIndex = scrollIndex - 1
                    }
                } else {
                    scrollIndex = scrollIndex + 1
                }
            } else {
                if(RtlUtils.isRtl()) {
                    scrollIndex += 1
                } else {
                    scrollIndex = scrollIndex - 1
                }
            }
            val lm = binding.rvTab.layoutManager
            lm?.scrollToPosition(scrollIndex)
                ?: binding.rvTab.layoutManager?.scrollToPosition(position)
        } else {
            binding.rvTab.layoutManager?.scrollToPosition(position)
        }
    }

    fun setOnMoreClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    /**
     * Brings back the neutral look: the country icon is hidden, the default text is shown and the
     * arrow is tinted grey.
     */
    fun resetMoreButton() {
        binding.ivCountry.visibility = View.GONE
        binding.tvMore.text = context.getString(R.string.s_more)
        binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        val drawable = DrawableCompat.wrap(resources.getDrawable(R.mipmap.ic_home_more, context.theme))
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.color_333333))
        binding.ivMore.setImageDrawable(drawable)
    }

    /**
     * Does the same highlight and scroll as a tap, but without calling the country-select
     * callback.
     */
    fun selectTab(position:Int) {
        tabAdapter?.updateSelectedPosition(position)
        scrollToTab(position)
    }
    /**
     * Unfolding also fires the more-area listener. Folding only rotates the arrow back.
     */
    fun toggleFold() {
        if (fold) {
            animatorTwo.start()
        } else {
            animatorFirst.start()
            clickListener?.onClick(binding.llMoreAll)
        }
        fold = !fold
    }

    /**
     * The list is copied, so later changes to the caller's list do not change the adapter's data.
     */
    fun setTabData(dataList: List<HomeCountry>) {
        resetMoreButton()
        tabAdapter?.setNewData(ArrayList(dataList))
        if (RtlUtils.isRtl()) {  // RTL 下延迟滚回第一个标签
            // scrollToTab measures the bound view at position 0. If none is found, it falls back
            // to plain scrolling.
            postDelayed( {
                scrollToTab(0)
            },1000)
        }
    }
}
