package testsupport

import android.os.Looper
import backend.Account
import backend.Backend
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.net.OkHttpManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** Lets the app's requests in flight come back and their answers run on the main thread. */
fun settleRequests() {
    val calls = (OkHttpManager::class.java.getDeclaredField("client").apply { isAccessible = true }
        .get(OkHttpManager.getInstance()) as OkHttpClient).dispatcher
    fun settled() = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
    idleMainUntil { val before = settled(); shadowOf(Looper.getMainLooper()).idle(); before && settled() }
}

/** [user] posts to [path] of the stand-in, as another phone would, and gets its answer's data. */
fun Backend.post(path: String, user: Account, vararg params: Pair<String, String>): JsonElement? {
    val form = FormBody.Builder().add("ticket", accounts.issueTicket(user.accessToken)!!).add("uid", user.uid.toString())
    params.forEach { (name, value) -> form.add(name, value) }
    OkHttpClient().newCall(Request.Builder().url("${UriProvider.JAVA_WEB_URL}$path").post(form.build()).build()).execute()
        .use { return JsonParser.parseString(it.body!!.string()).asJsonObject["data"] }
}
