/*
 * Builds the gift panel in code: a grid of gifts, a send button, and a red packet button that
 * appears only in room mode. onViewCreated fills the gift list from the gift core and refreshes
 * the wallet. Tapping a cell records the selection, and the send button turns that selection and
 * the arguments into a target uid and a NewGiftModel for the listener. The dialog and its inner
 * adapter share gifts and selectedPosition.
 */
package com.minevo.mobile.room.newgift

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.PayModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.room.newgift.model.NewGiftModel
import com.minevo.mobile.utils.Dimens

/**
 * The gift panel: lists the gifts the gift core holds and hands the chosen one, with its target,
 * to [giftSendListener]. In a room a uid of 0 targets the room owner, and the panel also offers the
 * red packet, which [giftSendListener] opens.
 */
class NewGiftDialog : AppCompatDialogFragment() {

    /**
     * setOnSendGiftListener sets the same field. If it is null, the buttons only dismiss.
     */
    var giftSendListener: GiftSendListener? = null

    private var gifts: List<GiftInfo> = emptyList()
    /**
     * This stays NO_POSITION (-1) until a cell is tapped. Until then gifts.getOrNull returns null
     * and sending does nothing.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * As an inner class, the adapter reads gifts and selectedPosition straight from this dialog.
     */
    private val adapter = GiftAdapter()

    fun setOnSendGiftListener(listener: GiftSendListener?) {
        giftSendListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = Dimens.dpToPx(12)
        val recyclerView = RecyclerView(requireContext()).apply {
            // SPAN_COUNT puts 4 gifts in each row.
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = this@NewGiftDialog.adapter
        }
        val sendButton = TextView(requireContext()).apply {
            setText(R.string.s_send_gift)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { sendSelectedGift() }
        }
        val redPackageButton = TextView(requireContext()).apply {
            setText(R.string.s_1420_red_packets)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                giftSendListener?.onSendRedPackage()
                dismiss()
            }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The grid has a fixed height of 240 dp, and longer lists scroll inside it.
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(240)))
            addView(sendButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // newInstance always sets the arguments. requireArguments throws if the dialog was
            // built without them.
            if (!requireArguments().getBoolean(KEY_IS_PERSONAL)) {
                addView(redPackageButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val giftCore = CoreManager.getCore(IGiftCore::class.java)
        // The list is read once, right after this, so the grid shows whatever the core holds at
        // that moment.
        if (!giftCore.isGiftListNotEmpty) {
            giftCore.requestGiftInfos()
        }
        // A null list becomes empty, and the grid then shows no cells.
        gifts = giftCore.getGiftInfosByType2And3().orEmpty()
        adapter.notifyDataSetChanged()
        loadWalletInfo()
    }

    /** The balance the panel's payments (gifts, red packets) are checked against. */
    private fun loadWalletInfo() {
        // On success the wallet is stored in the pay core and broadcast through
        // onWalletInfoUpdate. A failure is ignored, and the stored wallet is left as it was.
        PayModel().refreshWalletInfo(object : HttpRequestCallBack<WalletInfo>() {
            override fun onSuccess(message: String, walletInfo: WalletInfo) {
                CoreManager.getCore(IPayCore::class.java).currentWalletInfo = walletInfo
                CoreManager.notifyClients(IPayCoreClient::class.java, "onWalletInfoUpdate", walletInfo)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    private fun sendSelectedGift() {
        // With no selection it returns early, and the dialog stays open.
        val gift = gifts.getOrNull(selectedPosition) ?: return
        val arguments = requireArguments()
        val uid = arguments.getLong(KEY_UID)
        val isPersonal = arguments.getBoolean(KEY_IS_PERSONAL)
        // In a room, uid 0 becomes the room owner's uid. In personal mode the uid is kept as
        // given, even when it is 0.
        val targetUid = if (!isPersonal && uid == 0L) {
            AvRoomDataManager.get().currentRoomInfo?.uid ?: 0L
        } else {
            uid
        }
        // With no room info, or a zero uid in personal mode, nothing is sent and the dialog stays
        // open.
        if (targetUid == 0L) return
        val model = NewGiftModel.createFromGiftInfo(gift, -1, Int.MAX_VALUE)
        // Each send goes to exactly one target with a count of 1.
        giftSendListener?.onSendGift(mutableListOf(targetUid), 1, model)
        dismiss()
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.Holder>() {

        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val padding = Dimens.dpToPx(8)
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return Holder(textView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val gift = gifts[position]
            holder.textView.text = "${gift.giftName}\n${gift.goldPrice}"
            // Only the cell at selectedPosition gets the highlight. 0x33FFFFFF is white at alpha
            // 0x33 out of 0xFF.
            holder.textView.setBackgroundColor(if (position == selectedPosition) SELECTED_COLOR else Color.TRANSPARENT)
            holder.textView.setOnClickListener {
                val previous = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                // Both the old cell and the new cell are redrawn, so only one stays highlighted.
                // Tapping the same cell again just redraws it.
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }
        }

        override fun getItemCount(): Int = gifts.size
    }

    companion object {
        private const val KEY_UID = "uid"
        private const val KEY_IS_PERSONAL = "is_personal"
        private const val SPAN_COUNT = 4
        private const val SELECTED_COLOR = 0x33FFFFFF

        /**
         * [isPersonal] is true outside a room (a chat session), where the gift always goes to [uid].
         */
        @JvmStatic
        fun newInstance(uid: Long, isPersonal: Boolean): NewGiftDialog =
            NewGiftDialog().apply {
                // onCreateView and sendSelectedGift read these two values back.
                arguments = bundleOf(KEY_UID to uid, KEY_IS_PERSONAL to isPersonal)
            }

        /**
         * Opens room mode with uid 0, so the gift goes to the room owner.
         */
        @JvmStatic
        fun newInstance(): NewGiftDialog = newInstance(0L, false)
    }
}
