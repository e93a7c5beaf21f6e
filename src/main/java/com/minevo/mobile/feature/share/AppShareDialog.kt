/*
 * A bottom-sheet share dialog reads a share URL and a hide-save-picture flag from the arguments
 * that newInstance packs. It fills a horizontal list of recent friends from the view model's async
 * recentFriendList state. Toggling a friend adds or removes a user number in the view model's
 * selectedUids, and updateButtons restyles the bottom button from that set. Other options forward
 * a platform to ShareActionListener, run the save callback or copy the link, and most of them then
 * dismiss. Callers attach the listener and callback after creating the dialog, and onDestroy drops
 * both.
 */
package com.minevo.mobile.feature.share

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.DialogAppShareBinding
import com.pelridor.xchat_core.components.share.Platform
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment
import com.minevo.mobile.feature.widget.SpacingItemDecoration

class AppShareDialog : BaseBottomDialogFragment(), MavericksView {

    private val binding by viewBinding(DialogAppShareBinding::bind)
    private val viewModel: AppShareViewModel by fragmentViewModel()

    /**
     * Every click handler reaches this through a safe call, so with no listener a tap still
     * dismisses and nothing else happens.
     */
    private var listener: ShareActionListener? = null
    /**
     * Read by initContentView, so it must already be set from the arguments before the view is
     * built.
     */
    private var hideSavePictureFunction = false
    private var shareUrl: String = ""
    private var onSaveCallback: (() -> Unit)? = null

    companion object {
        private const val ARG_HIDE_SAVE_PICTURE = "save_picture_function"
        private const val ARG_SHARE_URL = "share_url"

        @JvmStatic
        @JvmOverloads
        fun newInstance(shareUrl: String, hideSavePictureFunction: Boolean = false): AppShareDialog {
            return AppShareDialog().apply {
                arguments = bundleOf(
                    ARG_HIDE_SAVE_PICTURE to hideSavePictureFunction,
                    ARG_SHARE_URL to shareUrl
                )
                dimAmount = 0f
            }
        }
    }

    fun setShareActionListener(listener: ShareActionListener?) {
        this.listener = listener
    }

    fun setOnSaveCallback(callback: (() -> Unit)?) {
        this.onSaveCallback = callback
    }

    override fun handleArguments(bundle: Bundle?) {
        // A missing bundle or key falls back to false and an empty URL.
        hideSavePictureFunction = bundle?.getBoolean(ARG_HIDE_SAVE_PICTURE) ?: false
        shareUrl = bundle?.getString(ARG_SHARE_URL) ?: ""
    }

    override val layoutId = R.layout.dialog_app_share

    private fun copyShareUrl() {
        // With an empty URL, tapping the title does nothing and shows no toast.
        if (shareUrl.isNotEmpty()) {
            com.blankj.utilcode.util.ClipboardUtils.copyText(shareUrl)
            ToastUtils.showShort(R.string.s_1550_link_copied_successfully)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        binding.tvShareImage.isVisible = !hideSavePictureFunction
        // When the save option is hidden, the third option's label is switched to the event-page
        // string.
        if (hideSavePictureFunction) {
            binding.thirdOptionText.text = getString(R.string.s_1420_share_event_page)
        }
        binding.shareList.layoutManager = LinearLayoutManager(
            appContext, LinearLayoutManager.HORIZONTAL, false
        )
        // The 28dp gap is converted with the system display metrics, so at density 3.0 it becomes
        // 84px between items.
        binding.shareList.addItemDecoration(
            SpacingItemDecoration.Builder()
                .spacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .build()
        )
    }

    override fun initData() {
        bindClickListeners()
        observeRecentFriends()
    }

    /**
     * Left empty because the list is driven by the onAsync subscription, not by re-rendering the
     * whole state.
     */
    override fun invalidate() {
    }

    private fun observeRecentFriends() {
        // uniqueOnly makes the success block run only for values not already delivered, and a
        // failed load just shows a toast.
        viewModel.onAsync(AppShareState::recentFriendList, uniqueOnly(), onFail = {
            ToastUtils.showShort("failed to get friends")
        }) { list ->
            binding.shareList.withModels {
                list.forEach { item ->
                    add(ShareRecentFriendWithHolder().apply {
                        // The model id comes from the item's hashCode, so items that are equal get
                        // the same id.
                        id(item.hashCode().toLong())
                        setWrapper(item)
                        // Selection is kept in the view model's set, which the bottom button's
                        // click handler and updateButtons also read.
                        setOnSelectionChanged { userNo: String, isSelect: Boolean ->
                           if (isSelect) {
                               viewModel.selectedUids.add(userNo)
                           } else {
                               viewModel.selectedUids.remove(userNo)
                           }
                            updateButtons()
                       }
                    })
                }
            }
        }
    }

    private fun bindClickListeners() {
        // Sends the share to the selected friends
        binding.cancelButton.setOnClickListener {
            // With no friend selected the button acts purely as cancel and the listener is not
            // told anything.
            if (viewModel.selectedUids.isEmpty()) {
                dismiss()
                return@setOnClickListener
            }
            // toList hands the listener a snapshot of the selection at tap time.
            listener?.onNamesChanged(viewModel.selectedUids.toList())
            ToastUtils.showShort(R.string.s_1550_shared_successfully)
            dismiss()
        }

        binding.firstOptionText.setOnClickListener {
            listener?.onDismiss()
            dismiss()
        }

        binding.tvShareImage.setOnClickListener {
            onSaveCallback?.invoke()
            dismiss()
        }

        binding.subtitleText.setOnClickListener {
           listener?.onPlatformSelected(Platform.getPlatform(Platform.Facebook, parentActivity))
            dismiss()
        }

        binding.fourthOptionText.setOnClickListener {
            listener?.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp, parentActivity))
            dismiss()
        }

        binding.titleText.setOnClickListener {
            copyShareUrl()
        }
    }

    // The button acts as "cancel" while nobody is selected, otherwise as "share (count)"
    private fun updateButtons() {
        val isEmpty = viewModel.selectedUids.isEmpty()
        binding.cancelButton.setSolidColor(
            com.blankj.utilcode.util.ColorUtils.getColor(
                if (isEmpty) {
                    R.color.color_ECECEC
                } else R.color.color_9247FF
            )
        )

        // With three friends selected, the label is the share string, three spaces, then "(3)".
        binding.cancelButton.text = if (isEmpty) getString(R.string.s_cancel) else getString(R.string.s_1420_share) +
                "   (${viewModel.selectedUids.size})"
        binding.cancelButton.setTextColor(
            com.blankj.utilcode.util.ColorUtils.getColor(
                 if (isEmpty)  R.color.color_777777 else R.color.white
            )
        )

        // Horizontal padding is 46dp when empty and 30dp when sharing, so at density 2.0 it is
        // 92px or 60px, with 18px vertically.
        val hMarginPx = if (isEmpty) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, Resources.getSystem().displayMetrics).toInt()
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
        }
        val vMarginPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt()
        binding.cancelButton.setPadding(hMarginPx, vMarginPx, hMarginPx, vMarginPx)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the list's models when the view is torn down, while the binding can still be
        // reached.
        binding.shareList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping both references means the finished dialog keeps no hold on the caller's
        // callback or listener.
        onSaveCallback = null
        listener = null
    }

}
