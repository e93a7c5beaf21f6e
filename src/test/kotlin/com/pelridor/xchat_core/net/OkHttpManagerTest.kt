/*
 * Sends the same user-info GET twice through the OkHttpManager singleton, once with a ticket the
 * backend issued and once with "forged", and checks which callback ran. Outcome records onSuccess
 * data or the onFailure code, and sets finished in onFinish, which the test waits on. A success
 * has to yield a UserInfo with the account's uid; a refusal has to give 401 with no data.
 */
package com.pelridor.xchat_core.net

import android.app.Application
import backend.Backend
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** The app's HTTP envelope: {code, message, data}, 200 as success, every other code a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkHttpManagerTest {

    private val backend = Backend.start()

    /**
     * Each use makes an anonymous subclass, so T is fixed to UserInfo in the subclass's supertype.
     */
    private open class Outcome<T> : HttpRequestCallBack<T>() {
        var data: T? = null
        var failure: Int? = null
        // Set on either outcome, so waiting on it ends for a success and a failure alike.
        var finished = false

        override fun onSuccess(tag: String?, t: T) {
            data = t
        }

        override fun onFailure(code: Int, msg: String?) {
            failure = code
        }

        override fun onFinish() {
            finished = true
        }
    }

    @Test
    fun aTicketedRequestGetsItsDataAndAWrongTicketFailsWith401() {
        val account = backend.accounts.create()
        // The !! fails the test at once if the backend issues no ticket for this access token.
        val ticket = backend.accounts.issueTicket(account.accessToken)!!
        // uid and queryUid are the same account, so the request asks for the caller's own info.
        val params = mapOf("uid" to "${account.uid}", "queryUid" to "${account.uid}")

        val ok = object : Outcome<UserInfo>() {}
        // The plus builds a new map, which leaves params without a ticket so the second request
        // can add a different one.
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params + ("ticket" to ticket), ok)
        idleMainUntil { ok.finished }
        assertEquals(account.uid, ok.data!!.uid)

        val refused = object : Outcome<UserInfo>() {}
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params + ("ticket" to "forged"), refused)
        idleMainUntil { refused.finished }
        // onSuccess must not have run, so data stays at its initial null.
        assertEquals(401, refused.failure)
        assertNull(refused.data)
    }
}
