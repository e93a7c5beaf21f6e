/*
 * Shows a room's ticket gift and the users committed to it, fetched from the server each time the
 * dialog starts. onStart requests the ticket gift info for the preload model's room ID.
 * dispatchResponse then fills in the price, the user count, the gift picture and up to three
 * users, and keeps the full list for the view-all dialog. The disable button opens a confirm
 * dialog with this dialog as its listener, and that dialog's success ends in onCancel here. onStop
 * drops the delegate and clears the subscriptions, so a response arriving after the stop is not
 * delivered.
 */
package com.minevo.mobile.feature.roomticketconfigure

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
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.bean.RoomInfoTicketGiftResponse
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import room.ticket.users.RoomTicketUserItemUiModel
import room.ticket.users.RoomTicketUsersDialog
import toast.ToastHelper

class RoomTicketCommittedUserTopListDialog(
    context: Context,
    private val preloadModel: RoomTicketCommittedUserTopListPreloadModel
) : AppCompatDialog(context),
    TicketDialogCallback {

    /**
     * Created in onCreate; every later use force-unwraps it, so the views must not be touched
     * before onCreate.
     */
    private var binding: DialogRoomTicketCommittedUserTopListBinding? = null
    /**
     * Assigned only in dispatchResponse. showUserList is reachable only through the click listener
     * set there, so the list is always set before it is read.
     */
    private lateinit var itemUIModels: List<RoomTicketUserItemUiModel>
    /**
     * Set to null in onStop, so a callback that fires after the dialog has stopped reaches no one.
     */
    var delegate: RoomTicketCommittedUserTopListDelegate? by weak()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DialogRoomTicketCommittedUserTopListBinding.inflate(
            layoutInflater,
            null,
            false
        )
        setContentView(binding!!.root)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Listeners and the request are set in onStart rather than onCreate, so each start issues
        // a fresh request.
        binding!!.backImageView.setOnClickListener {
            dismiss()
        }
        binding!!.disabledRoomTicketButton.setOnClickListener {
            showDisableConfirm()
        }
        RxNet.get().serverApi.getRoomInfoTicketGift(roomId = this.preloadModel.roomID)
            .observeOnMainThread(
                { res ->
                    res.data?.let { data ->
                        dispatchResponse(data)
                    }
                },
                { err ->
                    ToastHelper.show(Toast.makeText(context, err.localizedMessage, Toast.LENGTH_SHORT))
                }
            )
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        delegate = null
        disposables.clear()
    }

    @SuppressLint("SetTextI18n")
    private fun dispatchResponse(response: RoomInfoTicketGiftResponse) {
        binding!!.viewWholeInformationTextView.setOnClickListener {
            showUserList()
        }
        binding!!.giftIncomeTextView.text = context.getString(
            R.string.s_sgold_coins,
            "X1 ${response.giftDTO.goldPrice}"
        )
        val userList = response.userList
        // A null user list counts as 0, so the label still shows a total.
        val n = userList?.size ?: 0
        // The colour span covers the whole formatted count (0 to length), while the "view all"
        // suffix appended next stays uncoloured.
        val viewAllText = SpannableStringBuilder(
            context.getString(
                R.string.empty_s_total_2,
                "$n"
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding!!.viewWholeInformationTextView.append(viewAllText)
        binding!!.viewWholeInformationTextView.append(" ${context.getString(R.string.s_view_all)}")
        binding!!.giftPictureImageView.loadPicture(
            context,
            response.giftDTO.picUrl,
            SIZE_DEFAULT_GIFT,
            SIZE_DEFAULT_GIFT
        )
        // A null list becomes an empty list, so showUserList always passes a non-null list.
        this.itemUIModels = userList?.map { RoomTicketUserItemUiModel.fromUserInfo(it) } ?: listOf()
        // Only the first three users are shown in the stack.
        val dtoArray =
            if (this.itemUIModels.size >= 3) {
                this.itemUIModels.subList(0, 3)
            } else {
                this.itemUIModels.toTypedArray().toList()
            }
        dtoArray.forEach { itemUIModel ->
            binding!!.stackLayout.visibility = View.VISIBLE
            val itemBinding = ItemRoomTicketCommittedAllUsersListBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            itemBinding.nicknameTextView.text = itemUIModel.nickname
            ImageLoadUtils.loadAvatar(context, itemUIModel.avatar, itemBinding.avatarImageView, true)
            binding!!.stackLayout.addView(itemBinding.root)
        }
    }

    private fun showDisableConfirm() {
        val dialog = RoomTicketDisableConfirmDialog(
            context,
            this@RoomTicketCommittedUserTopListDialog.preloadModel.roomID
        )
        // When the disable call succeeds, that dialog calls back onCancel here.
        dialog.listener = this
        dialog.show()
    }

    private fun showUserList() {
        val dialog = RoomTicketUsersDialog(context)
        dialog.itemUIModels = itemUIModels
        dialog.show()
    }

    /**
     * The delegate is notified before dismiss, because dismiss runs onStop, which clears the
     * delegate.
     */
    override fun onCancel() {
        delegate?.onDismissRequested()
        dismiss()
    }
}
