/*
 * Confirmation step before enabling ticket mode. The second button hands the preload model to the
 * listener, and the first button only dismisses.
 */
package com.minevo.mobile.feature.roomticketconfigure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelridor.erban.databinding.DialogRoomTicketEnableConfirmBinding
import androidx.appcompat.app.AppCompatDialogFragment

class RoomTicketEnableConfirmDialog() : AppCompatDialogFragment() {

    /**
     * The model travels in the arguments bundle, so it must be Serializable and survives
     * re-creation.
     */
    constructor(preloadModel: RoomTicketEnableConfirmPreloadModel) : this() {
        arguments = bundleOf("preload_model" to preloadModel)
    }

    private val preloadModel by lazy { requireArguments().getSerializable("preload_model") as RoomTicketEnableConfirmPreloadModel }

    private var binding: DialogRoomTicketEnableConfirmBinding? = null

    /**
     * Not saved across re-creation; onCreate restores it from the parent fragment when that
     * fragment implements the interface.
     */
    var listener: TicketConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system: the fragment that showed it, when it is the listener.
        if (listener == null) listener = parentFragment as? TicketConfirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept after the view is created; the button listeners in onViewCreated force-unwrap it.
        binding = DialogRoomTicketEnableConfirmBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.secondButton.setOnClickListener {
            // Does not dismiss itself after confirming; the listener decides what happens next.
            listener?.onTicketConfirm(this, preloadModel)
        }
        binding!!.firstButton.setOnClickListener {
            dismiss()
        }
    }
}
