/*
 * Shows a dialog where the current user sets the CP declaration shown toward another user,
 * choosing between a default text and a custom one. newInstance packs the arguments, and initViews
 * reads them back before wiring the views. The radio group and the text watcher both swap
 * confirmButton with confirmEnableButton, so only one of the two is visible at a time. Confirming
 * sends the chosen text through RxNet, and on success reports it through onConfirm and closes the
 * dialog.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.DialogCpDeclarationEditBinding
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CpDeclarationEditDialog : BaseStatusDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            userId: Long,
            userName: String,
            cpDesc: String,
            cpDeclarationDefault: String
        ): CpDeclarationEditDialog {
            // The argument keys here must match the ones read in initViews; a mismatch leaves
            // userId at 0 or the string fields null.
            return CpDeclarationEditDialog().apply {
                val bundle = Bundle()
                bundle.run {
                    putLong("userId", userId)
                    putString("USER_NAME", userName)
                    putString("CP_DESC", cpDesc)
                    putString("CP_DESC_DEFAULT", cpDeclarationDefault)
                }
                arguments = bundle
            }
        }
    }

    private lateinit var _binding: DialogCpDeclarationEditBinding

    var userId: Long = 0
        private set
    private var userName: String? = null
    private var cpDesc: String? = null
    private var cpDeclarationDefault: String? = null

    // true while the default declaration is selected instead of a custom one
    private var useDefault = true
    /**
     * Called only after the server accepts the update, with the target id and the declaration
     * sent, which is an empty string when the default was chosen.
     */
    var onConfirm: ((userId: Long, Declaration: String?) -> Unit)? = null

    override fun createContentView(): View {
        _binding = DialogCpDeclarationEditBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            setLayout(Dimens.dpToPx(304), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        arguments?.apply {
            userId = getLong("userId")
            userName = getString("USER_NAME")
            cpDesc = getString("CP_DESC")
            cpDeclarationDefault = getString("CP_DESC_DEFAULT")
            // An empty or missing custom text starts the dialog in default mode; otherwise the
            // custom option is preselected below with that text.
            useDefault = TextUtils.isEmpty(cpDesc)

        }
        _binding.cpUserNameText.text = getString(R.string.s_1400_to, userName)
        _binding.defaultRadio.text = "  $cpDeclarationDefault"
        _binding.customRadio.text = "  ${getString(R.string.s_1400_customized)}"
        _binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 18, e.g. "hello" gives 5/18; the watcher
                // only displays the count.
                _binding.nameLengthText.text = "${s}".length.toString() + "/18"
                // Empty input hides confirmButton and shows confirmEnableButton in its place; any
                // text reverses the swap.
                if (TextUtils.isEmpty(s?.toString())) {
                    _binding.confirmButton.visibility = View.GONE
                    _binding.confirmEnableButton.visibility = View.VISIBLE
                } else {
                    _binding.confirmButton.visibility = View.VISIBLE
                    _binding.confirmEnableButton.visibility = View.GONE
                }
            }
        })
        _binding.cancelButton.setOnClickListener(this::onCancelClick)
        _binding.confirmButton.setOnClickListener(this::onConfirmClick)

        if (useDefault) {
            _binding.inputEdit.isEnabled = false
            _binding.inputEdit.isFocusable = false
            _binding.inputEdit.isFocusableInTouchMode = false
        } else {
            // The watcher is already attached, so this setText updates the counter and confirm
            // buttons to match the preloaded text.
            _binding.customRadio.isChecked = true
            _binding.inputEdit.setText("$cpDesc")
        }

        // Registered after the initial check so that preselecting the custom option does not run
        // onDeclarationTypeChanged.
        _binding.descRadioGroup.setOnCheckedChangeListener(this::onDeclarationTypeChanged)

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        updateCpDeclaration()
    }

    private fun onDeclarationTypeChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than the default option is treated as custom; switching to default
        // always shows confirmButton, since the default text needs no input.
        if (checkedId == R.id.rb_default) {
            _binding.inputEdit.isEnabled = false
            _binding.inputEdit.isFocusable = false
            _binding.inputEdit.isFocusableInTouchMode = false
            useDefault = true
            _binding.confirmButton.visibility = View.VISIBLE
            _binding.confirmEnableButton.visibility = View.GONE

        } else {
            _binding.inputEdit.isEnabled = true
            _binding.inputEdit.isFocusable = true
            _binding.inputEdit.isFocusableInTouchMode = true
            useDefault = false
            // Switching to custom with an empty box hides confirmButton; with text already
            // present, the buttons stay as they are.
            if (TextUtils.isEmpty(_binding.inputEdit.text.toString())) {
                _binding.confirmButton.visibility = View.GONE
                _binding.confirmEnableButton.visibility = View.VISIBLE
            }

        }
    }


    private fun updateCpDeclaration() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        var declaration = ""
        // Both the radio state and useDefault must indicate custom for the typed text to be sent;
        // otherwise declaration stays empty, e.g. default mode sends "" while custom with "abc"
        // sends "abc".
        if (_binding.customRadio.isChecked && !useDefault) {
            declaration = _binding.inputEdit.text.toString()
            // An empty custom text is refused with a toast and no request is made.
            if (TextUtils.isEmpty(declaration)) {
                ToastUtils.showShort(getString(R.string.s_1400_please_fill_in_the_customized_cp_declaration))
                return
            }
        }
        // currentUid is the sender and userId the target; on error only the message is shown and
        // the dialog stays open.
        RxNet.get()
            .serverApi
            .updateCpDeclaration(uid = uid, targetUid = userId, declaration = declaration)
            .observeOnMainThread({
                onConfirm?.invoke(userId, declaration);
                ToastUtils.showShort(getString(R.string.s_operate_successfully))
                dismiss()
            }, {
                ToastUtils.showShort("${it.message}")
            })
            .addTo(disposables)


    }

    override fun setOnTouchOutSideCancel(): Boolean = false
    /**
     * Holds the request subscription so onDestroy can dispose it if the dialog is destroyed while
     * a request is pending.
     */
    private val disposables = CompositeDisposable()
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        disposables.clear()
    }
}
