/*
 * Shows a dialog with caller-supplied text beside an SVGA animation decoded from an asset.
 * newInstance puts the text in the arguments bundle, and contentText reads it lazily from there.
 * initContentView requests the decode and sets the text. The decode callback attaches and starts
 * the animation only if the view still exists. onDestroyView stops and clears it before the base
 * teardown.
 */
package com.minevo.mobile.feature.login.dialog

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.DialogLoginModuleProgressBinding
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

import kotlin.jvm.JvmStatic

class LoginModuleProgressDialog : BaseDialogFragment() {

    private val binding: DialogLoginModuleProgressBinding by viewBinding(CreateMethod.BIND)

    private val contentText: String by lazy {
        // A missing or non-String argument gives empty text.
        arguments?.get(CONTENT_TEXT) as? String ?: ""
    }

    companion object {
        private const val CONTENT_TEXT = "content_text"

        @JvmStatic
        fun newInstance(contentText: String): LoginModuleProgressDialog {
            return LoginModuleProgressDialog().apply {
                arguments = bundleOf(CONTENT_TEXT to contentText)
            }
        }
    }

    override val layoutId: Int = R.layout.dialog_login_module_progress

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        SVGAParserManager.decodeFromAssets(
            "login_module_load.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The callback can arrive after the dialog's view is gone, and binding needs a
                    // live view, so the result is dropped then.
                    if (!isAdded || view == null) {
                        return
                    }
                    val drawable = SVGADrawable(videoItem)
                    binding.animaView.setImageDrawable(drawable)
                    binding.animaView.startAnimation()
                }

                // A decode failure leaves the image empty, but the text still shows.
                override fun onError() = Unit
            }
        )

        binding.tvContentText.text = contentText
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while the view is still reachable.
        binding.animaView.stopAnimation(true)
        binding.animaView.clear()
        super.onDestroyView()
    }

    override fun initData() = Unit

    override fun handleArguments(arguments: Bundle?) = Unit
}
