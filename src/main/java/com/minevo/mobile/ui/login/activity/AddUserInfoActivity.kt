/*
 * Collects a nickname and a gender during registration and passes them to the avatar step.
 * onCreate inflates the layout binding first, and only then wires the listeners, because they use
 * it. The text watcher and the gender radio group both call updateOkButtonState, so the OK button
 * is enabled only when the nickname is not blank and a gender is chosen. Pressing OK builds a
 * UserInfo for the current uid and starts RegisterUserAvatarActivity. The back view logs out and
 * returns to login, while the hardware back key only sends the task to the background.
 */
package com.minevo.mobile.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.pelridor.erban.databinding.ActivityAddinfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.log.LogUtil
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.utils.eachViewGroup
import watcher.SimpleTextWatcher
import app.user.UserInfoView as MineView

@CreatePresenter(MinePresenter::class)
class AddUserInfoActivity : BaseMvpActivity<MineView, MinePresenter>(), View.OnClickListener, MineView {
    /**
     * 0 means no choice yet, 1 means rb_man is chosen, and 2 means the other option is chosen.
     */
    private var gender = 0
    private var _binding: ActivityAddinfoBinding? = null

    /**
     * Throws through !! if it is read before onCreate assigns _binding.
     */
    private val binding: ActivityAddinfoBinding
        get() = _binding!!

    /**
     * 注册时的用户信息提交
     */
    private fun submitUserInfo() {
        val authCore = CoreManager.getCore(IAuthCore::class.java)
        // Without an auth core this returns silently and nothing happens.
        authCore ?: return
        val nick = binding.nickEdit.text.toString()
        val userInfo = UserInfo()
        userInfo.uid = authCore.currentUid
        userInfo.nick = nick
        userInfo.gender = gender
        // The data is only passed on here; this screen saves nothing.
        RegisterUserAvatarActivity.start(this@AddUserInfoActivity, userInfo)

    }

    private fun updateOkButtonState() {

        // The trim predicate drops spaces and control characters, so a nickname of "  " counts as
        // empty and disables the button.
        if (binding.nickEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.okBtn.isEnabled = false
            return
        }

        if (gender == 0) {
            binding.okBtn.isEnabled = false
            return
        }
        binding.okBtn.isEnabled = true
    }

    private fun setOnListener() {
        back(binding.backView)

        binding.nickEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateOkButtonState()
            }
        })

        // Every child button is unchecked before the chosen one is checked again. The gender
        // becomes 1 for rb_man and 2 for any other choice, and the two backgrounds are marked to
        // match.
        binding.sexRadioGroup.setOnCheckedChangeListener { group, optionId ->
            eachViewGroup(binding.sexRadioGroup, binding.sexRadioGroup) { _, radioButton ->
                (radioButton as AppCompatRadioButton).isChecked = false
            }
            //找到选中的
            (group.findViewById<View>(optionId) as AppCompatRadioButton).isChecked = true
            //获取性别
            gender = if (binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_man) 1 else 2
            //改变性别背景
            binding.maleBackground.isSelected = binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_man
            binding.femaleBackground.isSelected = binding.sexRadioGroup.checkedRadioButtonId == R.id.rb_female

            updateOkButtonState()
        }
    }

    override fun back(view: View) {
        // The logout runs before the login screen is opened with the kick-out flag.
        CoreManager.getCore(IAuthCore::class.java).logout()
        LoginActivity.startWithKickOut(this)
        super.back(view)
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AddUserInfoActivity::class.java)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.debug(this, "PictureTaskerAct.onActivityResult, resultCode = $resultCode")
        // Any result that is not RESULT_OK is logged and ignored.
        if (resultCode != RESULT_OK) {
            LogUtil.warn(this, "return is not ok,resultCode=%d", resultCode)
            return
        }
        when (requestCode) {
            2 -> if (data != null) {
                val contentNick = data.getStringExtra("contentNick")
                // setText fires the text watcher, so the OK button state is checked again.
                binding.nickEdit.setText(contentNick)
            }
        }
    }

    /**
     * This runs through binding.click, which is set in onCreate.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.rb_female || v.id == R.id.rb_man -> {
                gender = if (v.id == R.id.rb_female) {
                    2
                } else {
                    1
                }
                updateOkButtonState()
            }
            v.id == R.id.ok_btn -> {
                // This check is repeated here even though the button is normally disabled while
                // the nickname is blank.
                if (binding.nickEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
                    //彈出Snackbar
                    Snackbar.make(binding.root, R.string.s_cannot_be_empty, Snackbar.LENGTH_SHORT).show()
                    return
                }
                // With no gender chosen, this returns without showing any message.
                if (gender == 0) return
                submitUserInfo()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This has to run before setOnListener, because the binding getter throws until _binding
        // is set.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_addinfo)
        binding.click = this
        setOnListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The task moves to the background and the activity is not finished, so it is still
            // here when the user comes back.
            this.moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
