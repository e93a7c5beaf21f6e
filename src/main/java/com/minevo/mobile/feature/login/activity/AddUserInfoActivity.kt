/*
 * Collects a nickname and a gender, then passes them with the current account's uid to
 * RegisterUserAvatarActivity as a UserInfo. The confirm button is enabled only while a gender is
 * chosen and the trimmed nickname is not blank, and the ok_btn click repeats the same checks
 * before submitting. Gender is stored as 0 for none, 1 for man and 2 for woman. Leaving through
 * the toolbar logs the user out and reopens login, while the hardware back key only moves the task
 * to the background.
 */
package com.minevo.mobile.feature.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil

import app.user.UserInfoView

import com.google.android.material.snackbar.Snackbar
import com.pelridor.erban.databinding.ActivityAddinfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.log.ActivityLogger
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.utils.eachViewGroup

/**
 * 填写昵称和性别，完成后进入头像设置页面
 */
@Deprecated("废弃")
@CreatePresenter(value = MinePresenter::class)
class AddUserInfoActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), View.OnClickListener, UserInfoView {

    /**
     * 0 means no choice yet and blocks both the confirm button and submission; the radio listener
     * and onClick set it to 1 or 2.
     */
    private var gender = 0

    private var _binding: ActivityAddinfoBinding? = null

    /**
     * Non-null view of _binding that throws if read before onCreate assigns it, so every listener
     * relies on onCreate having run first.
     */
    private val binding: ActivityAddinfoBinding
        get() = _binding!!

    /**
     * Returns silently if the auth core lookup gives null; the nickname is sent untrimmed, and
     * this activity stays on the back stack under the avatar screen.
     */
    private fun submitUserInfo() {
        val authCore = CoreManager.getCore(IAuthCore::class.java) ?: return
        val nick = binding.etNick.text.toString()
        val userInfo = UserInfo()
        userInfo.setUid(authCore.currentUid)
        userInfo.setNick(nick)
        userInfo.gender = gender
        RegisterUserAvatarActivity.start(this, userInfo)
    }

    private fun updateOkButtonEnabled() {
        val nickStr = binding.etNick.text.toString()
        // The predicate strips every char up to the space character, so a nickname of only spaces
        // or tabs counts as empty.
        val isEmpty = nickStr.trim { it <= ' ' }.isEmpty()
        // Example: gender 2 with nick "Ann" enables the button, while gender 0 disables it
        // whatever the nickname.
        val isConfirmEnabled = if (gender == 0 || isEmpty) false else true
        binding.tvConfirm.isEnabled = isConfirmEnabled
    }

    private fun setOnListener() {
        back(binding.toolbar)
        binding.etNick.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateOkButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // All children are unchecked before the chosen one is rechecked. Gender becomes 1 when the
        // checked id is rb_man and 2 otherwise, and the two labels' selected state follows the
        // same id.
        binding.sexRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.sexRadioGroup.eachViewGroup(binding.sexRadioGroup) { _, childView ->
                childView.isChecked = false
            }
            group.findViewById<AppCompatRadioButton>(checkedId)?.isChecked = true
            gender = if (binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_man) 1 else 2

            binding.tvFemale.isSelected = binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_female
            binding.tvMale.isSelected = binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_man
            updateOkButtonEnabled()

        }
    }

    /**
     * Logs out and opens LoginActivity before the base back handling runs; the toolbar reaches
     * this through setOnListener.
     */
    override fun back(view: View) {
        CoreManager.getCore(IAuthCore::class.java).logout()
        LoginActivity.start(this)
        super.back(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ActivityLogger.log(this, "PictureTaskerAct.onActivityResult, resultCode = $resultCode")

        // Only a RESULT_OK with data for request code 2 is used; its "contentNick" extra replaces
        // the nickname, which fires the text watcher and rechecks the button.
        if (resultCode != Activity.RESULT_OK) {
            ActivityLogger.logFormat(this, "return is not ok,resultCode=%d", resultCode)
            return
        }

        if (data == null) {
            return
        }

        if (requestCode == 2) {
            val contentNick = data.getStringExtra("contentNick")
            binding.etNick.setText(contentNick)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Repeats the enabling checks: a blank nickname shows a snackbar, and a missing gender
            // returns without any message.
            R.id.ok_btn -> {

                if (binding.etNick.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Snackbar.make(binding.root, R.string.s_cannot_be_empty, Snackbar.LENGTH_SHORT).show()
                    return
                }
                if (gender == 0) {
                    return
                }
                submitUserInfo()
            }
            R.id.rb_man, R.id.rb_female -> {
                // Direct radio clicks map rb_female to 2 and rb_man to 1.
                gender = if (v.id == R.id.rb_female) 2 else 1
                updateOkButtonEnabled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setOnListener, because every listener reads it.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_addinfo) as ActivityAddinfoBinding
        binding.click = this
        setOnListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the screen cannot be closed with it.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AddUserInfoActivity::class.java)
        }
    }

}
