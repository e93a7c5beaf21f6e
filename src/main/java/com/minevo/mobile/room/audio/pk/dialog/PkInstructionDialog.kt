/*
 * Shows a full-width, bottom-anchored dialog that hosts a web page of PK instructions. newInstance
 * sets the dialog's layout values before it is shown. initContentView builds a WebView in code,
 * places it in the layout's container and loads the page. initData makes the back arrow close the
 * dialog, and onDismiss then sends a "dismiss" fragment result to whichever listener is registered
 * for it.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.DialogPkInstructionBinding
import com.pelridor.xchat_core.UriProvider
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.component.webview.BaseWebView
import com.minevo.mobile.component.webview.code.BaseWebChromeClient
import com.minevo.mobile.component.webview.code.BaseWebViewClient
import com.minevo.mobile.component.webview.utils.WebViewUtils

class PkInstructionDialog : BaseDialogFragment() {
    private val binding by viewBinding(DialogPkInstructionBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(): PkInstructionDialog {
            return PkInstructionDialog().apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is 368 dp converted to pixels with the system display metrics, so at
                // a density of 3 it is about 1104 px.
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    368f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                dimAmount = 0.0f
            }
        }
    }

    override fun handleArguments(savedInstanceState: Bundle?) {}

    override val layoutId: Int get() = R.layout.dialog_pk_instruction

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        initWebView()
    }

    private fun initWebView() {
        // The WebView is created on the application context wrapped in a MutableContextWrapper,
        // rather than inflated from the layout.
        webView = BaseWebView(MutableContextWrapper(appContext))
        webView.setLifecycleOwner(this)
        // The custom client receives this fragment's lifecycleScope, so any work it launches there
        // is tied to the dialog's lifecycle.
        webView.setCustomWebViewClient(BaseWebViewClient(lifecycleScope))
        webView.setCustomWebChromeClient(BaseWebChromeClient())
        // Reload the page when it is detected as blank
        webView.setBlankMonitorCallback {
            WebViewUtils.monitorBlankPage(appContext) { webView.reload() }
        }
        // The view is attached before loadUrl so the page loads inside a sized parent.
        binding.container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.loadUrl(UriProvider.getPkInstructionUrl())
    }

    override fun initData() {
        binding.ivLeftArrow.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only initWebView assigns this, so reading it before initContentView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: BaseWebView

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The bundle is empty, so the listener learns only that the dialog closed, and it must
        // register under the same "dismiss" key.
        setFragmentResult("dismiss", bundleOf())
    }
}
