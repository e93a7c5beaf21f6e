/*
 * Sends follow and unfollow requests to the praise endpoint with the common request params and
 * forwards the result to the caller. On success it also broadcasts "onUserFollowStatus" with the
 * uid and the new state to IUserClient listeners through CoreManager. attentionUser always sends
 * type 1, while operatorAttentionUser derives the type from its flag. Failures are only forwarded
 * and trigger no broadcast.
 */
package com.pelridor.xchat_core.repository

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil

class UserAttentionModel : BaseMvpModel() {
    /**
     * 关注用户
     * @param likeUid 关注/取消关注的uid
     * @param callBack 关注/取消关注的回调
     */
    fun attentionUser(likeUid: Long, callBack: HttpRequestCallBack<Any>) {
        val params = CommonParamUtil.buildCommonParams()
        params["likedUid"] = likeUid.toString()
        params["type"] = "1"
        postRequest(UriProvider.praise(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {
                callBack.onSuccess(message, response)
                // The broadcast runs after the caller's onSuccess, so the caller sees the result
                // first. The status is always true here, matching type 1.
                CoreManager.notifyClients(IUserClient::class.java, "onUserFollowStatus", likeUid, true)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack.onFailure(code, msg)
            }
        })
    }

    /**
     * 根据状态处理关注/取消关注
     * @param likeUid 关注/取消关注的uid
     * @param isLike true：关注
     * @param callBack 关注/取消关注的回调
     */
    fun operatorAttentionUser(likeUid: Long, isLike: Boolean, callBack: HttpRequestCallBack<Any>) {
        val params = CommonParamUtil.buildCommonParams()
        params["likedUid"] = likeUid.toString()
        // true gives type 1 (follow), and false gives type 2.
        val type = if (isLike) 1 else 2
        params["type"] = type.toString()
        postRequest(UriProvider.praise(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {
                callBack.onSuccess(message, response)
                // The broadcast carries isLike itself, so listeners receive false after an
                // unfollow.
                CoreManager.notifyClients(IUserClient::class.java, "onUserFollowStatus", likeUid, isLike)
            }

            override fun onFailure(code: Int, msg: String?) {
                callBack.onFailure(code, msg)
            }
        })
    }
}
