/*
 * Posts uid, operationUid, type and the auth ticket to the medal-list endpoint and reports the
 * result to IUserClient listeners through CoreManager. A successful response with data sends
 * onRequestMedalList three times, tagging the worn, achievement and special lists with 0, 1 and 2.
 * A failed response or a request error sends onRequestMedalListFail with the message and the
 * requested type.
 */
package com.pelridor.xchat_core.user

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

import params.CommonParams

/**
 * Returns nothing; callers get results only through the client notifications.
 */
fun UserCoreImpl.getMedalList(uid: Long, operationUid:Long, type: Int){

    val params = CommonParams.createParams().apply {
        put("uid", "$uid")
        put("operationUid", "$operationUid")
        put("type", "$type")
        put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
    }

    OkHttpManager.getInstance().doPostRequest(UriProvider.getMedalList(), params, object : OkHttpManager.MyCallBack<ServiceResult<MedalListResponse>>() {
            override fun onResponse(response: ServiceResult<MedalListResponse>) {
                // 处理实体类对象 MedalList
                if (response.isSuccess && response.data != null) {
                    // Worn medals are numbered by their position, starting at 1
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalList", response.data!!.wearList?.filterNotNull()?.mapIndexed { index, medal ->
                        medal.pit = index + 1
                        // Null entries are dropped before numbering, so [a, null, b] gives a.pit =
                        // 1 and b.pit = 2, and the Medal objects are changed in place; a null
                        // wearList is sent as null.
                        medal
                    }, 0)
                    // Achievement and special lists are sent unchanged and may be null; all three
                    // lists are sent whatever type was requested.
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalList", response.data!!.achievementList, 1)
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalList", response.data!!.specialList, 2)
                } else {
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalListFail", response.message, type)
                }
            }

            override fun onError(e: Exception) {
                // The exception message may be null.
                CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalListFail", e.message, type)
            }
        })


}
