/*
 * Shows an update prompt as one step of a dialog chain. intercept stores the chain and shows the
 * dialog, and dismissing the dialog moves the chain on. onCreate inflates the binding, which
 * onStart then fills from the provider. Confirm either starts the in-app update flow or opens a
 * store or download page in another app, and the provider's isForce flag decides whether the user
 * may close the dialog.
 */
package app.update

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelridor.erban.databinding.DialogAppUpdateTipsBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import analytics.EventTracker
import app.dialog.ScaleDialog
import app.storage.MmkvStore
import appupdate.BasePresenter

class DebugInfoDialog(
    context: Context,
    private val preloadModel: DebugInfoProvider
) : ScaleDialog(context),
    DialogInterceptor {

    private lateinit var binding: DialogAppUpdateTipsBinding

    /**
     * This is set by intercept and cleared on dismiss, so process runs at most once per intercept
     * even if dismiss is called again.
     */
    private var chain: DialogChain? = null

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.dimAmount = 0.3f
            setGravity(Gravity.CENTER)
            setAttributes(attributes)
        }
        // A forced update can't be closed by the back key or by touching outside the dialog.
        setCanceledOnTouchOutside(!preloadModel.isForce)
        setCancelable(!preloadModel.isForce)
        binding.contentText.text = preloadModel.description
        binding.subtitleText.text = "${context.getString(R.string.s_1590_version)} ${preloadModel.subtitle}"
        binding.confirmButton.setOnClickListener {
            openUpdate()
        }
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
        // Mirrors the background image horizontally for right-to-left layouts.
        if(RtlUtils.isRtl()) binding.bgImage.scaleX = -1f
    }

    private fun openUpdate() {

        EventTracker.logEventWithParams("click_renew_button")

        if (preloadModel.updateType == 1) {
            BasePresenter.startInAppUpdate(context)
        } else {
            // A null or blank download URL falls back to the store listing URI for this app's own
            // package.
            val url = preloadModel.downloadUrl?.takeIf { it.isNotBlank() } ?: ("market://details?id=" + context.getPackageName())
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
                // When the update is forced, the dialog stays open after the store opens.
                // Otherwise the dismiss time is saved under this key and the dialog closes, which
                // advances the chain.
                if(!preloadModel.isForce){
                    MmkvStore.putValue(
                        "updataDialogDissTime",
                        System.currentTimeMillis()
                    )
                    dismiss()
                }
            } catch (anf: ActivityNotFoundException) {
                // When no app can handle the first URI, the same listing is opened as a web page.
                ContextCompat.startActivity(
                    context,
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())),
                    null
                )
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, so clearing a hidden dialog does not advance the
     * chain.
     */
    override fun clear() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        chain?.process()
        chain = null
    }

    override fun intercept(chain: DialogChain) {
        this.chain = chain
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppUpdateTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.contentText.movementMethod = null
    }

}
