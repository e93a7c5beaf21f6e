/*
 * Shows a scaled dialog offering two up-mic methods. A choice is reported to the delegate as type
 * 1 or 2, and then the dialog dismisses itself. The dialog hands itself to the layout binding as
 * parentDialog.
 */
package com.minevo.mobile.room.avroom.dialog.upmic

import android.content.Context
import android.os.Bundle
import app.dialog.ScaleDialog
import com.pelridor.erban.databinding.DialogChooseUpMicMethodBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

class UpMicDialog(
    context: Context,
    private val upMicType: Int = 2
) : ScaleDialog(context) {

    private lateinit var binding: DialogChooseUpMicMethodBinding

    private val listenerDelegate = weak<ChooseUpMicMethodDialogDelegate>()

    // Held weakly so the dialog does not keep its owner alive
    var delegate: ChooseUpMicMethodDialogDelegate? by listenerDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChooseUpMicMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only type 1 swaps in the host-invitation title. Any other value, including the default
        // 2, keeps the layout's own title.
        if (upMicType == 1) {
            binding.titleText.text =
                context.getString(R.string.s_1240_you_r_invited_by_host)
        }
        binding.closeIcon.setOnClickListener {
            this@UpMicDialog.dismiss()
        }
        // Makes this dialog available to the layout as a binding variable.
        binding.parentDialog = this

    }

    fun chooseSecondMethod() {
        // With no delegate set, nothing is reported, but the dialog still closes.
        delegate?.onMicTypeChosen(2)
        dismiss()
    }

    fun chooseFirstMethod() {
        delegate?.onMicTypeChosen(1)
        dismiss()
    }

    companion object
}
