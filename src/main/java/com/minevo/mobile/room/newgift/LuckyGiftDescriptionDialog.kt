/*
 * Dialog that shows the page at a URL, passed in as Mavericks args, inside a WebView added to its
 * container. newInstance packs the URL, initContentView builds the view and loads it, and the
 * confirm button dismisses the dialog.
 */
package com.minevo.mobile.room.newgift

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.pelridor.erban.databinding.DialogLuckyGiftDesBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.component.webview.WebViewFactory

/**
 * 幸运礼物介绍
 *
 */
class LuckyGiftDescriptionDialog : BaseDialogFragment() {

    /**
     * Arguments are read through the url delegate, so nothing is done here.
     */
    override fun handleArguments(arguments: Bundle?) {

    }

    override val layoutId: Int
        get() = R.layout.dialog_lucky_gift_des

    private val binding by viewBinding(DialogLuckyGiftDesBinding::bind)

    private val url: String by args()

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // 加载 WebView
        val web = WebViewFactory.instance.create(appContext).apply {
            setLifecycleOwner(this@LuckyGiftDescriptionDialog)
        }
        // Width fills the container, height wraps the page content.
        binding.container.addView(web, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // A blank URL leaves the WebView empty instead of loading it.
        if (url.isNotBlank()) {
            web.loadUrl(url)
        }
    }

    override fun initData() {
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(url: String): LuckyGiftDescriptionDialog {
            return LuckyGiftDescriptionDialog().apply {
                // Stored as fragment arguments, which the url delegate reads back.
                arguments = url.asMavericksArgs()
            }
        }
    }
}
