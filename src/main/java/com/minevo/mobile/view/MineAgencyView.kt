/*
 * Shows the user's agency entry on a profile screen: one cover and name when the user has an
 * agency, otherwise a row of stacked cover images. The constructor inflates the layout and sets a
 * single click handler that reads whatever model bind last stored. A click before the first bind
 * therefore opens the guild home page with role 0 and the Middle East flag false.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.makeramen.roundedimageview.RoundedImageView
import com.pelridor.erban.databinding.ViewMineAgencyBinding
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.web.CommonWebViewActivity
import analytics.EventTracker

class MineAgencyView : FrameLayout {
    private var binding: ViewMineAgencyBinding
    private var uiModel: MineAgencyUIModel? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewMineAgencyBinding.inflate(LayoutInflater.from(this.context), this, true)
        setOnClickListener {
            // The two events are logged only when an agency exists, but the web page opens in both
            // cases.
            if (uiModel?.hasAgency == true) {
                EventTracker.logEvent("page_show_agency_")
                EventTracker.logEvent("click_Information_page_my_agency")
            }
            CommonWebViewActivity.start(this.context, BaseUrl.guildHome(uiModel?.userRoleValue ?: 0, uiModel?.userIsMiddleEast?:false))
        }
    }

    fun bind(context: Context, uiModel: MineAgencyUIModel) {
        this.uiModel = uiModel
        // The title and picture are cleared first, so a reused view never shows a previous model's
        // agency while the new cover is loading.
        binding.titleText.text = ""
        binding.headerImage.setImageDrawable(null)

        if (uiModel.hasAgency) {
            // The stack is hidden only in this branch and shown only in the other, so each bind
            // leaves exactly one of the two layouts visible.
            binding.stackLayout.isVisible = false
            binding.headerImage.loadPicture(
                context,
                uiModel.agencyCoverUrl,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_room_cover_placeholder,
                R.drawable.ic_room_cover_placeholder,
                5.dpToPx()
            )
            binding.titleText.text = uiModel.agencyName
        } else{
            binding.stackLayout.isVisible = true
            // Cover i goes into stack child i. A null list leaves the stack children with whatever
            // they showed before.
            uiModel.agenciesCoverImageUIModel?.forEachIndexed { index, it ->
                val stackItem = binding.stackLayout.getChildAt(index)
                // Alpha is reset to fully opaque for each slot that gets a cover. Slots past the
                // end of the list keep their earlier alpha and picture.
                stackItem.alpha = 1F
                // The picture lives in the first child of the slot's FrameLayout. If the slot is
                // not a FrameLayout, or that child is not a RoundedImageView, the slot is skipped
                // without an error.
                val imageFrameLayout = stackItem as? FrameLayout
                val image = imageFrameLayout?.getChildAt(0) as? RoundedImageView
                if (image != null) {
                    image.loadPicture(
                        context,
                        it.imageUrl,
                        SIZE_MEDIUM_HEAD_PORTRAIT,
                        SIZE_MEDIUM_HEAD_PORTRAIT,
                    )
                }
            }
        }
    }
}
