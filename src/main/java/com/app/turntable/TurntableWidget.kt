/*
 * A floating turntable button fixed near the bottom end of a RelativeLayout, shown only to the
 * user who started a turntable that is not running. The secondary constructor sizes the widget to
 * 70×60 dp and adds it to the container. onAttachedToWindow then sets its margins from the screen
 * size, and setupTurntableView(details) picks the visibility and the count text.
 */
package com.app.turntable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.LayoutWidgetTurntableBinding
import com.pelridor.xchat_core.bean.TurntableDetails
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseCustomView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

class TurntableWidget(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs) {

    /**
     * Assigned in init, which runs within the primary constructor before any secondary constructor
     * body.
     */
    private var binding: LayoutWidgetTurntableBinding

    /**
     * Delegates to the primary constructor, so the layout is already inflated when the size is set
     * and the view is added.
     */
    constructor(context: Context, parentContainer: RelativeLayout) : this(context, null) {
        layoutParams = ViewGroup.LayoutParams(ConvertUtils.dp2px(70.0f), ConvertUtils.dp2px(60.0f))
        parentContainer.addView(this)
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_widget_turntable, this, true)
    }

    private fun loadTurntableIcon(context: Context): Drawable? {
        // setCompoundDrawablesRelative draws by the drawable's bounds, so the bounds are set to
        // its minimum size first.
        val drawable = ContextCompat.getDrawable(context, R.drawable.turntable_ic_user) ?: return null
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    override fun onAttachedToWindow() {
        // The casts need a RelativeLayout parent; when added through the secondary constructor,
        // addView converts the plain params to RelativeLayout.LayoutParams.
        val parentViewGroup = parent as RelativeLayout
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        // For screenHeight 2000, a height of 180 px and bottomViewHeight 120, top is 1700.
        val top = Dimens.screenHeight - layoutParams.height - bottomViewHeight
        // For screenWidth 1080 and a width of 210 px, the start margin is 860, leaving 10 px at
        // the right edge; RTL instead aligns to the parent's end with a 10 px margin.
        val end = Dimens.screenWidth - layoutParams.width - 10
        if (RtlUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = 10
        } else {
            layoutParams.marginStart = end
        }
        layoutParams.topMargin = top
        this.layoutParams = layoutParams

        parentViewGroup.invalidate()
        super.onAttachedToWindow()
    }

    fun setupTurntableView(visibility: Int) {
        this.visibility = visibility
    }

    /**
     * Null details hide the whole widget, but for another user, or when the auth core is missing,
     * only the button is hidden.
     */
    fun setupTurntableView(turntableDetails: TurntableDetails?) {
        if (turntableDetails == null) {
            setupTurntableView(View.GONE)
        } else {
            val authCore = CoreManager.getCore(IAuthCore::class.java)
            if (authCore != null &&
                turntableDetails.initiatorUid == authCore.currentUid
            ) {
                if (turntableDetails.isRun) {
                    binding.turntableButton.visibility = View.GONE
                } else {
                    binding.turntableButton.apply {
                        visibility = View.VISIBLE
                        // For 3 joined out of 8 the label reads "3/8".
                        text = "${turntableDetails.people}/${turntableDetails.totalPeople}"
                        setCompoundDrawablesRelative(
                            loadTurntableIcon(context),
                            null,
                            null,
                            null
                        )
                    }
                }
            } else {
                binding.turntableButton.visibility = View.GONE
            }
        }
    }
}
