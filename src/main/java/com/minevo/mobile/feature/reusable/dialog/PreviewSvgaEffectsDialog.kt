/*
 * A full-screen, transparent dialog that previews an animated effect described by a
 * PreviewSvgaEffectsUIModel. The init block builds an EffectView that fills the window and makes
 * both a tap on it and the end of playback dismiss the dialog; back or an outside touch also
 * cancels it. onCreate starts playback after a short delay on the dialog's lifecycle scope, and
 * onDetachedFromWindow stops the player when the window goes away.
 */
package com.minevo.mobile.feature.reusable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.minevo.mobile.feature.widget.effect.EffectPlayerListener
import com.minevo.mobile.feature.widget.effect.EffectView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewSvgaEffectsDialog(
    context: Context,
    private val uiModel: PreviewSvgaEffectsUIModel
) : AppCompatDialog(context) {

    private val effectView: EffectView

    init {
        effectView = EffectView(context)
        effectView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        effectView.isClickable = true
        // Dismissing in onComplete closes the preview as soon as the animation finishes.
        effectView.effectPlayerListener = object : EffectPlayerListener {
            override fun onStart() {}
            override fun onComplete() {
                dismiss()
            }
        }

        setContentView(effectView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        effectView.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine runs on the dialog's lifecycle scope, so it is cancelled if the dialog is
        // destroyed during the 200 ms wait and playEffect is never called.
        lifecycleScope.launch {
            delay(200)
            // A VAP effect takes precedence over the SVGA one
            if (!uiModel.vapUrl.isNullOrBlank()) {
                effectView.playEffect(uiModel.vapUrl, "vap")
            } else {
                // With voice on, the SVGA and voice URLs are joined with a comma into one string;
                // for example, a.svga and b.mp3 give "a.svga,b.mp3".
                val url = if (uiModel.isVoice) {
                    "${uiModel.svgaUrl},${uiModel.voiceUrl}"
                } else {
                    uiModel.svgaUrl
                }
                effectView.playEffect(url, "svga")
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops playback before the view leaves the window, whether the dialog closed on
        // completion, a tap, back or an outside touch.
        effectView.stop()
        super.onDetachedFromWindow()
    }
}
