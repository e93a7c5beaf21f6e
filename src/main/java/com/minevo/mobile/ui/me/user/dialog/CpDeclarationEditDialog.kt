/*
 * Shows a dialog where the current user picks either a default declaration or a custom one toward
 * another user, and sends the choice to the server. newInstance packs the user id, name, current
 * description and default text into the arguments. initView reads them and picks the starting
 * mode: custom only when the current description is non-empty. It then wires the radio group, the
 * text watcher and the buttons. The sure button calls submitDeclaration, which sends an empty
 * string in default mode or the typed text in custom mode. Requests are held in disposables until
 * onDestroy disposes them.
 */
package com.minevo.mobile.ui.me.user.dialog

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
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CpDeclarationEditDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogCpDeclarationEditBinding

    /**
     * Readable from outside but set only from the arguments in initView, and passed back through
     * submitListener.
     */
    var userId: Long = 0L
        private set
    private var userName: String? = null
    private var cpDesc: String? = null
    private var cpDeclarationDefault: String? = null

    /**
     * Invoked with userId and the submitted content after a successful request; the content is an
     * empty string when default mode was chosen.
     */
    var submitListener: ((Long, String) -> Unit)? = null

    /**
     * True means default mode: the input is disabled and submit sends an empty declaration. It is
     * set from the arguments and changed by onModeChanged.
     */
    private var useDefault: Boolean = true

    private val disposables = CompositeDisposable()

    private fun onCancel(view: View) {
        dismiss()
    }

    private fun onSure(view: View) {
        submitDeclaration()
    }

    /**
     * Default mode always shows the sure button because it needs no text. Custom mode hides it
     * only when the input is empty; otherwise the state left by the text watcher stands.
     */
    private fun onModeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == com.minevo.mobile.R.id.rb_default) {
            binding.etInput.isEnabled = false
            binding.etInput.isFocusable = false
            binding.etInput.isFocusableInTouchMode = false
            useDefault = true
            binding.tvSure.visibility = View.VISIBLE
            binding.tvSureDisabled.visibility = View.GONE
        } else {
            binding.etInput.isEnabled = true
            binding.etInput.isFocusable = true
            binding.etInput.isFocusableInTouchMode = true
            useDefault = false
            if (TextUtils.isEmpty(binding.etInput.text.toString())) {
                binding.tvSure.visibility = View.GONE
                binding.tvSureDisabled.visibility = View.VISIBLE
            }
        }
    }

    override fun createContentView(): View {
        binding = DialogCpDeclarationEditBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let {
            // Width is 304dp converted to pixels and height wraps the content. The transparent
            // background lets the layout's own shape show.
            it.setLayout(Dimens.dpToPx(304), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        arguments?.let {
            userId = it.getLong("userId")
            userName = it.getString("USER_NAME")
            cpDesc = it.getString("CP_DESC")
            cpDeclarationDefault = it.getString("CP_DESC_DEFAULT")
            // A missing or empty CP_DESC starts in default mode; for example cpDesc "hi" gives
            // useDefault false, checks the custom radio and prefills "hi".
            useDefault = TextUtils.isEmpty(cpDesc)
        }
        binding.tvTarget.text = getString(R.string.s_1400_to, userName)
        binding.rbDefault.text = "  " + cpDeclarationDefault
        binding.rbCustomized.text = "  " + getString(R.string.s_1400_customized)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the length over a fixed 18, e.g. "hello" gives "5/18"; nothing
                // here stops input past 18.
                binding.tvCount.text = "${s.toString().length}/18"
                if (TextUtils.isEmpty(s?.toString())) {
                    binding.tvSure.visibility = View.GONE
                    binding.tvSureDisabled.visibility = View.VISIBLE
                } else {
                    binding.tvSure.visibility = View.VISIBLE
                    binding.tvSureDisabled.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.tvCancel.setOnClickListener { onCancel(it) }
        binding.tvSure.setOnClickListener { onSure(it) }

        // This runs after the watcher is attached, so the setText below fires it and sets the
        // counter and sure-button state for the prefilled text.
        if (useDefault) {
            binding.etInput.isEnabled = false
            binding.etInput.isFocusable = false
            binding.etInput.isFocusableInTouchMode = false
        } else {
            binding.rbCustomized.isChecked = true
            binding.etInput.setText(cpDesc.toString())
        }
        // The listener is attached only after rbCustomized may have been checked above, so that
        // initial check does not run onModeChanged.
        binding.rgDeclaration.setOnCheckedChangeListener { group, checkedId ->
            onModeChanged(group, checkedId)
        }
    }

    fun submitDeclaration() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The default radio gives an empty string; the custom radio gives the typed text unless
        // useDefault is still true, which also yields an empty string.
        val content = if (binding.rbCustomized.isChecked) {
            if (useDefault) {
                ""
            } else {
                binding.etInput.text.toString().apply {
                    if (TextUtils.isEmpty(this)) {
                        ToastUtils.showShort(getString(R.string.s_1400_please_fill_in_the_customized_cp_declaration))
                        // Returns from submitDeclaration itself, so no request is sent while the
                        // custom text is empty.
                        return
                    }
                }
            }
        } else {
            ""
        }
        // On success the listener runs, a toast shows and the dialog closes. On failure only the
        // error message is shown and the dialog stays open, so the user can retry.
        RxNet.get().serverApi.updateCpDeclaration(
            uid = uid, cpUid = userId, cpDeclaration = content
        ).observeOnMainThread({
            submitListener?.invoke(userId, content)
            ToastUtils.showShort(getString(R.string.s_operate_successfully))
            dismiss()
        }, {
            ToastUtils.showShort(it.message.toString())
        }).addTo(disposables)
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops any pending request, so its callbacks cannot reach the binding or call
        // dismiss after the fragment is destroyed.
        disposables.dispose()
        disposables.clear()
    }

    companion object {

        /**
         * The bundle keys must match the ones initView reads, including the mixed-case "userId".
         */
        @JvmStatic
        fun newInstance(
            userId: Long,
            userName: String,
            cpDesc: String,
            cpDeclarationDefault: String
        ): CpDeclarationEditDialog {
            val dialog = CpDeclarationEditDialog()
            val bundle = Bundle()
            bundle.putLong("userId", userId)
            bundle.putString("USER_NAME", userName)
            bundle.putString("CP_DESC", cpDesc)
            bundle.putString("CP_DESC_DEFAULT", cpDeclarationDefault)
            dialog.arguments = bundle
            return dialog
        }
    }
}
