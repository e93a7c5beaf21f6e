/*
 * Wraps the moment feed endpoints. Each method takes defaultParams, adds its own fields as strings
 * and passes them with a UriProvider address to BaseMvpModel's getRequest or postRequest. Most
 * methods hand the caller's callback straight through. getDynamicList, getMainDynamicList,
 * getReplayCommentList and getTopicList wrap it in an inner HttpRequestCallBack that reshapes the
 * result or reroutes failures. Numbers become text by concatenation with an empty string, and
 * DynamicModel declares no fields of its own.
 */
package com.pelridor.xchat_core.repository

import app.net.callback.DataCallBack
import app.storage.SafeJson
import util.CollectionUtils
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.DynamicInfo
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.bean.DynamicRecommendInfo
import com.pelridor.xchat_core.bean.DynamicResponseInfo
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.bean.MomentRecordInfo
import com.pelridor.xchat_core.bean.PlayerInfo
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class DynamicModel : BaseMvpModel() {

    /**
     * 评论点赞接口
     *
     * @param playerId 被点赞用户id
     */
    fun commentPlayerLike(playerId: String) {
        // The !! throws NullPointerException when BaseMvpModel yields null default parameters;
        // every method below that uses !! shares this precondition.
        val params = defaultParams!!
        params.put("playerId", playerId)
        postRequest(
            UriProvider.commentPlayerLike(),
            params,
            object : HttpRequestCallBack<SafeJson>() {
                // Both outcomes are dropped here, so the caller gets no notice of whether the like
                // succeeded.
                override fun onSuccess(message: String?, response: SafeJson?) {
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    /**
     * 删除动态评论
     */
    fun deleteDynamicInfo(momentId: Long, callback: HttpRequestCallBack<SafeJson>) {
        val params = defaultParams!!
        // momentId goes out as its decimal text, e.g. 42L becomes "42".
        params.put("momentId", "" + momentId)
        postRequest(UriProvider.postDeleteCommentInfo(), params, callback)
    }

    /**
     * 获取动态列表，失败时以空数据回调
     */
    fun getDynamicList(
        type: Int,
        queryUid: Long,
        pageNum: Int,
        pageSize: Int,
        callback: HttpRequestCallBack<ArrayList<DynamicItemInfo>>
    ) {

        val params = defaultParams!!
        params.put("type", "" + type)
        params.put("pageNum", "" + pageNum)
        params.put("queryUid", "" + queryUid)
        params.put("pageSize", "" + pageSize)
        getRequest(
            UriProvider.userCommentList(),
            params,
            object : HttpRequestCallBack<ArrayList<DynamicItemInfo>>() {
                override fun onSuccess(message: String?, response: ArrayList<DynamicItemInfo>?) {
                    callback.onSuccess(message, response)
                }

                // A failed request is forwarded as callback.onSuccess with the error message and a
                // null list. The caller never sees onFailure or the error code, so it must treat
                // null as the failure case.
                override fun onFailure(code: Int, msg: String?) {
                    onSuccess(msg, null)
                }
            })
    }

    /**
     * 话题详情
     */
    fun getDynamicTopicDetail(
        topicId: Long,
        type: Int,
        pageNum: Int,
        callback: HttpRequestCallBack<DynamicTopicInfo>
    ) {
        val params = defaultParams!!
        params.put("type", "" + type)
        params.put("topicId", "" + topicId)
        params.put("pageNum", "" + pageNum)
        // Page size is fixed at 12 here, while getDynamicList lets the caller choose it.
        params.put("pageSize", "12")
        getRequest(UriProvider.dynamicTopicDetail(), params, callback)
    }

    /**
     * 互动记录列表
     */
    fun getInteractiveList(
        type: Int,
        pageNum: Int,
        callback: HttpRequestCallBack<List<MomentRecordInfo>>
    ) {
        val params = defaultParams!!
        params.put("pageNum", "" + pageNum)
        params.put("pageSize", "12")
        params.put("type", "" + type)
        postRequest(UriProvider.listRecord(), params, callback)
    }

    /**
     * 获取发现列表
     */
    fun getMainDynamicList(params: Map<String, String>, callBack: DataCallBack<DynamicInfo>) {
        // The caller builds the whole parameter map; this method adds no defaultParams or other
        // fields itself.
        getRequest(
            UriProvider.getHomeV10Discover(),
            params,
            object : HttpRequestCallBack<DynamicInfo>() {
                override fun onSuccess(message: String?, response: DynamicInfo?) {
                    // A successful request with no body is still reported as failure, with code -1
                    // and the server's message.
                    if (response != null) {
                        callBack.onSuccess(response)
                    } else {
                        callBack.onFail(-1, message)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Transport or server failures keep their original code, unlike the null-body
                    // case above.
                    callBack.onFail(code, msg)
                }
            }
        )
    }

    /**
     * 获取评论列表，第一页前面加上动态详情及点赞头部
     */
    fun getReplayCommentList(
        commentId: Long,
        pageNum: Int,
        callback: DataCallBack<List<PlayerInfo>>
    ) {

        val params = defaultParams!!
        params.put("pageNum", "" + pageNum)
        params.put("momentId", "" + commentId)
        // "2" + 0 is string concatenation, so the page size sent is "20".
        params.put("pageSize", "2" + 0)
        getRequest(
            UriProvider.getReplayCommentList(),
            params,
            object : HttpRequestCallBack<DynamicItemInfo>() {
                override fun onSuccess(message: String?, response: DynamicItemInfo?) {
                    val list: MutableList<PlayerInfo> = ArrayList()
                    if (response != null) {
                        // Page 1 gets a header: PlayerInfo(2) holding the whole response, then
                        // either PlayerInfo(1) with likeNum set to the player count followed by
                        // the players, or PlayerInfo(3) when there are none. For example, three
                        // players give five items and no players give two items. Later pages carry
                        // only the players and may be an empty list.
                        if (pageNum == 1) {
                            val playerInfo1 = PlayerInfo(2)
                            playerInfo1.dynamicInfo = response
                            list.add(playerInfo1)
                            if (CollectionUtils.isNotEmpty(response.playerList)) {
                                val playerInfo2 = PlayerInfo(1)
                                // likeNum counts only the players returned in this response, not
                                // any total held by the server.
                                playerInfo2.likeNum = response.playerList.size
                                list.add(playerInfo2)
                                list.addAll(response.playerList)
                            } else {
                                list.add(PlayerInfo(3))
                            }
                        } else {
                            if (CollectionUtils.isNotEmpty(response.playerList)) {
                                list.addAll(response.playerList)
                            }
                        }

                        callback.onSuccess(list)
                    } else {
                        callback.onFail(-1, message)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Failures reenter onSuccess with a null response and end in
                    // callback.onFail(-1, msg), so the server's code is replaced by -1.
                    onSuccess(msg, null)
                }
            })
    }

    /**
     * 话题列表
     */
    fun getTopicList(
        pageNum: Int,
        pageSize: Int,
        callBack: DataCallBack<List<DynamicTopicInfo>>
    ) {
        val params = defaultParams!!
        params.put("pageNum", "" + pageNum)
        params.put("pageSize", "" + pageSize)
        getRequest(
            UriProvider.userTopicList(),
            params,
            object : HttpRequestCallBack<List<DynamicTopicInfo>>() {
                override fun onSuccess(message: String?, response: List<DynamicTopicInfo>?) {
                    // response may be null and is passed on unchanged; only onFailure reaches
                    // onFail.
                    callBack.onSuccess(response)
                }

                override fun onFailure(code: Int, msg: String?) {
                    callBack.onFail(code, msg)
                }
            })
    }

    /**
     * 隐藏动态
     */
    fun hideDynamicInfo(momentId: Long, callback: HttpRequestCallBack<SafeJson>) {
        val params = defaultParams!!
        params.put("momentId", "" + momentId)
        postRequest(UriProvider.postDeleteCommentInfo(), params, callback)
    }

    /**
     * Posts a new moment. content is sent as context, urlList as photoStr and imgType as
     * layoutType, each unchanged. The result arrives through OkHttpManager.MyCallBack wrapping a
     * ServiceResult instead of an HttpRequestCallBack.
     */
    fun publishDynamic(
        content: String,
        topicId: Long,
        urlList: String,
        imgType: String,
        callback: OkHttpManager.MyCallBack<ServiceResult<DynamicResponseInfo>>
    ) {
        val param = defaultParams!!
        param.put("context", content)
        param.put("photoStr", urlList) // 图片地址
        param.put("layoutType", imgType)
        // topicId is sent only when positive, so 0 or a negative id publishes without a topicId
        // field.
        if (topicId > 0) {
            param.put("topicId", "$topicId")
        }
        postRequest(UriProvider.publishDynamic(), param, callback)
    }

    /**
     * 举报
     */
    fun reportDynamicItems(
        momentId: String,
        playerId: String,
        reasonStr: String,
        callback: HttpRequestCallBack<SafeJson>
    ) {
        val params = defaultParams!!
        params.put("momentId", momentId)
        params.put("reason", reasonStr)
        params.put("playerId", playerId)
        postRequest(UriProvider.userCommentReport(), params, callback)
    }

    /**
     * 获取推荐用户列表
     */
    fun requestRecommendList(callback: HttpRequestCallBack<List<DynamicRecommendInfo>>) {
        // defaultParams is passed on as is without !!, and no fields are added.
        val params = defaultParams
        getRequest(UriProvider.requestRecommendList(), params, callback)
    }

    /**
     * 发表评论接口
     */
    fun sendCommentInfo(
        content: String,
        commentId: String,
        replyUidStr: String,
        callback: HttpRequestCallBack<SafeJson>
    ) {
        val params = defaultParams!!
        params.put("context", content)
        // commentId is already a String, so the empty-string prefix leaves it unchanged.
        params.put("momentId", "" + commentId)
        params.put("playerUid", replyUidStr)
        postRequest(UriProvider.getPublicComment(), params, callback)
    }

    /**
     * 点赞
     */
    fun userCommentLick(commentId: Long, callback: HttpRequestCallBack<Boolean>) {
        val params = defaultParams!!
        params.put("momentId", "" + commentId)
        postRequest(UriProvider.userCommentLike(), params, callback)
    }

    /**
     * radio is sent as its decimal text next to topicId, and no range check is made here.
     */
    fun voteTopic(topicId: Long, radio: Int, callback: HttpRequestCallBack<SafeJson>) {
        val params = defaultParams!!
        params.put("radio", "" + radio)
        params.put("topicId", "" + topicId)
        postRequest(UriProvider.voteTopic(), params, callback)
    }

}
