/*
 * An Epoxy model that binds one gift cell: image, name, gold price, naming tag, selection
 * background, purse count, VIP label, top-helper avatar and a row of mark icons. Callers set
 * giftModel and onClickListener before binding; both are lateinit, so binding without them throws.
 * The model creates its own holder, which exposes the gift image for Epoxy preloading. The VIP
 * text and the mark image views are both stored in the model on first use and reused on later
 * binds.
 */
package com.minevo.mobile.room.newgift.models

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemNewGiftBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.utils.loadImage
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.component.epoxy.ViewBindingHolder
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.room.newgift.model.NewGiftModel
import com.bumptech.glide.Glide as GlideApp
import java.util.Locale

abstract class NewGiftItemModel : EpoxyBindingModel<ItemNewGiftBinding>() {

    lateinit var onClickListener: () -> Unit
    lateinit var giftModel: NewGiftModel
    @get:JvmName("isSelected")
    var selected: Boolean = false
    var sourceType: Int = 0
    @get:JvmName("isShowVip")
    var showVip: Boolean = false
    /**
     * Stays null until the first bind builds the styled label.
     */
    private var vipText: CharSequence? = null

    private val giftImageSize = SIZE_DEFAULT_GIFT

    /**
     * Filled on the first bind whose markList is not empty. Later binds re-attach these same views
     * instead of building new ones from markList.
     */
    private val markViews = ArrayList<AppCompatImageView>()

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        // Passes the concrete model class; the holder then lists giftImageView as the view to
        // preload.
        return PreloadableNewGiftListHolder(this::class.java)
    }

    override fun getDefaultLayout(): Int = R.layout.item_new_gift

    override fun ItemNewGiftBinding.bind() {
        GlideApp.with(giftImageView.context).loadImage(giftModel.giftUrl, true, giftImageSize, giftImageSize)
            .placeholder(R.drawable.ic_room_gift_placeholder)
            .error(R.drawable.ic_room_gift_placeholder)
            .into(giftImageView)
        giftNameTextView.text = giftModel.giftName
        giftGoldTextView.text = giftModel.goldPrice.toString()

        tvGiftNamingLabelView.visibility = if (giftModel.isNamingGift()) View.VISIBLE else View.GONE
        tvGiftNamingLabelView.text = giftModel.naming
        tvGiftNamingLabelView.isSelected = giftModel.isNamingGift()

        // Resource id 0 clears the background, so an unselected cell shows none.
        rootLayout.setBackgroundResource(if (selected) R.drawable.gift_selected else 0)
        // The count is visible only when sourceType is 3. Its text is empty when the purse count
        // is 0 or less; a count of 4 is formatted into the combo_num string using the US locale.
        tvGiftCount.visibility = if (sourceType == 3) View.VISIBLE else View.GONE
        tvGiftCount.text = if (giftModel.userGiftPurseNum > 0) String.format(Locale.US, StringUtils.getString(R.string.combo_num), giftModel.userGiftPurseNum) else ""

        tvVip.visibility = if (showVip) View.VISIBLE else View.GONE
        // The VIP label is built on the first bind and stored in vipText. Later binds reuse that
        // styled text and do not rebuild it.
        tvVip.text = vipText ?: SpanUtils()
            .append(StringUtils.getString(R.string.s_1420_vip) + giftModel.nobleId)
            .setForegroundColor(colorOf(R.color.color_C9C9C9))
            .setFontSize(7, true)
            .appendLine()
            .append(StringUtils.getString(R.string.s_1590_vip))
            .setForegroundColor(Color.WHITE)
            .setFontSize(8, true)
            .create().also {
                vipText = it
            }

        // The avatar load still runs when the view is hidden, with an empty string when
        // helpTopAvatar is null.
        popularGiftOwnerView.visibility = if (!giftModel.helpTopAvatar.isNullOrBlank()) View.VISIBLE else View.GONE
        popularGiftOwnerView.loadAvatar(giftModel.helpTopAvatar ?: "")

        val showMarks = giftModel.markList.isNotEmpty()
        llcMarkLayout.visibility = if (showMarks) View.VISIBLE else View.GONE

        if (showMarks) {
            // Cleared first so that icons left from an earlier bind are not added twice.
            if (llcMarkLayout.childCount > 0) {
                llcMarkLayout.removeAllViews()
            }
            if (markViews.isNotEmpty()) {
                markViews.forEach {
                    llcMarkLayout.addView(it)
                }
            } else {
                giftModel.markList.forEach {
                    val view = AppCompatImageView(llcMarkLayout.context)
                    view.layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 5 dp end margin, converted with the system display metrics and
                        // truncated to whole pixels.
                        marginEnd = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    }
                    view.setImageResource(it)
                    markViews.add(view)
                    llcMarkLayout.addView(view)
                }
            }
        }

        root.setOnClickListener {
            onClickListener()
        }
    }

    override fun ItemNewGiftBinding.unbind() {
        // Drops the listener and image so a recycled view keeps neither. Removing the mark icons
        // leaves the views stored in markViews without a parent, so the next bind can add them
        // again.
        root.setOnClickListener(null)
        giftImageView.setImageDrawable(null)
        if (llcMarkLayout.childCount > 0) {
            llcMarkLayout.removeAllViews()
        }
    }
}
