/*
 * Checks the settings screen and the screens it opens against a freshly started Backend, building
 * each activity with Robolectric and moving on through the intent the one before it started. The
 * open helper taps a row, checks which screen was started and builds that screen, so one failed
 * start stops the test right at that row. Most tests log in first, and wait for results to reach
 * backend state with idleMainUntil. The lab test changes the stored environment and the base URL
 * and stops System.exit, then puts both back in finally so the tests after it still reach the
 * backend.
 */
package com.minevo.mobile.feature.me.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.minevo.mobile.feature.useraccount.UserAccountBindThirdPlatformActivity
import app.storage.KeyValueStore
import com.minevo.mobile.feature.launch.activity.SplashActivity
import androidx.appcompat.app.AlertDialog
import android.accounts.AccountManager
import backend.Accounts
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.minevo.mobile.feature.bindphoneinput.BindPhoneInputActivity
import com.minevo.mobile.feature.phonebind.PhoneBindActivity
import com.minevo.mobile.feature.thirdpartunbind.ThirdPartUnBindActivity
import org.junit.Assert.assertFalse
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.user.IUserCore
import org.robolectric.RuntimeEnvironment
import app.storage.MmkvStore
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.activity.LoginActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.minevo.mobile.feature.user.MeTab
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.settleRequests
import testsupport.touch
import testsupport.visibleTexts
import testsupport.webBridge

