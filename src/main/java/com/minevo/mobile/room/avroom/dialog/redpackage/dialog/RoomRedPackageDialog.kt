/*
 * A bottom-anchored dialog with two tabs, room and world lucky bags, over a ViewPager2. Both the
 * title adapter and the pager adapter get this dialog as their callback. Tab taps move the pager,
 * and a page callback feeds scroll and selection back to the indicator, so the two stay in step.
 * When a send succeeds or coins change, the result goes on to _delegate and then the dialog
 * closes.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.pelridor.erban.databinding.DialogRoomRedPackageBinding
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import redpackage.OnTabClickListener
import redpackage.RedPackagePagerAdapter
import redpackage.RedPackageTitleAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RoomRedPackageDialog : BaseStatusDialogFragment(), OnTabClickListener,
    RoomRedPackageDialogDelegate {

    companion object {
        @JvmStatic
        fun create() = RoomRedPackageDialog()
    }

    var _delegate: RoomRedPackageDialogDelegate? by weak()
    private lateinit var _binding: DialogRoomRedPackageBinding

    /**
     * Tab order sets both the title order and the page order; the ids 1 and 2 pass to TabInfo
     * alongside the titles.
     */
    private fun createTabs(): List<TabInfo> =
        ArrayList<TabInfo>().apply {
            add(TabInfo(1, getString(R.string.room_lucky_bags)))
            add(TabInfo(2, getString(R.string.world_lucky_bags)))
        }

    override fun onTabSelected(position: Int) {
        // Called from the title adapter with the tapped index, which is also a page index because
        // both adapters use the same tabs list.
        _binding.viewPager2.currentItem = position
    }

    override fun onSendSuccess(coins: String, quantity: String) {
        // Forwards to the outer delegate before dismissing, so it still receives the values even
        // though the dialog then closes.
        _delegate?.onSendSuccess(coins, quantity)
        dismiss()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return false
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun createContentView(): View {
        // Inflated with no parent, so the layout parameters come from the window setup in
        // initViews.
        _binding = DialogRoomRedPackageBinding.inflate(layoutInflater, null, false)

        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            // A zero dim amount leaves whatever is behind the sheet undimmed; width fills the
            // screen while height follows the content.
            attributes.dimAmount = 0f
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        _binding.ivRedPackageClose.setOnClickListener {
            dismiss()
        }

        _binding.ivRedPackageRule.setOnClickListener {
            // The rule icon tells the outer delegate to cancel and then closes, just like the
            // close icon but with the callback.
            _delegate?.onCancel()
            dismiss()
        }

        val tabs = createTabs()
        val adapter = RedPackageTitleAdapter(tabs).apply {
            _roomRedPackageDelegate = this@RoomRedPackageDialog
            setSelectColor(R.color.color_ffa43f1e)
            setNormalColor(R.color.color_ff376a42)
            setTextSize(Dimens.dpToPx(dp = 14))
            setNavigatorHeight(Dimens.dpToPx(dp = 40).toFloat())
            setStroke(true)
        }

        _binding.indicatorRedPackageType.navigator = CommonNavigator(requireContext()).apply {
            setAdapter(adapter)
            // Adjust mode spreads the two titles across the full indicator width instead of
            // letting them scroll.
            setAdjustMode(true)
        }

        val pagerAdapter = RedPackagePagerAdapter(requireActivity(), tabs).apply {
            _delegate = this@RoomRedPackageDialog
        }
        _binding.viewPager2.adapter = pagerAdapter
        // ViewPager2 does not drive MagicIndicator by itself, so each page event is passed on by
        // hand to keep the tab highlight following swipes.
        _binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                _binding.indicatorRedPackageType.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                _binding.indicatorRedPackageType.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                _binding.indicatorRedPackageType.onPageSelected(position)
            }
        })
        // Keeps one page on each side built, so with two tabs both pages stay alive while
        // switching.
        _binding.viewPager2.offscreenPageLimit = 1
    }

    override fun onCancel() {
        // Runs the default body from RoomRedPackageDialogDelegate rather than calling _delegate.
        super<RoomRedPackageDialogDelegate>.onCancel()
    }

    override fun onCoinsChanged(coins: String) {
        // Forwards the new coins value outward, then closes the dialog.
        _delegate?.onCoinsChanged(coins)
        dismiss()
    }
}
