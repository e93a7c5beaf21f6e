/*
 * Shows a bottom sheet with a user's personality tags and a private-chat button. onCreate
 * registers with CoreManager, inflates the layout, and stretches the window with a light dim and a
 * transparent sheet container. It then fills the title and labels from the preload model. Tapping
 * chat opens a peer-to-peer session for the user ID and closes the sheet, and the button is hidden
 * on the viewer's own tags. onDetachedFromWindow unregisters and clears the binding.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.DialogSheetBottomPersonalityTagsOfUserBinding
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R

class PersonalityTagsOfUserDialog(
    context: Context,
    private val preloadModel: PersonalityTagsOfUserPreloadModel
) : BottomSheetDialog(context) {

    /**
     * The binding is non-null only between onCreate and onDetachedFromWindow, and requireBinding
     * throws outside that window.
     */
    private var binding: DialogSheetBottomPersonalityTagsOfUserBinding? = null
    private val requireBinding: DialogSheetBottomPersonalityTagsOfUserBinding
        get() = binding!!

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreManager.register(this)
        setCanceledOnTouchOutside(true)
        binding = DialogSheetBottomPersonalityTagsOfUserBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        window?.let {
            it.attributes?.dimAmount = 0.3f
            // Clearing the container background lets the inflated layout's own background show
            // through.
            it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.color.transparent)
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        requireBinding.titleTextView.text = context.getString(
            R.string.s_121_s_tags,
            preloadModel.nickname
        )
        requireBinding.labelsView.setLabels(preloadModel.tagList)
        requireBinding.privateChatContainer.setOnClickListener { onChatClick(it) }

        if (preloadModel.isMySelf) {
            requireBinding.privateChatContainer.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the register call in onCreate.
        CoreManager.unregister(this)
        binding = null
    }

    private fun onChatClick(view: View) {
        openChat()
    }

    private fun openChat() {
        // The user ID is passed as a string, and the two trailing arguments are left null.
        P2PMessageActivity.start(context, preloadModel.userID.toString(), null, null)
        dismiss()
    }

}