/** Jobs 96 to 102: the settings screen and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val backend = Backend.start()

    /**
     * JUnit makes a new instance for each test, so the base URL is set again before every test
     * method.
     */
    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    private fun settings(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Taps the row, takes the intent the screen started and checks its class, then builds and sets
     * up that screen; if nothing was started, the !! fails the test.
     */
    private fun <T : Activity> open(from: Activity, row: Int, screen: Class<T>): T {
        touch(from.findViewById<View>(row))
        val next = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun mainScreen(): MainActivity {
        // The main looper is idled so the main screen's start-up work is done before the caller
        // goes on.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theMeTabOpensSettings() {
        // MeTab must hand back a SettingActivity for the R.id.bill_item_gift row.
        val settings = MeTab(backend, "8613800000096", "Mira").open(R.id.bill_item_gift)
        assertEquals(SettingActivity::class.java, settings.javaClass)
    }

    @Test
    fun clearingTheWebCacheAsksFirstThenClearsIt() {
        // Set to false first, so that a true afterwards can only come from the confirmed dialog.
        MmkvStore.putValue("webViewClear", false)
        val settings = settings()
        touch(settings.findViewById<View>(R.id.clear_cache_text_view))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Lets the clearing run, which stores the flag and shows the success toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, MmkvStore.getValue("webViewClear", false))
        assertEquals(settings.getString(R.string.setting_clears_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackReachesTheServer() {
        val account = backend.logIn("8613800000099", "Mira")
        val feedback = open(settings(), R.id.rly_content, FeedbackActivity::class.java)
        // Fields are told apart by their hint text, and the cast fails the test if no EditText has
        // that hint.
        fun field(hint: Int) = MeTab.find(feedback) { it is EditText && it.hint?.toString() == feedback.getString(hint) } as EditText
        field(R.string.s_please_input_what_you_want_to_feedback).setText("The mic drops")
        field(R.string.s_please_leave_your_contact_information).setText("mira@mail.example")
        clickText(feedback, feedback.getString(R.string.s_15150_submit))
        // Waits until the backend holds feedback from this uid; single then fails if there is more
        // than one.
        idleMainUntil { backend.settings.feedbacks.any { it.uid == account.uid } }
        val sent = backend.settings.feedbacks.single { it.uid == account.uid }
        assertEquals("The mic drops" to "mira@mail.example", sent.feedbackDesc to sent.contact)
    }

    @Test
    fun aboutShowsTheVersionAndTheAgreementOpensInTheWebScreen() {
        val settings = settings()
        val about = open(settings, R.id.rly_update, AboutActivity::class.java)
        // The version line is matched only on the prefix from s_version_number, because the
        // version follows it.
        assertTrue(visibleTexts(about).any { it.startsWith(about.getString(R.string.s_version_number)) })
        touch(settings.findViewById<View>(R.id.rly_protocol))
        val web = shadowOf(settings).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        // The agreement row opens the web screen on this service page.
        assertEquals("https://www.web.example/build/index.html#/service", web.getStringExtra("url"))

    }

    @Test
    fun loggingOutGoesBackToTheLoginScreen() {
        backend.logIn("8613800000101", "Mira")
        // The main screen is built first, because it is the one that starts the login screen after
        // the logout.
        val main = mainScreen()
        val settings = settings()
        touch(settings.findViewById<View>(R.id.btn_login_out))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(false, CoreManager.getCore(IAuthCore::class.java).isLogin)
    }

    @Test
    fun theLabSwitchesToTheTestServerLogsOutAndRestartsTheApp() {
        backend.logIn("8613800000102", "Mira")
        // The environment starts at 1, and choosing the test server must leave it at 0.
        KeyValueStore.putInt("app_environment", 1)
        val lab = open(settings(), R.id.rly_lab, LabActivity::class.java)
        val exits = ArrayList<Int>()
        // The app ends its process after the restart; the test keeps its own process alive.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit")
            }
        })
        try {
            try {
                // The SecurityException from checkExit comes out of the tap and is swallowed here.
                touch(lab.findViewById<RadioButton>(R.id.test))
            } catch (e: SecurityException) {
            }
        } finally {
            // Cleared in finally, so that no later code runs under the stub manager.
            System.setSecurityManager(null)
        }
        try {
            // Exactly one exit, with status 0.
            assertEquals(listOf(0), exits)
            assertEquals(0, KeyValueStore.getInt("app_environment"))
            // The base URL has moved away from the backend, so the restore below is needed before
            // the next test.
            assertTrue(UriProvider.JAVA_WEB_URL != Backend.WEB_URL)
            assertEquals(false, CoreManager.getCore(IAuthCore::class.java).isLogin)
            val restart = shadowOf(lab.application).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        } finally {
            // Puts back environment 1 and builds UriProvider and the network layer again; the
            // check after finally proves the backend URL is back.
            KeyValueStore.putInt("app_environment", 1)
            UriProvider.init(true)
            InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        }
        assertEquals(Backend.WEB_URL, UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aPageOpensMessageDoNotDisturbWhichSwitchesOnAndOff() {
        val uid = backend.logIn("8613800000103", "Mira").uid
        // A web screen on a backend page, whose bridge can start native screens.
        val intent = Intent(settings(), CommonWebViewActivity::class.java).putExtra("url", "${Backend.WEB_URL}/build/index.html")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val bridge = webBridge(web)
        fun open(): View {
            bridge.startPage(MessageNotDisturbActivity::class.java.name)
            // Each call builds the screen that the bridge started, so the second call gets a fresh
            // screen that reads the saved setting.
            val dnd = Robolectric.buildActivity(MessageNotDisturbActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
            // The saved setting has come before the user taps.
            settleRequests()
            return dnd.findViewById(R.id.check)
        }
        val check = open()
        // The switch must be laid out (non-zero size) and off before the first tap.
        assertTrue(check.width > 0 && check.height > 0 && !check.isSelected)
        touch(check)
        idleMainUntil { check.isSelected }
        // The backend stores 2 when the switch is turned on and 1 when it is turned off.
        assertEquals(2, backend.settings.doNotDisturb[uid])
        assertEquals(check.context.getString(R.string.s_changed_dnd_settings_successfully), ShadowToast.getTextOfLatestToast())

        val again = open()
        // The new screen has to show the setting stored by the first tap before it is turned off
        // again.
        idleMainUntil { again.isSelected }
        touch(again)
        idleMainUntil { !again.isSelected }
        assertEquals(1, backend.settings.doNotDisturb[uid])
    }

    /**
     * Confirms the most recent AlertDialog and idles, so whatever the confirm started can run.
     */
    private fun confirm() {
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGoogleAccountOnTheDeviceIsBoundAndUnboundFromTheAccountScreen() {
        // fetchProfile is set so that the account screen can show the bound phone.
        val uid = backend.logIn("8613800000097", "Mira", fetchProfile = true).uid
        val app = RuntimeEnvironment.getApplication()
        AccountManager.get(app).addAccountExplicitly(android.accounts.Account("mira@gmail.com", "com.google"), null, null)
        val accounts = open(settings(), R.id.account_text_view, UserAccountBindThirdPlatformActivity::class.java)
        val phone = accounts.findViewById<TextView>(R.id.tv_bind_phone)
        // The phone number is shown as "+" followed by the undashed number.
        idleMainUntil { phone.text.toString() == "+8613800000097" }
        val google = accounts.findViewById<TextView>(R.id.tv_bind_google)
        assertEquals(accounts.getString(R.string.un_bind), google.text.toString())
        touch(accounts.findViewById<View>(R.id.rl_bind_google))
        // Binding asks for confirmation first, and only then starts Google sign-in.
        confirm()
        val signIn = shadowOf(accounts).nextStartedActivity
        val service = shadowOf(Robolectric.buildActivity(GoogleSignInActivity::class.java, signIn).create().get())
        shadowOf(accounts).receiveResult(signIn, service.resultCode, service.resultIntent)
        idleMainUntil { google.text.toString() == accounts.getString(R.string.bind_ed) }
        assertTrue(backend.users[uid]!!.hasGoogle)

        touch(accounts.findViewById<View>(R.id.rl_bind_google))
        // A bound Google row opens the unbind screen, which itself asks for Google sign-in again
        // before it unbinds.
        val unbind = Robolectric.buildActivity(ThirdPartUnBindActivity::class.java, shadowOf(accounts).nextStartedActivity).setup().get()
        touch(unbind.findViewById<View>(R.id.tv_un_bind))
        val again = shadowOf(unbind).nextStartedActivity
        val signedIn = shadowOf(Robolectric.buildActivity(GoogleSignInActivity::class.java, again).create().get())
        shadowOf(unbind).receiveResult(again, signedIn.resultCode, signedIn.resultIntent)
        idleMainUntil { unbind.isFinishing }
        assertFalse(backend.users[uid]!!.hasGoogle)
    }

    @Test
    fun aGoogleUserBindsAPhoneNumberWithItsSmsCode() {
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.logout()
        // Logs in as a Google-only user, so the phone row starts out unbound.
        auth.accThirdPlatformLogin("google-970", "token", Accounts.TYPE_GOOGLE)
        // Logged in, linked to Google, and holding a ticket that the backend accepts.
        idleMainUntil { auth.isLogin && backend.users[auth.currentUid]?.hasGoogle == true && backend.accounts.checkTicket(auth.ticket, auth.currentUid) != null }
        // Screens that heard the login fetch the profile too; their answers come before it changes.
        settleRequests()
        val uid = auth.currentUid
        // The country is changed on the backend and then fetched again; US is the country the
        // phone bind uses below.
        backend.users[uid]!!.apply { nick = "Mira"; country = "US"; completeStatus = 1 }
        CoreManager.getCore(IUserCore::class.java).requestCurrentUserInfo()
        idleMainUntil { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.country == "US" }
        InitModel.get().init()
        // Waits for the chuanLanSms setting and the US country info that InitModel's init loads.
        idleMainUntil { KeyValueStore.getString("chuanLanSms").isNotBlank() && CountryService.getCountryInfoByCode("US") != null }

        val accounts = open(settings(), R.id.account_text_view, UserAccountBindThirdPlatformActivity::class.java)
        val phone = accounts.findViewById<TextView>(R.id.tv_bind_phone)
        assertEquals(accounts.getString(R.string.un_bind), phone.text.toString())
        val bind = open(accounts, R.id.rl_bind_phone, PhoneBindActivity::class.java)
        val input = open(bind, R.id.ll_bind, BindPhoneInputActivity::class.java)
        // Typed without a country code; the backend keys the SMS code as "1" + "5550197" =
        // "15550197".
        input.findViewById<EditText>(R.id.phone_number_edit_text).setText("5550197")
        touch(input.findViewById<View>(R.id.verification_code_text_view))
        idleMainUntil { backend.accounts.smsCodes["15550197"] != null }
        input.findViewById<EditText>(R.id.password_edit_text).setText("secret97")
        input.findViewById<EditText>(R.id.verification_code_edit_text).setText(backend.accounts.smsCodes["15550197"])
        touch(input.findViewById<View>(R.id.confirm_button))
        idleMainUntil { input.isFinishing }
        assertEquals(uid, backend.accounts.byPhone("15550197")!!.uid)
        assertEquals("secret97", backend.accounts[uid]!!.password)
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh account screen must show the bound phone as "+1-5550197".
        Robolectric.buildActivity(UserAccountBindThirdPlatformActivity::class.java).setup().get().let { again ->
            idleMainUntil { again.findViewById<TextView>(R.id.tv_bind_phone).text.toString() == "+1-5550197" }
        }
    }

    @Test
    fun aPhoneBindWithoutAPasswordIsRefusedAndTheFormStaysOpenForIt() {
        backend.logIn("8613800000971", "Mira")
        // Opened straight with PHONE_OPERATOR set to 1, skipping the screens in front of it.
        val bind = Intent(RuntimeEnvironment.getApplication(), BindPhoneInputActivity::class.java).putExtra("PHONE_OPERATOR", 1)
        val input = Robolectric.buildActivity(BindPhoneInputActivity::class.java, bind).setup().get()
        input.findViewById<EditText>(R.id.phone_number_edit_text).setText("5550198")
        input.findViewById<EditText>(R.id.verification_code_edit_text).setText("123456")
        touch(input.findViewById<View>(R.id.confirm_button))
        // With no password typed, the form shows confirm_password_fail, stays open and shows no
        // loading dialog.
        assertEquals(input.getString(R.string.confirm_password_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(input.getLoadingDialog().isShowing)
    }
}
