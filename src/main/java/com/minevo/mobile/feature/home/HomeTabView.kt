/*
 * Builds a home header strip: a horizontal RecyclerView of country tabs driven by TabAdapter, plus
 * a "more" control whose arrow icon rotates and whose label shows either a generic "more" text or
 * a chosen country. Tapping a tab runs the country callback, moves the adapter's highlight and
 * then calls scrollToTab so a neighbour of the tapped tab is revealed. The caller supplies tabs
 * through setTabData, which resets the label with showMoreState, and sets selectCountry to switch
 * the label to a country. Both paths retint the same arrow drawable, so whichever runs last
 * decides its colour.
 */
package com.minevo.mobile.feature.home

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.erban.databinding.ViewHomeTabLayoutBinding
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

class HomeTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout and every other member reaches them through this binding.
     */
    val binding: ViewHomeTabLayoutBinding =
            ViewHomeTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Tracks the arrow state for toggleFold: false means the arrow sits at 0 degrees, true means
     * it has been turned to -180.
     */
    var fold = false
    /**
     * Two reusable animators on the same rotation property of ivMore: this one turns the arrow to
     * -180 and animatorTwo turns it back to 0. toggleFold picks between them by fold.
     */
    val animatorFirst: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivMore, "rotation", 0f, -180f)
    val animatorTwo: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivMore, "rotation", -180f, 0f)
    private var clickListener: OnClickListener? = null
    var tabAdapter: TabAdapter? = null

    init {
        val rlCountry = binding.rlCountry
        tabAdapter = TabAdapter()
        // The caller's callback runs first, then the highlight moves to the tapped row, and
        // finally the strip scrolls to reveal its neighbour.
        tabAdapter?.setOnItemClickListener { _, _, position ->
            countryCallback?.invoke(position)
            tabAdapter?.selectPosition(position)
            scrollToTab(position)
        }
        rlCountry.adapter = tabAdapter
        rlCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Clicks on countryMore are forwarded to the listener set through setClickListener,
        // passing countryMore as the clicked view; nothing happens until one is set.
        binding.countryMore.setOnClickListener { clickListener?.onClick(binding.countryMore) }
    }

    private var countryCallback: ((Int) -> Unit)? = null

    fun setSelectCountry(callback: ((Int) -> Unit)?) {
        countryCallback = callback
    }

    fun getSelectCountry(): ((Int) -> Unit)? = countryCallback

    fun setClickListener(l: OnClickListener) {
        this.clickListener = l
    }


    /**
     * Restores the neutral label: it hides the country flag, shows the s_more text and tints both
     * text and arrow with color_333333, undoing what the selectCountry setter applied.
     */
    fun showMoreState() {
        binding.ivCountry.visibility = GONE
        binding.tvMore.text = context.getString(R.string.s_more)
        binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        val drawable = resources.getDrawable(R.mipmap.ic_home_more, context.theme)
        // The wrapped drawable is the one that gets tinted and handed to ivMore, so the tint takes
        // effect on older API levels too.
        val dr = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(dr, ContextCompat.getColor(context, R.color.color_333333))
        binding.ivMore.setImageDrawable(dr)
    }


    fun selectTab(position: Int) {
        tabAdapter?.selectPosition(position)
        scrollToTab(position)
    }

    /**
     * Only the unfolding direction (fold false) notifies the click listener, with countryMore as
     * the view; folding back just rotates the arrow. The flag flips after each call, so successive
     * calls alternate between the two animators.
     */
    fun toggleFold() {
        if (fold) {
            animatorTwo.start()
        } else {
            animatorFirst.start()
            clickListener?.onClick(binding.countryMore)
        }
        fold = !fold
    }

    fun setTabData(tabList: MutableList<HomeCountry>) {
        showMoreState()
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter.
        tabAdapter?.setNewData(ArrayList(tabList))
        if (RtlUtils.isRtl()) {
            // In RTL layouts the strip is scrolled back to tab 0 after a 1000 ms delay, giving the
            // new rows time to be laid out first.
            postDelayed({
                scrollToTab(0)
            }, 1000)
        }
    }

    var mCountryInfo: CountryInfo? = null

    var selectCountry: CountryInfo?
        get() = mCountryInfo
        set(info) {
            mCountryInfo = info
            // A null value only clears the stored field and leaves the label, flag and arrow as
            // they were. A non-null one shows the flag, the country name and the color_8837FF
            // tint, and loads countryIcon into ivCountry.
            mCountryInfo?.let {
                binding.ivCountry.visibility = VISIBLE
                binding.tvMore.text =  "${it.countryName}"
                binding.tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_8837FF))
                val drawable = resources.getDrawable(R.mipmap.ic_home_more, context.theme)
                val dr = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(dr, ContextCompat.getColor(context, R.color.color_8837FF))
                binding.ivMore.setImageDrawable(dr)
                binding.ivCountry.loadPicture(context, it.countryIcon, 0, 0)
            }
        }

    // Scrolls so that the neighbouring tab on the far side of the screen centre comes into view,
    // mirrored for RTL layouts; falls back to the tab itself when it is not laid out.
    fun scrollToTab(index: Int) {
        val itemView = tabAdapter!!.getViewByPosition(binding.rlCountry, index, R.id.ll_tab)
        itemView?.let {
            val locationsOfItemView = IntArray(2)
            itemView.getLocationInWindow(locationsOfItemView)
            // Worked example: a 100 px tab whose left edge is at window x 500 has its middle at
            // 550. With a Dimens.screenWidth of 1080 the centre is 540, so the tab counts as right
            // of centre and an LTR layout scrolls to index + 1.
            val middleXPositionOfItem = it.width / 2 + locationsOfItemView[0]
            val middle = Dimens.screenWidth / 2
            if (middleXPositionOfItem > middle) {
                if (RtlUtils.isRtl()) {
                    // In RTL the tab at index 0 has no earlier neighbour, so it scrolls to itself
                    // instead of index - 1.
                    if (index == 0) {
                        binding.rlCountry.layoutManager?.scrollToPosition(index)
                    } else {
                        binding.rlCountry.layoutManager?.scrollToPosition(index - 1)
                    }
                } else {
                    // LinearLayoutManager.scrollToPosition moves only as far as needed to make
                    // that position visible, which is how targeting the neighbour brings it onto
                    // the screen.
                    binding.rlCountry.layoutManager?.scrollToPosition(index + 1)
                }
            } else {
                if (RtlUtils.isRtl()) {
                    binding.rlCountry.layoutManager?.scrollToPosition(index + 1)
                } else {
                    binding.rlCountry.layoutManager?.scrollToPosition(index - 1)
                }
            }
        } ?: kotlin.run {
            binding.rlCountry.layoutManager?.scrollToPosition(index)
        }
    }

}
