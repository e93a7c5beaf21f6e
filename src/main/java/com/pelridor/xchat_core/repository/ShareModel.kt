/*
 * Builds share content for Facebook, WhatsApp and LINE from an H5 activity page, an invitation
 * page or a live room, and hands it to the given Platform. Each public method first sets a
 * PlatformActionListener on the platform, then picks the share call by an exact match on
 * platform.name; any other name starts no share. Invitation and live-room shares call reportShare
 * when a share completes, and shareActivity does not. When a caller passes its own listener, its
 * callbacks replace the default toast or log.
 */
package com.pelridor.xchat_core.repository

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.WebViewInfo
import com.pelridor.xchat_core.callback.PlatformActionListener
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import app.storage.ToastUtils2

class ShareModel : BaseMvpModel() {
    /**
     * 分享上报数据
     */
    private fun reportShare(sharePageId: Int, platform: Platform) {
        LogUtil.i("reportShare", "1")
        val type = when (platform.name) {
            "facebook" -> {
                1
            }
            "whatsapp" -> {
                3
            }
            "line" -> {
                4
            }
            else -> {
                0
            }
        }
        // The shareType and sharePageId fields are added on top of defaultParams from BaseMvpModel
        // before the post.
        val params = defaultParams
        params["shareType"] = type.toString()
        params["sharePageId"] = sharePageId.toString()
        postRequest(UriProvider.getShareRedPacket(), params, object :
            HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {

            }

            override fun onFailure(code: Int, msg: String?) {

            }
        })
    }

    /**
     * Shares an H5 page's title and showUrl. On completion it shows a success toast and does not
     * call reportShare.
     */
    fun shareActivity(context: FragmentActivity, webViewInfo: WebViewInfo, platform: Platform) {
        val platformName = platform.name
        LogUtil.d("ShareCoreImpl", "shareH5 webViewInfo = $webViewInfo $platformName")

        // The Facebook share stops silently when the Facebook app package is not installed. No
        // callback fires, because the listener has not been set yet.
        if (platform.name.equals("facebook") && !AppUtils.isAppInstalled("com.facebook.katana")
        ) {
            return
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform) {
                //分享成功
                ToastUtils.showShort(context.getString(R.string.s_1420_shared_successfully))
            }

            override fun onError(exception: java.lang.Exception?) {
            }

            override fun onCancel() {

            }
        }
        when (platformName) {
            "line" -> {
                platform.shareToLine(context, webViewInfo.title, webViewInfo.showUrl)
            }
            "whatsapp" -> {
                // WhatsApp sharing needs a cached login user, and without one nothing is shared
                // and no callback fires. The message has three lines: the title, the URL, and a
                // localized line that includes the current uid.
                val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                if (userInfo != null) {
                    val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
                    val shareContent = """${webViewInfo.title}
                        |${webViewInfo.showUrl}
                        |${context.getString(R.string.s_1420_there_is_an_excellent_event_in_lami, uid.toString())}""".trimMargin()
                    platform.shareToWhatsapp(context, shareContent)
                }
            }
            "facebook" -> {
                platform.shareToFacebook(context, webViewInfo.title, webViewInfo.showUrl)
            }
        }
    }

    /**
     * 分享邀请有礼H5活动
     * @param context 上下文
     * @param platform 分享对象
     * @param title 分享title
     * @param shareUrl 分享链接
     * @param platformActionListener 分享监听器
     */
    @JvmOverloads
    fun shareInvitationH5(
        context: FragmentActivity,
        platform: Platform,
        title: String,
        shareUrl: String,
        platformActionListener: PlatformActionListener? = null
    ) {
        // Wraps the caller's listener. On completion the share is reported before the caller is
        // told. Because `listener?.call()` yields Unit when the listener exists, the `?:` toast
        // runs only when no listener was passed.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform) {
                //分享成功
                if (UriProvider.getLotteryActivityPage()!!
                        .contains("/front/luckdraw/loading.html") && shareUrl.contains("/front/luckdraw/loading.html")
                ) {
                    reportShare(888, platform)
                } else {
                    reportShare(1, platform)
                }
                platformActionListener?.onComplete(platform) ?: ToastUtils2.showLongToastAnyContext(context.getString(R.string.common_share_success))
            }

            override fun onError(exception: java.lang.Exception?) {
                platformActionListener?.onError(exception) ?: ToastUtils2.showLongToastAnyContext(context.getString(R.string.common_share_failed))
            }

            override fun onCancel() {
                platformActionListener?.onCancel() ?: ToastUtils2.showLongToastAnyContext(context.getString(R.string.common_share_cancel))
            }
        }
        when (platform.name) {
            "line" -> {
                platform.shareToLine(context, title, shareUrl)
            }
            "whatsapp" -> {
                // Here WhatsApp gets the title and URL as separate arguments, not as one combined
                // text.
                platform.shareToWhatsapp(context, title, shareUrl)
            }
            "facebook" -> {
                platform.shareToFacebook(context, title, shareUrl)
            }
        }
    }

    /**
     * 分享直播间数据
     * @param context 在哪个页面调用
     * @param platform 分享到哪个地方去
     * @param roomUid 房主的id
     * @param roomType 直播间类型
     * @param platformActionListener 回调
     */
    @JvmOverloads
    fun shareLiveRoom(
        context: Fragment,
        platform: Platform,
        roomUid: Long,
        roomType: Long,
        platformActionListener: PlatformActionListener? = null
    ) {
        // Same Facebook-app check as in shareActivity: the method returns before any listener is
        // set, so the caller gets no callback.
        if (platform.name.equals("facebook") && !AppUtils.isAppInstalled("com.facebook.katana")
        ) {
            return
        }
        // With no current room the title is an empty string, and shareContent is still formatted
        // with that title and the uid.
        val title = AvRoomDataManager.get().currentRoomInfo?.title ?: ""
        // Example: roomUid 123 and roomType 2 give JAVA_WEB_URL +
        // "/build/index.html#/share?rId=123&rType=2".
        val shareUrl = UriProvider.JAVA_WEB_URL + "/build/index.html#/share?rId=" + roomUid + "&rType=" + roomType
        val shareContent = BasicConfig.INSTANCE.appContext.resources.getString(R.string.s_1420_lets_have_a_party_in_lami_room_, title, roomUid.toString())
        platform.platformActionListener = object : PlatformActionListener {
            // Every completed live-room share reports page id 1, whatever the platform.
            override fun onComplete(platform: Platform) {
                //分享成功
                reportShare(1, platform)
                platformActionListener?.onComplete(platform) ?: LogUtil.d("ShareModel", "shareLiveRoom -- onComplete")
            }

            override fun onError(exception: java.lang.Exception?) {
                platformActionListener?.onError(exception) ?: LogUtil.d("ShareModel", "shareLiveRoom -- onError : ${exception?.message}")
            }

            override fun onCancel() {
                platformActionListener?.onCancel() ?: LogUtil.d("ShareModel", "shareLiveRoom -- onCancel")
            }
        }
        when (platform.name) {
            "line" -> {
                platform.shareToLine(context, shareContent, shareUrl)
            }
            "whatsapp" -> {
                // WhatsApp needs an activity, and requireActivity throws if the fragment is not
                // attached. trimMargin strips everything up to each "|", giving a fixed heading
                // line, the URL, and then the localized content.
                platform.shareToWhatsapp(
                    context.requireActivity(),
                    """
                    |Lami Live
                    |${shareUrl}
                    |${shareContent}
                """.trimMargin()
                )
            }
            "facebook" -> {
                platform.shareToFacebook(context, shareContent, shareUrl)
            }
        }
    }
}
