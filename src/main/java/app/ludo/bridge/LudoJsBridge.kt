/*
 * Gives the page in a web status dialog a set of @JavascriptInterface methods. It answers queries
 * about the user, device, language, region and mic seats, and it passes page actions to the dialog
 * fragment, the delegate, or IAVRoomCoreClient listeners through CoreManager. The fragment and
 * context stay held until release() clears them, and each method that uses the fragment checks it
 * first.
 */
package app.ludo.bridge

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import config.LanguageConfig
import app.storage.SafeJson
import app.storage.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.callback.IAVRoomCoreClient
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.feature.ludo.ActiveJSInterfaceDelegate
import com.minevo.mobile.feature.ludo.WebViewStatusDialog
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.SensitiveWordFilter
import com.minevo.mobile.utils.weak

class LudoJsBridge(
    fragment: WebViewStatusDialog,
    private val currentUserId: String?
) {
    companion object {
        private val TAG = LudoJsBridge::class.java.simpleName
    }
    private var context: Context? = fragment.context
    /**
     * Delegate calls go through ?., so they are skipped when no delegate is set.
     */
    var delegate by weak<ActiveJSInterfaceDelegate>()
    private var statusFragment: BaseStatusDialogFragment? = fragment
    private var position = 0
    /**
     * Posts onShowGiftDialog to IAVRoomCoreClient listeners; showGiftDialog calls it on the UI
     * thread.
     */
    private fun showGiftDialogOnClient() {
        // 通知IAVRoomCoreClient监听者显示礼物面板
        CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onShowGiftDialog")
    }

    /**
     * Clears the fragment and context so the bridge no longer holds them; later calls that need
     * the fragment then do nothing.
     */
    fun release() {
        statusFragment = null
        context = null
    }

    @JavascriptInterface
    fun checkMemberOnMicro(uid: String?): String {
        // Gives 1 only for a non-empty uid that is on a mic, and 0 otherwise. For 0, the
        // delegate's registerCallback runs before the answer is returned, and the page gets "1" or
        // "0" as text.
        val isMyselfOnMicIndex =
            if (StringUtils.isNotEmpty(uid) && AvRoomDataManager.get().isOnMic(uid)) 1 else 0
        if (isMyselfOnMicIndex != 1) {
            delegate?.registerCallback()
        }
        return isMyselfOnMicIndex.toString()
    }
    @JavascriptInterface
    fun closeLoadingView() {
        // 关闭加载
        val fragment = this.statusFragment
        // isAdded keeps the call away from a fragment that is no longer attached to its activity.
        if (fragment != null && fragment.isAdded) {
            fragment.hideStatus()
        }
    }

    @JavascriptInterface
    fun closeMelsaTecPage() {
        delegate?.onDismissed()
    }

    @JavascriptInterface
    fun closeWin() {
        // 主动关闭当前web窗口
        val fragment = this.statusFragment
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where a
        // plain dismiss would throw.
        if (fragment != null && fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    @JavascriptInterface
    fun createMelsaTec(uid: String?) {
        // 创建ludo游戏
        val isCurrentUser = uid == this.currentUserId
    }

    @JavascriptInterface
    fun getArea(): String {
        // 获取区域
        return LanguageConfig.REGION
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        return DeviceUtils.getUniqueDeviceId()
    }

    @JavascriptInterface
    fun getLanguage(): String {
        return LanguageConfig.LANGUAGE
    }

    @JavascriptInterface
    fun getPosition(): String {
        return position.toString()
    }

    @JavascriptInterface
    fun getTicket(): String {
        return CoreManager.getCore(IAuthCore::class.java).ticket
    }

    @JavascriptInterface
    fun getToken(): String? {
        // Null comes back when readLoginInfo gives null or when the stored token is null.
        val loginInfo = DemoCache.readLoginInfo(BasicConfig.INSTANCE.appContext)
        return loginInfo?.token
    }

    @JavascriptInterface
    fun getUid(): String {
        return CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
    }

    @JavascriptInterface
    fun kickUser(uid: String?) {
    }

    @JavascriptInterface
    fun melsaTecJoined(uid: String?) {
        val isCurrentUser = uid == this.currentUserId
    }

    @JavascriptInterface
    fun melsaTecWatched(uid: String?) {
        // 观看ludo游戏
        val isCurrentUser = uid == this.currentUserId
    }

    @JavascriptInterface
    fun openChargePage() {
        // 打开充值页面
        if (context != null && statusFragment != null) {
            val dialog = RechargeCoinsDialog.newInstance()
            val fragmentManager = statusFragment!!.childFragmentManager
            dialog.show(fragmentManager, "RechargeCoinsDialog")
        }
    }

    @JavascriptInterface
    fun openPaymentPage() {
        // 打开充值页面
        delegate?.onReload()
    }

    @JavascriptInterface
    fun openPersonPage(uid: String) {
        LogUtil.i(TAG, "openPersonPage：$uid")
        // An empty uid is skipped, and one that is not a whole number is printed and dropped
        // rather than thrown to the page. For example, "123" opens user 123 and "abc" opens
        // nothing.
        if (!TextUtils.isEmpty(uid)) {
            try {
                val uidLong = uid.toLong()
                UIHelper.showUserInfoAct(context, uidLong, false)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun openPurse() {
        LogUtil.i(TAG, "openPurse：")
    }

    @JavascriptInterface
    fun openRoom(uid: String) {
        LogUtil.i(TAG, "openRoom：$uid")
        if (!TextUtils.isEmpty(uid)) {
            try {
                val uidLong = uid.toLong()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun refreshGiftBag(giftJson: String?) {
        // Any parse or read failure is caught and printed, so the page never sees an exception.
        try {
            val safeJson = SafeJson.fromStrings(giftJson)
            if (safeJson.has("giftId")) {
                val giftId = safeJson.readInt("giftId")
            }
            if (safeJson.has("giftNum")) {
                val giftNum = safeJson.readInt("giftNum")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showGiftDialog() {
        // 显示礼物面板
        val fragment = this.statusFragment
        if (fragment != null && fragment.isAdded) {
            // runOnUiThread is needed because JavaScript interface calls arrive on a WebView
            // background thread, not the UI thread. The activity must also still be alive.
            val activity = if (statusFragment != null) statusFragment!!.activity else null
            if (activity != null && ActivityUtils.isActivityAlive(activity)) {
                activity.runOnUiThread {
                    showGiftDialogOnClient()
                }
            }
        }
    }

    @JavascriptInterface
    fun showLoadingView() {
        // 显示加载
        val fragment = this.statusFragment
        if (fragment != null && fragment.isAdded) {
            fragment.showLoading()
        }
    }

    @JavascriptInterface
    fun startupMelsaTec(uid: String?) {
        // 开始游戏
        val isCurrentUser = uid == this.currentUserId
    }

    @JavascriptInterface
    fun userKicked(uid: String?) {
        // Null or blank uids are ignored; a non-numeric one makes toLong throw
        // NumberFormatException.
        if (uid != null && !uid.isBlank()) {
            delegate?.onUidChanged(uid.toLong())
        }
    }

    @JavascriptInterface
    fun waitForUserJoin(uid: String?) {
        // 等待用户加入游戏
        val isCurrentUser = uid == this.currentUserId
    }

    @JavascriptInterface
    fun wordFilter(txt: String?, dataType: Int): String? {
        //敏感词过滤
        return txt?.let {
            // Null text returns null without reaching the filter; otherwise words are replaced in
            // the filter's maxMatchType mode for the page's dataType.
            SensitiveWordFilter.getInstance().replaceSensitiveWord(it, SensitiveWordFilter.maxMatchType, dataType)
        }
    }

    /**
     * The uid is ignored; this does the same as the no-argument openChargePage.
     */
    @JavascriptInterface
    fun openChargePage(uid: Long) {
        // 打开充值页面
        openChargePage()
    }


}
