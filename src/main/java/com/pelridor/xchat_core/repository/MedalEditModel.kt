/*
 * Sends medal requests. Each method starts from CommonParamUtil.buildCommonParams(), adds the
 * user's ids and the login ticket from IAuthCore, and posts to a UriProvider address with the
 * caller's callback. requestMedalWear first flattens the worn medals into one comma-separated
 * titleIds string.
 */
package com.pelridor.xchat_core.repository

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.bean.MedalListResponse
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil

class MedalEditModel : BaseMvpModel() {

    /**
     * 获取勋章列表
     */
    fun getRequestMedalList(
        uid: Long,
        operationUid: Long,
        type: Int,
        callBack: HttpRequestCallBack<MedalListResponse?>
    ) {
        val map = CommonParamUtil.buildCommonParams()
        map["uid"] = uid.toString()
        map["operationUid"] = operationUid.toString()
        map["type"] = type.toString()
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        // !! throws NullPointerException when IAuthCore has no ticket, so both calls need a
        // logged-in user.
        map["ticket"] = ticket!!
        postRequest(UriProvider.getMedalList(), map, callBack)
    }

    /**
     * 勋章穿戴
     *
     * @param uid         用户uid
     * @param wearMedals 穿戴的勋章，坑位不在1..20的以-1占位
     */
    fun requestMedalWear(
        uid: Long,
        wearMedals: List<Medal>,
        callBack: HttpRequestCallBack<MutableList<Medal>?>
    ) {
        val map = CommonParamUtil.buildCommonParams()
        map["uid"] = "" + uid
        val builder = StringBuilder()
        for (medal in wearMedals) {
            // Null entries, which can arrive from Java callers, are skipped and add nothing to the
            // string.
            medal ?: continue
            // For example, medals (id 7, pit 3), (id 9, pit 0) and (id 12, pit 5) give "7,-1,12,"
            // before the trailing comma is trimmed.
            if (medal.pit < 1 || medal.pit > 20) {
                builder.append("-1").append(",")
            } else {
                builder.append(medal.id).append(",")
            }
        }
        // 去掉末尾的逗号
        val substring = if (builder.isEmpty()) "" else builder.substring(0, builder.length - 1)
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        // An empty list, or one holding only nulls, sends titleIds as an empty string.
        map["titleIds"] = substring!!
        map["ticket"] = ticket!!
        postRequest(UriProvider.requestMedalWear(), map, callBack)
    }
}
