/*
 * Hosts the login flow in a single container layout, starting with SelectedLoginModeFragment and
 * then replacing it with any Fragment that arrives as a UiMessageUtils message on id 898.
 * Replacements slide in and out with the left and right slide animations. On the first launch
 * after install, a PermissionDescDialog is shown first, and the runtime permission request waits
 * until its button is clicked. On later launches the permissions are requested straight away in
 * onCreate.
 */
package com.minevo.mobile.feature.login.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.UiMessageUtils
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.minevo.mobile.R
import com.minevo.mobile.contract.EmptyPresenter
import com.minevo.mobile.feature.login.dialog.PermissionDescDialog
import com.minevo.mobile.feature.login.fragment.SelectedLoginModeFragment
import dagger.hilt.android.AndroidEntryPoint
import fragmentutil.LifecycleOwnerFinder
import permission.PermissionAction
import app.storage.MmkvStore

@AndroidEntryPoint
@CreatePresenter(EmptyPresenter::class)
class LoginModuleActivity : Hilt_LoginModuleActivity<Any, EmptyPresenter>(), IMvpBaseView {

    companion object Launcher {

        /**
         * JvmStatic lets Java callers write LoginModuleActivity.start(context) without going
         * through the companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginModuleActivity::class.java))
        }
    }

    /**
     * Base permission set, shared by both branches of requestPermissions.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Messages whose object is not a Fragment are ignored, so other payloads on the same id do
     * nothing here.
     */
    private val eventListener = UiMessageUtils.UiMessageCallback { event ->
        (event.getObject() as? Fragment)?.let { fragment ->
            LifecycleOwnerFinder.replaceFragment(
                supportFragmentManager,
                fragment,
                R.id.container,
                true,
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_container)
        // Registered with id 898. onDestroy must remove the same id and the same callback
        // instance, or the UiMessageUtils singleton keeps a reference to this destroyed activity.
        UiMessageUtils.getInstance().addListener(898, eventListener)
        LifecycleOwnerFinder.addFragment(supportFragmentManager, SelectedLoginModeFragment.newInstance(), R.id.container)
        checkFirstLaunch()
    }

    override fun onDestroy() {
        UiMessageUtils.getInstance().removeListener(898, eventListener)
        super.onDestroy()
    }

    /**
     * The flag is cleared only inside the button callback. If the dialog is closed any other way,
     * it stays true and the dialog is shown again on the next launch.
     */
    private fun checkFirstLaunch() {
        // The default of true makes a missing key, as on a fresh install, count as a first launch.
        val firstTime = MmkvStore.getValue("first_time_installation", true) as Boolean
        if (firstTime) {
            val dialog = PermissionDescDialog.newInstance()
            dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any?> {
                override fun onBtnClick() {
                    MmkvStore.putValue("first_time_installation", false)
                    requestPermissions()
                }
            })
            showDialog(dialog)
        } else {
            requestPermissions()
        }
    }

    /**
     * The PermissionAction is empty, so nothing here reacts to the result; R.string.ask_again is
     * the message passed along for asking again.
     */
    private fun requestPermissions() {
        // From Android 13 on, the notification permission is also asked for at runtime
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Array plus an element builds a new six-entry array and leaves the shared five-entry
            // field unchanged.
            checkPermission(
                PermissionAction {},
                R.string.ask_again,
                *(permissions + Manifest.permission.POST_NOTIFICATIONS)
            )
        } else {
            checkPermission(
                PermissionAction {},
                R.string.ask_again,
                *permissions
            )
        }
    }
}
