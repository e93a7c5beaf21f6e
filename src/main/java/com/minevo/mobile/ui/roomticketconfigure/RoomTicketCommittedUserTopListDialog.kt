/*
 * Shows the gift that acts as the room ticket and the users who have committed it. The dialog
 * loads this data from the server on every start using the room id from the preload model. Results
 * are bound on the main thread, and errors appear as a toast. The subscription and the weakly held
 * delegate are both released in onStop. From here the user can open the full user list or a
 * confirmation dialog to disable the ticket.
 */
package com.minevo.mobile.ui.roomticketconfigure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.pelridor.erban.databinding.DialogRoomTicketCommittedUserTopListBinding
import com.pelridor.erban.databinding.ItemRoomTicketCommittedAllUsersListBinding
import com.pelridor.xchat_core.explore.RoomInfoTicketGiftResponse
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.utils.bind
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.weak
import toastcompat.ToastUtils
import imagesource.ImageSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ticketuser.TicketUserListDialog
import ticketuser.TicketUserUIModel

class RoomTicketCommittedUserTopListDialog(
        context: Context,
        private val preloadModel: RoomTicketCommittedUserTopListPreloadModel,
) : AppCompatDialog(context), RoomTicketCommittedUserTopListView {

    /**
     * Holds the gift request so onStop can cancel it if it has not finished.
     */
    private val disposables = CompositeDisposable()
    /**
     * Held weakly and set to null in onStop, so it must be set again before each showing if
     * callbacks are needed.
     */
    var delegate: RoomTicketCommittedUserTopListDelegate? by weak()
    private var _binding: DialogRoomTicketCommittedUserTopListBinding? = null
    private val binding: DialogRoomTicketCommittedUserTopListBinding
        get() = _binding!!
    /**
     * Set in bindGiftInfo. The submit click listener is attached earlier in the same main-thread
     * call, so any click that reaches showUserListDialog comes after this field has been assigned.
     */
    private lateinit var itemUIModels: List<TicketUserUIModel>

    override fun onDismissRequest() {
        // The delegate is notified before dismiss() because dismissing runs onStop, which clears
        // the delegate.
        delegate?.onDismissed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogRoomTicketCommittedUserTopListBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.clDisableView.setOnClickListener { showDisableConfirmDialog() }
        // Runs on every start, not once per instance. A failed request leaves the gift views
        // unbound.
        RxNet.get().serverApi
                .getRoomInfoTicketGift(roomUid = preloadModel.roomUid)
                .observeOnMainThread({ it.data?.run { bindGiftInfo(this) } }, {
                    ToastUtils.show(Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT))
                })
                .addTo(disposables)
    }

    @SuppressLint("SetTextI18n")
    private fun bindGiftInfo(giftDTO: RoomInfoTicketGiftResponse) {
        binding.tvSubmit.setOnClickListener { showUserListDialog() }
        // The amount text is always prefixed "X1 ", for example a price of 50 gives "X1 50".
        binding.tvGiftAmount.text = context.getString(R.string.s_sgold_coins, "X1 ${giftDTO.giftDTO.goldPrice}")
        // A missing user list counts as 0. The whole formatted string is then coloured with the
        // primary colour.
        val striked = context.getString(R.string.empty_s_total_2, "${giftDTO.userList?.size ?: 0}")
        val spannable = SpannableStringBuilder(striked).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, striked.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSubmit.append(spannable)
        binding.tvSubmit.append(" ${context.getString(R.string.s_view_all)}")
        binding.giftPictureImageView.bind(ImageSource.fromUrl(giftDTO.giftDTO.picUrl))
        itemUIModels = giftDTO.userList?.map { ticketUser -> TicketUserUIModel.create(ticketUser) } ?: arrayListOf()
        // At most three users appear inline. With 5 users, items 0 to 2 are shown, and with 2
        // users both are shown.
        val horizontalDisplayList = when {
            itemUIModels.size >= 3 -> itemUIModels.subList(0, 3)
            else -> itemUIModels
        }
        horizontalDisplayList.forEach { item ->
            binding.flItemsContainer.visibility = View.VISIBLE
            val view = ItemRoomTicketCommittedAllUsersListBinding.inflate(LayoutInflater.from(context), null, false)
            view.tvNickname.text = item.nickname
            ImageLoadUtils.loadAvatar(context, item.avatar, view.ivAvatar, true)
            binding.flItemsContainer.addView(view.root)
        }
    }

    private fun showDisableConfirmDialog() =
            RoomTicketDisableConfirmDialog(context, preloadModel.roomUid)
                    .apply {
                        // This dialog receives the confirm dialog's callbacks.
                        listener = this@RoomTicketCommittedUserTopListDialog
                    }
                    .show()

    private fun showUserListDialog() =
            TicketUserListDialog(context)
                    .apply {
                        setItems(itemUIModels)
                    }
                    .show()

    override fun onStop() {
        super.onStop()
        delegate = null
        disposables.clear()
    }
}
