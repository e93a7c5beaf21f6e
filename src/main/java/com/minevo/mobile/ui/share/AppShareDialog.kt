/*
 * Shows a bottom-sheet share dialog with four kinds of action: sending to selected recent friends,
 * sending to Facebook or WhatsApp, copying a link, and triggering a save-picture callback.
 * newInstance puts the URL and the hide flag into the arguments. initArguments reads them back,
 * and initView uses the flag. The fragment view model holds selectedIds, which friend-item clicks
 * change and updateButtonState repaints onto the share button. The share button's click reads that
 * same selection. Callers register a ShareCallback and an image callback after creation, and
 * onDestroy clears both.
 */
package com.minevo.mobile.ui.share

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.DialogAppShareBinding
import com.pelridor.xchat_core.share.Platform
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment
import decoration.SpacingItemDecoration

class AppShareDialog :
    BaseBottomDialogFragment(),
    MavericksView {

    private val binding by viewBinding(DialogAppShareBinding::bind)
    private val viewModel: AppShareViewModel by fragmentViewModel()

    private var listener: ShareCallback? = null
    private var hideSavePictureFunction = false
    private lateinit var shareUrl: String
    private var onDismissCallback: (() -> Unit)? = null

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle gives false, so the save-picture button stays visible. It also gives an
        // empty URL, which copyShareUrl then ignores.
        hideSavePictureFunction = bundle?.getBoolean("save_picture_function") ?: false
        shareUrl = bundle?.getString("share_url") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_share
    }


    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        binding.tvShareImage.isVisible = !hideSavePictureFunction
        // The title is replaced only when the picture option is hidden; otherwise the layout's own
        // title stays.
        if (hideSavePictureFunction) {
            binding.tvTitle.text = getString(R.string.s_1420_share_event_page)
        }
        binding.rvFriends.layoutManager = LinearLayoutManager(getAppContext(), RecyclerView.HORIZONTAL, false)
        // The 28dp item gap is turned into pixels with the system display metrics. At a density of
        // 3.0 that gives 84px.
        binding.rvFriends.addItemDecoration(SpacingItemDecoration
            .Builder().spacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).toInt()).build())

    }


    override fun initEvent() {
        bindClickListeners()
        observeRecentFriends()
    }

    override fun invalidate() = Unit

    private fun bindClickListeners() {
        binding.tvShare.setOnClickListener {
            // With nobody selected the button is in its cancel state and only closes the dialog.
            if (viewModel.selectedIds.isEmpty()) {
                dismiss()
                return@setOnClickListener
            }
            // toList passes a snapshot of the selection.
            listener?.shareToFriends(viewModel.selectedIds.toList())
            ToastUtils.showLong(R.string.s_1550_shared_successfully)
            dismiss()
        }

        binding.tvShareOther.setOnClickListener {
            listener?.shareOther()
            dismiss()
        }

        binding.tvShareImage.setOnClickListener {
            // This callback comes from setShareImageCallback and runs before the dialog is
            // dismissed, so the caller acts while the fragment still exists.
            onDismissCallback?.invoke()
            dismiss()
        }
        binding.tvFacebook.setOnClickListener {
            // The platform is looked up with the host activity at click time, then handed to the
            // listener.
            listener?.shareToPlatform(Platform.getPlatform(Platform.Facebook, hostActivity()))
            dismiss()
        }
        binding.tvWhatsApp.setOnClickListener {
            listener?.shareToPlatform(Platform.getPlatform(Platform.WhatsApp, hostActivity()))
            dismiss()
        }
        binding.tvCopyLink.setOnClickListener {
            // Copying the link leaves the dialog open, so another share action can follow.
            copyShareUrl()
        }
    }

    private fun observeRecentFriends() {
        // uniqueOnly fires the success block only when the friend list value changes. A failure
        // shows a toast and leaves the current list rows in place.
        viewModel.onAsync(ShareState::recentFriendList, uniqueOnly(), onFail = {
            ToastUtils.showShort("failed to get friends")

        }) { friends ->
            binding.rvFriends.withModels {
                friends.forEach { friend ->
                    add(FriendItemModel_().apply {
                        // The model id comes from the friend's hashCode, so equal friend data keep
                        // the same id across rebuilds.
                        id(friend.hashCode())
                        data(friend)
                        // Each item reports its uid and its new selected state. The selection set
                        // is updated first, so updateButtonState sees the new count.
                        onClick { uid, selected ->
                            if (selected) {
                                viewModel.selectedIds.add(uid)
                            } else {
                                viewModel.selectedIds.remove(uid)
                            }
                            updateButtonState()
                        }
                    })
                }
            }

        }
    }

    private fun copyShareUrl() {
        if (::shareUrl.isInitialized && shareUrl.isNotEmpty()) {
            ClipboardUtils.copyText(shareUrl)
            ToastUtils.showLong(R.string.s_1550_link_copied_successfully)
        }
    }

    private fun updateButtonState() {
        // An empty selection puts the button into the cancel state, shown with grey colours and
        // the cancel text. Otherwise it turns purple with white text, and the share label gets
        // three spaces and a count, e.g. "(3)" for three friends.
        val isCancelState = viewModel.selectedIds.isEmpty()
        binding.tvShare.setSolidColor(
            ColorUtils.getColor(
                if (isCancelState) R.color.color_ECECEC
                else R.color.color_9247FF
            )
        )
        binding.tvShare.text = if (isCancelState) getString(R.string.s_cancel) else getString(R.string.s_1420_share) + "   (${viewModel.selectedIds.size})"
        binding.tvShare.setTextColor(
            ColorUtils.getColor(
                if (isCancelState) R.color.color_777777
                else R.color.white
            )
        )

        // dp to px
        val paddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, Resources.getSystem().displayMetrics).toInt()
        val paddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt()
        // Horizontal padding is 46dp in the cancel state and 30dp while sharing. Vertical padding
        // is 9dp in both states.
        val shareBtnPadding = if (isCancelState) paddingH else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
        binding.tvShare.setPadding(shareBtnPadding, paddingV, shareBtnPadding, paddingV)
    }

    fun setShareListener(listener: ShareCallback?) {
        this.listener = listener
    }

    fun setShareImageCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter when the view is destroyed detaches the list from views that belong
        // to the old binding.
        binding.rvFriends.setAdapter(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both callbacks stops the destroyed dialog from keeping references to the
        // caller's objects.
        listener = null
        onDismissCallback = null
    }

    companion object {

        /**
         * JvmOverloads gives Java callers a one-argument overload in which the picture option
         * stays visible.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(shareUrl: String, hideSavePictureFunction: Boolean = false): AppShareDialog {
            val dialog = AppShareDialog()
            dialog.arguments = bundleOf(
                "save_picture_function" to hideSavePictureFunction,
                "share_url" to shareUrl
            )
            // A dim amount of zero leaves the screen behind the sheet undimmed.
            dialog.setDimAmount(0f)
            return dialog
        }
    }
}
