/*
 * Shows a full-screen tip with the room avatar as a backdrop and the gift's picture and price,
 * then sends that gift when the user confirms. onCreate inflates the binding, and onStart sizes
 * the window, starts the image loads and wires the buttons. Sending goes through
 * RoomModel.sendGift. A success dismisses the dialog and a failure leaves it open, and both
 * outcomes reach the optional ExtraListener, as do the back arrow and the back key.
 */
package app.gift.ticket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide as AppLifecycleTracker
import app.net.callback.DataCallBack
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelridor.erban.databinding.DialogSendRoomTicketGiftTipBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.repository.RoomModel
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SendRoomTicketGiftTipDialog(context: Context, private val uiModel: SendRoomTicketGiftTipUiModel) :
    AppCompatDialog(context) {

    /**
     * Every call on it is null-safe, so the dialog still dismisses on success or on the back arrow
     * when no listener is set.
     */
    var listener: ExtraListener? = null
    /**
     * This is assigned in onCreate. The Glide callbacks check isInitialized because they can run
     * outside the dialog's lifetime.
     */
    private lateinit var binding: DialogSendRoomTicketGiftTipBinding
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSendRoomTicketGiftTipBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    /**
     * onStart runs each time the dialog becomes visible, so the image loads and click listeners
     * are set up again on every show.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        // Both sides are set to the screen height, which makes the backdrop a square.
        binding.avatarBackgroundImageView.layoutParams.apply {
            width = Dimens.screenHeight
            height = Dimens.screenHeight
        }
        // 加载背景图片
        try {
            // The bitmap is applied as the view's background rather than as its image, so a custom
            // target is used instead of into(view). A failed load leaves the background unchanged,
            // because CustomTarget's default onLoadFailed does nothing.
            AppLifecycleTracker.with(context).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(getThumbnailUrl(uiModel.avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT))
                .into(object : CustomTarget<Bitmap?>() {
                    // When the request is cleared, the bitmap may be recycled, so the backdrop is
                    // replaced with plain white.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // the view may already be gone when the request is cleared
                        if (this@SendRoomTicketGiftTipDialog::binding.isInitialized) {
                            binding.avatarBackgroundImageView.setBackgroundColor(Color.WHITE)
                        }
                    }
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (this@SendRoomTicketGiftTipDialog::binding.isInitialized) {
                            binding.avatarBackgroundImageView.background = BitmapDrawable(context.getResources(), bitmap)
                        }
                    }
                })
        } catch (e: Exception) {
            // This is reached only when building or starting the request throws synchronously.
            // Failures that happen during the load itself arrive through the target.
            binding.avatarBackgroundImageView.setBackgroundColor(Color.WHITE)
        }
        // 加载礼物图片
        binding.giftPictureImageView.loadPicture(
            context,
            uiModel.giftPictureUrl,
            SIZE_DEFAULT_GIFT,
            SIZE_DEFAULT_GIFT
        )
        // The price argument carries a leading space, so a price of 500 is passed as " 500".
        binding.giftPriceTextView.text = context.getString(
            R.string.s_sgold_coins,
            " ${uiModel.giftPrice}"
        )
        binding.backImageView.setOnClickListener { closeAndCancel() }
        binding.sendButton.setOnClickListener { sendGift2() }
    }

    override fun onStop() {
        super.onStop()
        disposables.dispose()
    }

    private fun closeAndCancel() {
        dismiss()
        listener?.onCancel()
    }

    private fun sendGift2() {
        // The recipient is uiModel.targetUID, which SendRoomTicketGiftTipUiModel.create fills with
        // the room's uid.
        RoomModel().sendGift(
            uiModel.giftId,
            uiModel.targetUID,
            ArrayList(),
            1,
            true,
            object : DataCallBack<GiftReceiveInfo>() {
                override fun onSuccess(data: GiftReceiveInfo?) {
                    // The dialog is dismissed before the listener is told, so the listener never
                    // sees it still showing.
                    dismiss()
                    listener?.onSuccess()
                }

                // The dialog stays open on failure so the user can press send again. super.onFail
                // runs the callback's base handling first.
                override fun onFail(code: Int, error: String?) {
                    super.onFail(code, error)
                    listener?.onFail(code, error)
                }
            }
        )
    }


    /**
     * super is not called, so the back key does not dismiss by itself. It only forwards onCancel,
     * which means nothing happens when no listener is set.
     */
    override fun onBackPressed() = listener?.onCancel() ?: Unit
}
