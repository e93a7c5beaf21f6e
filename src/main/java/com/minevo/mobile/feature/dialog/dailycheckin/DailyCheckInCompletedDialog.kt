/*
 * A scaled dialog shown after a daily check-in reward is claimed, displaying the gift image and
 * name from its preload model. onCreate inflates the binding and makes the confirm button dismiss
 * the dialog. onStart runs after onCreate whenever the dialog is shown, and it loads the picture
 * and sets the title.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.dialog.ScaleDialog
import com.pelridor.erban.databinding.DialogDailyCheckInCompletedBinding
import com.pelridor.xchat_core.utils.loadPicture

class DailyCheckInCompletedDialog(
    private val preloadModel: DailyCheckInCompletedPreloadModel,
    context: Context,
) : ScaleDialog(context) {

    private var binding: DialogDailyCheckInCompletedBinding? = null

    /**
     * Valid only after onCreate has assigned binding; an earlier call throws.
     */
    private fun getBinding(): DialogDailyCheckInCompletedBinding = binding!!

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDailyCheckInCompletedBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root!!)
        getBinding().confirmButton.setOnClickListener(::onCloseClick)
    }

    override fun onStart() {
        super.onStart()

        // The image box is 100 dp converted with the system display metrics; at density 3 that is
        // 300 px square.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100f,
            Resources.getSystem().displayMetrics,
        ).toInt()
        getBinding().imageView.loadPicture(
            getBinding().imageView.context,
            preloadModel.imageUIModel.imageUrl,
            size,
            size
        )
        getBinding().titleTextView.text = preloadModel.title
    }
}
