/*
 * Shows a dialog confirming a new-user gift pack was received, built from a NewUserRewordModel
 * passed in the arguments under "data". setupViews fills the image, day count and gradient
 * backgrounds and wires the close button, while onViewCreated picks a language-specific banner
 * image. The class also acts as a DialogInterceptor: intercept stores the chain and shows the
 * dialog on the chain's activity, and each dismissal calls process on the stored chain so the next
 * queued dialog can run. onDestroy drops the chain reference.
 */
package com.minevo.mobile.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.noober.background.drawable.DrawableCreator
import com.pelridor.erban.databinding.DialogNewUserGiftPackReceivedSuccessBinding
import com.pelridor.xchat_core.userpackage.NewUserRewordModel
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.util.PreferenceUtil
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.ui.dressupmall.logErrorAndThrowException
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT

import androidx.core.os.bundleOf

import kotlin.jvm.JvmStatic

class NewUserGiftPackReceivedSuccessDialog : BaseDialogFragment(), DialogInterceptor {

    companion object {

        @JvmStatic
        fun newInstance(model: NewUserRewordModel): NewUserGiftPackReceivedSuccessDialog {
            return NewUserGiftPackReceivedSuccessDialog().apply {
                // The "data" key must match the one read back in readArguments.
                arguments = bundleOf("data" to model)
            }
        }
    }

    private val binding by viewBinding(DialogNewUserGiftPackReceivedSuccessBinding::bind)

    private lateinit var model: NewUserRewordModel

    override fun readArguments(bundle: Bundle?) {
        // A missing argument goes to logErrorAndThrowException instead of leaving the lateinit
        // model unset, which would fail on first access in populateViews.
        model = bundle?.getParcelable("data") ?: logErrorAndThrowException("NewUserRewordModel -> NewUserGiftPackReceivedSuccessDialog")
    }

    override fun getLayoutId() = R.layout.dialog_new_user_gift_pack_received_success

    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View) {
        setReceivedSuccessImage()
    }

    override fun setupViews() {
        populateViews()
        initClickListeners()
    }

    @SuppressLint("ResourceType")
    private fun setReceivedSuccessImage() {
        // Chooses the banner from the stored language code: "es" and "pt" share one drawable, and
        // the empty default or any other code such as "fr" falls to the English image.
        val resId =
            when (PreferenceUtil.get<String>("userLanguage", "")) {
                "in" -> {
                    R.drawable.ic_received_success_in
                }
                "es","pt" -> {
                    R.drawable.ic_received_success_pt
                }
                "ru" -> {
                    R.drawable.ic_received_success_ru
                }
                "ar" -> {
                    R.drawable.ic_received_success_ar
                }
                else -> {
                    R.drawable.ic_received_success_en
                }
            }

        binding.ivReceivedSuccess.setImageResource(resId)
    }

    private fun populateViews() {
        val imageSize = SIZE_MEDIUM_HEAD_PORTRAIT

        // An empty picUrl skips loading and leaves the image view as the layout defines it.
        if (model.picUrl.isNotEmpty()) {
            binding.ivDressUpImage.loadPicture(appContext, model.picUrl, imageSize, imageSize)
        }

        // The day count fills the placeholder of the string resource.
        binding.tvDays.text = StringUtils.getString(R.string.s_1510_s_day, model.days)


        val startColor = ColorUtils.getColor(R.color.color_DEB5FF)
        val endColor = ColorUtils.getColor(R.color.color_DEC7FF)
        // The 12dp radius is converted to pixels with the system display metrics, e.g. 36px at
        // density 3.
        val normalColorDrawable = DrawableCreator.Builder()
            .setCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
            .setGradientColor(startColor, endColor)
            .build()

        val endColor2 = ColorUtils.getColor(R.color.color_DEC9FF)
        val endColor3 = ColorUtils.getColor(R.color.white)
        val pressColorDrawable = DrawableCreator.Builder()
            .setCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
            .setGradientColor(endColor2, endColor3)
            .build()

        // Both gradients are set as plain backgrounds on two separate views; neither is bound to a
        // pressed state.
        binding.viewPurpleBackground.background = normalColorDrawable
        binding.viewLightBackground.background = pressColorDrawable
    }

    private fun initClickListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Set only through intercept, so a dialog shown any other way has no chain to advance.
     */
    private var chain: DialogChain? = null

    override fun intercept(chain: DialogChain) {
        // Stored before showing so onDismiss can advance this chain.
        this.chain = chain

        // With no activity on the chain, nothing is shown.
        chain.activity?.supportFragmentManager?.let {
            show(it, "NewUserGiftPackReceivedSuccessDialog")
        }
    }

    override fun clear() {
        // Calling clear before the dialog is shown, or after it is dismissed, does nothing.
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the chain keeps a destroyed dialog from holding the chain and its activity.
        chain = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from the close button or from clear, so the chain
        // moves on either way.
        chain?.process()
    }
}
