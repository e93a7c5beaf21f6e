/*
 * Requests a user's medal list over HTTP and reports the outcome to IUserClient observers through
 * CoreManager.notifyClients, which names each callback by string. The request carries the common
 * parameters plus uid, operationUid, type and the auth ticket. On success, one response is split
 * into three onRequestMedalList calls tagged 0, 1 and 2, for the wear, achievement and special
 * lists. On failure, onRequestMedalListFail receives a message and the requested type.
 */
package com.pelridor.xchat_core.components.user

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.MedalListResponse
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil

fun UserCoreImpl.getMedalList(uid: Long, operationUid: Long, type: Int) {
    val param = CommonParamUtil.buildCommonParams()
    param.put("uid", "$uid")
    param.put("operationUid", "$operationUid")
    param.put("type", "$type")
    // The !! throws before any request is sent if IAuthCore holds no ticket.
    val ticket = CoreManager.getCore(IAuthCore::class.java).ticket!!
    param.put("ticket", ticket)

    OkHttpManager.getInstance().doPostRequest(
        UriProvider.getMedalList(),
        param,
        object : OkHttpManager.MyCallBack<ServiceResult<MedalListResponse>>() {
            override fun onError(e: Exception) {
                CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalListFail", e.message, type)
            }

            override fun onResponse(response: ServiceResult<MedalListResponse>) {
                if (!response.isSuccess || response.data == null) {
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalListFail", response.message, type)
                } else {
                    // Nulls are dropped before numbering, and pit is set in place on the medal
                    // objects as a 1-based position: [a, null, b] gives a.pit = 1 and b.pit = 2. A
                    // null wearList is passed on as null.
                    CoreManager.notifyClients(
                        IUserClient::class.java,
                        "onRequestMedalList",
                        response.data!!.wearList?.filterNotNull()?.mapIndexed { index, medal ->
                            return@mapIndexed medal.apply { pit = index + 1 }
                        },
                        0
                    )
                    CoreManager.notifyClients(
                        IUserClient::class.java,
                        "onRequestMedalList",
                        response.data!!.achievementList,
                        1
                    )
                    CoreManager.notifyClients(
                        IUserClient::class.java,
                        "onRequestMedalList",
                        response.data!!.specialList,
                        2
                    )
                }
            }
        }
    )
}
