/*
 * Uses the NIM SDK's AuthServiceImpl to kick out a logged-in session while MainActivity runs. It
 * then checks three things: the toast shows the kicked-offline text, IAuthCore reports logged out,
 * and MainActivity started a LoginActivity. The network layer is set up and a user logged in
 * before the screen is built, so the screen starts logged in.
 */
package com.pelridor.xchat_core.components.login

import android.os.Looper
import backend.Backend
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.activity.LoginActivity
import com.netease.nimlib.impl.AuthServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.logIn

/** Job 114: when the IM service reports a login from another device, the app signs the user out to the login screen. */
@RunWith(RobolectricTestRunner::class)
class IMLoginCoreImplTest {

    private val backend = Backend.start()

    @Test
    fun aKickFromAnotherDeviceSignsTheUserOut() {
        // Points the network layer at JAVA_WEB_URL before the login below makes its requests.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        backend.logIn("8613800000114", "Yara")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the screen's start-up work finish before the kick arrives.
        shadowOf(Looper.getMainLooper()).idle()

        (NIMClient.getService(AuthService::class.java) as AuthServiceImpl).kickOut(1)
        // Runs whatever the kick queued on the main looper before the checks read its effects.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(main.getString(com.minevo.mobile.R.string.s_you_have_been_kicked_offline), ShadowToast.getTextOfLatestToast())
        assertFalse(CoreManager.getCore(IAuthCore::class.java).isLogin)
        // nextStartedActivity removes one Intent on each call and gives null when none are left,
        // which ends the sequence. first skips the other started screens and throws if none of
        // them is LoginActivity.
        generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == LoginActivity::class.java.name }
    }
}
