/*
 * Confirmation dialog fragment for turning ticket mode on. It carries a RoomTicketPreloadModel in
 * its arguments and, on confirm, hands itself and that model to listener. Keeping the model in the
 * arguments bundle lets it survive re-creation, which goes through the public no-argument
 * constructor.
 */
package com.minevo.mobile.ui.roomticketconfigure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.pelridor.erban.databinding.DialogRoomTicketEnableConfirmBinding
import com.minevo.mobile.ui.reusable.BaseAppCompatDialogFragment

/**
 * 房间 - 如果开启门票模式 - 二次确认弹窗
 */
class RoomTicketEnableConfirmDialog(): BaseAppCompatDialogFragment() {

    constructor(preloadModel: RoomTicketPreloadModel) : this() {
        arguments = bundleOf("preload_model" to preloadModel)
    }

    /**
     * Read lazily on the first confirm click. If the fragment was built without the model,
     * requireArguments or the cast throws at that point.
     */
    private val preloadModel by lazy { requireArguments().getSerializable("preload_model") as RoomTicketPreloadModel }

    private var binding: DialogRoomTicketEnableConfirmBinding? = null

    var listener: RoomTicketEnableListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system: the fragment that showed it, when it is the listener.
        if (listener == null) listener = parentFragment as? RoomTicketEnableListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomTicketEnableConfirmBinding.inflate(
                LayoutInflater.from(requireContext()),
                container,
                false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnConfirm.setOnClickListener {
            // Confirming does not dismiss the dialog; closing it is left to the listener, which
            // receives this fragment for that purpose.
            listener?.onEnableConfirmed(this, preloadModel)
        }
        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }
    }

}
