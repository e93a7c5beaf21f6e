/*
 * Shows a full-screen bottom sheet with copy link, Facebook, WhatsApp and cancel actions. onCreate
 * inflates the layout and widens the window. It also picks a room or event-page title from the
 * host activity type and wires each button to a handler. Each handler except cancel reports to the
 * ShareActionListener given through setShareListener, then dismisses. Detaching from the window
 * drops the activity and listener references.
 */
package com.minevo.mobile.feature.share

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.erban.databinding.DialogLamiShareBinding
import com.pelridor.xchat_core.components.share.Platform
import com.minevo.mobile.R
import com.minevo.mobile.room.RoomFrameActivity

/**
 * 分享
 */
class ShareDialog2 constructor(activity: Activity?) :
    BottomSheetDialog(activity!!, R.style.ErbanBottomSheetDialog) {

    /**
     * Stays null until onCreate inflates it, so getBinding throws if it is read earlier.
     */
    private var binding: DialogLamiShareBinding? = null

    private val getBinding: DialogLamiShareBinding
        get() = binding!!

    private var activity: Activity? = activity

    private var shareListener: ShareActionListener? = null

    private fun onCopyLinkClick(view: View) {
        shareListener?.onDismiss()
        dismiss()
    }

    private fun onFacebookClick(view: View) {
        shareListener?.onPlatformSelected(Platform.getPlatform(Platform.Facebook, activity))
        dismiss()
    }

    private fun onWhatsAppClick(view: View) {
        shareListener?.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp, activity))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLamiShareBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        setCanceledOnTouchOutside(true)

        // Writing the changed attributes back to the window is what applies the full-screen size.
        window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }

        // A RoomFrameActivity host gets the room wording, and any other host, null included, gets
        // the event-page wording.
        if (activity is RoomFrameActivity) {
            getBinding.tertiaryText.text = StringUtils.getString(R.string.s_1420_share_room)
        } else {
            getBinding.tertiaryText.text = StringUtils.getString(R.string.s_1420_share_event_page)
        }

        // secondaryLabel copies the link, primaryLabel goes to Facebook, footerLabel goes to
        // WhatsApp and shareButton cancels.
        getBinding.secondaryLabel.setOnClickListener { onCopyLinkClick(it) }
        getBinding.primaryLabel.setOnClickListener { onFacebookClick(it) }
        getBinding.footerLabel.setOnClickListener { onWhatsAppClick(it) }
        getBinding.shareButton.setOnClickListener { onCancelClick(it) }
    }

    /**
     * After detach the buttons still dismiss the sheet but reach no listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activity = null
        shareListener = null
    }

    fun setShareListener(onShareClickListener: ShareActionListener?) {
        shareListener = onShareClickListener
    }
}
