/*
 * Presenter for a social feed screen. It prepares photo lists for a new post and forwards feed,
 * topic, comment, follow, report and like requests to a DynamicModel, turning each callback into
 * calls on the attached view. Publishing a post follows a fixed order. addLocalUrls seeds entries
 * from local paths, replaceUploadInfo swaps each one as its upload finishes, and then
 * getRemoteUrls and getPhotoLayoutType build the arguments for publishDynamic. View calls go
 * through the nullable mvpView, so a result that arrives after the view is gone is skipped. Most
 * load methods turn a failure into the success path with null data.
 */
package com.minevo.mobile.presenter.dynamic

import android.graphics.BitmapFactory
import util.CollectionUtils
import com.qualerix.library_ninephoto.photopicker.model.UserPhoto
import com.pelridor.xchat_core.dynamic.DynamicInfo
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.dynamic.DynamicRecommendInfo
import com.pelridor.xchat_core.dynamic.DynamicResponseInfo
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.dynamic.MomentRecordInfo
import com.pelridor.xchat_core.dynamic.PlayerInfo
import com.pelridor.xchat_core.file.FileBatchUploadManager
import com.pelridor.xchat_core.bean.UploadSucceedInfo
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.statistic.StatisticManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import app.storage.SafeJson as JsonWrapper
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.contract.presenter.BasePresenter
import io.realm.RealmList
import java.io.File
import mb.DynamicModel
import ra.CommonParams
import app.net.callback.DataCallBack
import zb.DynamicView

class DynamicPresenter : BasePresenter<DynamicView?>() {
    /**
     * Only this class can assign this field, and the shown code never reassigns it after creation.
     * Every call uses ?., so a method does nothing if the model is null.
     */
    private var dynamicModel: DynamicModel? = DynamicModel()

    /**
     * 添加本地图片到需要上传的图片集合中
     */
    fun addLocalUrls(localUrls: MutableList<UploadSucceedInfo>?, list: List<String?>) {
        // A null target list silently drops the paths. Each path becomes one entry, appended in
        // the given order, with only localUrl assigned here; replaceUploadInfo later fills in the
        // upload result.
        if (localUrls != null) {
            for (i in list.indices) {
                val mUploadSucceedInfo = UploadSucceedInfo()
                mUploadSucceedInfo.localUrl = list[i]
                localUrls.add(mUploadSucceedInfo)
            }
        }
    }

    /**
     * 图片上传完成，远程url替换到集合中
     */
    fun replaceUploadInfo(localUrls: MutableList<UploadSucceedInfo>?, info: UploadSucceedInfo?) {
        if (localUrls == null || info == null) {
            return
        }
        // Matching is by localUrl and replaces every matching entry, not just the first, so a path
        // added twice gets the same upload info in both slots. An info whose localUrl matches
        // nothing leaves the list unchanged.
        for (i in localUrls.indices) {
            if (localUrls[i].localUrl == info.localUrl) {
                localUrls[i] = info
            }
        }
    }

    /**
     * Returns "" unless the list holds exactly one photo. A single photo gives "1", or "2" when
     * its width is greater than its height: 1080x720 gives "2", while 720x1080 or 800x800 gives
     * "1". If reading the size throws, the catch keeps "1".
     */
    fun getPhotoLayoutType(localUrls: List<UploadSucceedInfo>?): String {
        var photoLayoutType = "1"

        if (localUrls == null || localUrls.size != 1) {
            photoLayoutType = ""
        } else {
            try {
                val imgSize = getImageSize(localUrls[0].localUrl)
                if (imgSize[0] > imgSize[1]) {
                    photoLayoutType = "2"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return photoLayoutType
    }

    /**
     * inJustDecodeBounds makes decodeFile fill only outWidth and outHeight from the file header,
     * without loading pixels, so checking a large photo's orientation stays cheap.
     */
    private fun getImageSize(picPath: String?): IntArray {
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, option)

        // 返回值是Int[宽, 高]
        return intArrayOf(option.outWidth, option.outHeight)
    }

    /**
     * 将上传后的远程url用逗号拼接
     */
    fun getRemoteUrls(localUrls: List<UploadSucceedInfo>?): String {
        // Joins remoteUrl values in list order with commas and no trailing comma, so entries with
        // remote urls a and b give "a,b". A null or empty list gives "". A null remoteUrl is
        // appended by StringBuilder as the text "null".
        val stringBuilder = StringBuilder()
        if (localUrls != null) {
            for (i in localUrls.indices) {
                stringBuilder.append(localUrls[i].remoteUrl)
                if (i != localUrls.size - 1) {
                    stringBuilder.append(",")
                }
            }
        }
        return stringBuilder.toString()
    }


    /**
     * 发布新动态
     */
    fun publishDynamic(
        content: String,
        topic: Long,
        urlList: String,
        imgType: String
    ) {
        // The dialog is dismissed on both the error and the response paths. A null response is
        // routed to onError with a localized message, so the view still gets a failure callback.
        dynamicModel?.publishDynamic(
            content,
            topic,
            urlList,
            imgType,
            object : OkHttpManager.MyCallBack<ServiceResult<DynamicResponseInfo?>?>() {
                override fun onError(e: Exception?) {
                    mvpView?.onPublishDynamicFail(e?.message)
                    mvpView?.dismissDialog()
                }

                override fun onResponse(response: ServiceResult<DynamicResponseInfo?>?) {
                    mvpView?.dismissDialog()

                    if (response == null) {
                        onError(Exception(StringUtils.getString(R.string.s_the_data_is_abnormal)))
                        return
                    }

                    // 200 is success. 2501 toasts the server message, and 2401 toasts the
                    // sensitive-words string; both then report a failure with an empty message.
                    // 2402 hands the response data to onPictureViolation instead of the failure
                    // callback. Any other code reports the server message as a failure.
                    when (response.getCode()) {
                        200 -> mvpView?.onPublishDynamicSuccess()
                        2501 -> {
                            mvpView?.toast(response.getMessage())
                            mvpView?.onPublishDynamicFail("")
                        }
                        2401 -> {
                            mvpView?.toast(R.string.s_content_contains_sensitive_words)
                            mvpView?.onPublishDynamicFail("")
                        }
                        2402 -> {
                            mvpView?.toast(R.string.s_picture_violation)
                            mvpView?.onPictureViolation(response.getData())
                        }
                        else -> mvpView?.onPublishDynamicFail(response.getMessage())
                    }
                }
            })
    }


    /**
     * 加载动态页面
     */
    fun getDynamicPage(pageNum: Int) {
        // pageNum is written into the map returned by CommonParams.params, replacing any earlier
        // value under that key, before the map goes to the model.
        val params: MutableMap<String, String> = CommonParams.params
        params["pageNum"] = pageNum.toString()
        dynamicModel?.loadDynamicPage(params, object : DataCallBack<DynamicInfo?>() {
            override fun onSuccess(data: DynamicInfo?) {
                mvpView?.onLoadDynamicPage(data)
            }

            // The error code and message are discarded. The view receives null for both a failure
            // and an empty page.
            override fun onFail(errorCode: Int, error: String?) {
                onSuccess(null)
            }
        })
    }

    /**
     * 动态推荐
     */
    fun loadRecommendList() {
        dynamicModel?.loadRecommendList(object : HttpRequestCallBack<List<DynamicRecommendInfo>?>() {
            override fun onFailure(code: Int, msg: String?) {
                // On failure the view receives a null list, the same way the load methods below
                // report errors.
                mvpView?.onLoadRecommendList(null)
            }

            override fun onSuccess(message: String?, response: List<DynamicRecommendInfo>?) {
                mvpView?.onLoadRecommendList(
                    response
                ) ?: onFailure(-1, getString(R.string.s_not_yet))
            }
        })
    }

    /**
     * 删除评论
     */
    fun deleteComment(momentsCommentID: Long) {
        dynamicModel?.deleteComment(momentsCommentID, object : HttpRequestCallBack<Boolean>() {
            override fun onSuccess(message: String?, response: Boolean?) {
                // Only a true response notifies the view. A false or null result, and any failure,
                // produce no dialog change or toast.
                if (response != null && response) {
                    mvpView?.onDeleteCommentSuccess()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

        })
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(momentId: Long) {
        // On success the view is notified before the dialog closes. On failure the dialog closes
        // and the server message is toasted.
        dynamicModel?.deleteDynamic(momentId, object : HttpRequestCallBack<JsonWrapper?>() {
            override fun onSuccess(message: String?, jsonWrapper: JsonWrapper?) {
                mvpView?.onDeleteDynamicSuccess()
                mvpView?.dismissDialog()
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.dismissDialog()
                mvpView?.toast(msg)
            }

        })
    }

    /**
     * No callback is passed, so the view receives no result or error for a follow.
     */
    fun followPlayer(playerId: String) {
        dynamicModel?.followPlayer(playerId)
    }

    fun followTopic(topicID: Long, follow: Int, activityType: String?) {
        dynamicModel?.followTopic(topicID, follow, object : HttpRequestCallBack<JsonWrapper?>() {
            override fun onSuccess(message: String?, jsonWrapper: JsonWrapper?) {
                // follow and activityType are echoed back unchanged, so the view knows which
                // action and state succeeded.
                mvpView?.onFollowTopicSuccess(follow, activityType)
                mvpView?.dismissDialog()
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.dismissDialog()
                mvpView?.toast(msg)
            }

        })
    }

    /**
     * 将图片集合转化为 UserPhoto 集合，本地文件加入上传队列
     */
    fun toUserPhotos(urls: List<String>?): RealmList<UserPhoto> {
        // A null or empty input returns an empty RealmList. Each url becomes a UserPhoto in the
        // same order. Only urls that name an existing regular file are also queued with
        // FileBatchUploadManager; other urls are kept in the list but not queued.
        val userPhotos = RealmList<UserPhoto>()
        if (urls == null || urls.size <= 0) {
            return userPhotos
        }
        for (i in urls.indices) {
            val userPhoto = UserPhoto()
            userPhoto.photoUrl = urls[i]
            val file = File(urls[i])
            if (file.exists() && file.isFile) {
                FileBatchUploadManager.newInstance().addUploadQueue(urls[i])
            }
            userPhotos.add(userPhoto)
        }
        return userPhotos
    }

    /**
     * 加载动态列表
     */
    fun loadDynamicList(type: Int, loginUid: Long, pageNum: Int) {
        // The page size is fixed at 20 here. A failure reaches onLoadDynamicList as null.
        dynamicModel?.loadDynamicList(
            type,
            loginUid,
            pageNum,
            20,
            object : HttpRequestCallBack<ArrayList<DynamicItemInfo?>?>() {
                override fun onSuccess(message: String?, data: ArrayList<DynamicItemInfo?>?) {
                    mvpView?.onLoadDynamicList(data)
                }

                override fun onFailure(code: Int, msg: String?) {
                    onSuccess(msg, null)
                }
            })
    }

    fun queryDynamicItem(dynamicList: DynamicInfo) {
        // Requests type 1, page 1 with a page size of 1 for currentUserId, so at most one item is
        // expected. The result is converted with CollectionUtils.toList and returned together with
        // the caller's dynamicList, which is passed through untouched.
        dynamicModel?.loadDynamicList(
            1,
            currentUserId,
            1,
            1,
            object : HttpRequestCallBack<ArrayList<DynamicItemInfo?>?>() {
                override fun onSuccess(
                    message: String?,
                    infoList: ArrayList<DynamicItemInfo?>?
                ) {
                    mvpView?.onQueryDynamicItem(
                        CollectionUtils.toList(
                            infoList
                        ), dynamicList
                    )
                }

                override fun onFailure(code: Int, msg: String?) {
                    onSuccess(msg, null)
                }
            })
    }

    fun sendComment(content: String, commentId: String, replyUidStr: String) {
        // Both paths dismiss the dialog. A failure also toasts the server message, and a success
        // notifies the view before the dialog closes.
        dynamicModel?.sendComment(content, commentId, replyUidStr, object : HttpRequestCallBack<JsonWrapper?>() {
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.dismissDialog()
                mvpView?.toast(msg)
            }

            override fun onSuccess(message: String?, response: JsonWrapper?) {
                mvpView?.onSendCommentSuccess()
                mvpView?.dismissDialog()
            }
        })
    }

    fun loadCommentPlayers(momentId: Long, pageNum: Int) {
        // A failure reaches onLoadCommentPlayers as null, so the view cannot tell an error from an
        // empty page.
        dynamicModel?.loadCommentPlayers(momentId, pageNum, object : DataCallBack<List<PlayerInfo?>?>() {
            override fun onSuccess(data: List<PlayerInfo?>?) {
                mvpView?.onLoadCommentPlayers(data)
            }

            override fun onFail(errorCode: Int, error: String?) {
                onSuccess(null)
            }
        })
    }

    /**
     * pageSize defaults to 20 when callers omit it. A failure is reported to the view as a null
     * list.
     */
    fun loadTopicList(pageNum: Int, pageSize: Int = 20) {
        dynamicModel?.loadTopicList(pageNum, pageSize, object : DataCallBack<List<DynamicTopicInfo?>?>() {
            override fun onSuccess(data: List<DynamicTopicInfo?>?) {
                mvpView?.onLoadTopicList(data)
            }

            override fun onFail(errorCode: Int, error: String?) {
                onSuccess(null)
            }
        })
    }

    fun loadTopicDetail(topicID: Long, type: Int, pageNum: Int = 1) {
        // One response feeds two view callbacks: the topic itself and its moments. On failure both
        // receive null, because data?.moments on null data is null.
        dynamicModel?.loadTopicDetail(topicID, type, pageNum, object : HttpRequestCallBack<DynamicTopicInfo?>() {
            override fun onSuccess(message: String?, data: DynamicTopicInfo?) {
                mvpView?.onLoadTopicDetail(data)
                mvpView?.onLoadTopicMoments(data?.moments)
            }

            override fun onFailure(code: Int, msg: String?) {
                onSuccess(msg, null)
            }
        })
    }

    fun loadMomentRecords(type: Int, pageNum: Int) {
        // A failure reaches onLoadMomentRecords as null data.
        dynamicModel?.loadMomentRecords(type, pageNum, object : HttpRequestCallBack<List<MomentRecordInfo?>?>() {
            override fun onSuccess(message: String?, data: List<MomentRecordInfo?>?) {
                mvpView?.onLoadMomentRecords(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                onSuccess(msg, null)
            }
        })
    }

    fun reportMoment(momentId: String, playerId: String, content: String) {
        // Only success gives feedback, a toast. Failures are ignored without any message to the
        // user.
        dynamicModel?.reportMoment(momentId, playerId, content, object : HttpRequestCallBack<JsonWrapper?>() {
            override fun onSuccess(message: String?, data: JsonWrapper?) {
                mvpView?.toast(R.string.s_report_successful)
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    fun likeDynamicItem(itemInfo: DynamicItemInfo, position: Int) {
        // thumbSupSave receives 1 and the item's uid. On success, sendRandomMessage is called with
        // that uid as a string, and isFans is set on the passed item itself, so the caller's
        // object changes before the view refreshes the row at position. The statistics event is
        // sent last.
        dynamicModel?.thumbSupSave(
            1,
            itemInfo.uid,
            object : HttpRequestCallBack<JsonWrapper?>() {
                override fun onSuccess(message: String?, data: JsonWrapper?) {
                    sendRandomMessage(itemInfo.uid.toString())
                    // The change is made in place on the caller's item, so a list that holds this
                    // object already shows the new state when onLikeDynamicItemSuccess runs.
                    itemInfo.isFans = true
                    if (mvpView != null) {
                        mvpView!!.onLikeDynamicItemSuccess(itemInfo, position)
                    }
                    StatisticManager.get().sendStatisticsReport("community_thumbs_up_click")
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
    }

    fun likeRecommendItem(itemInfo: DynamicRecommendInfo, position: Int) {
        // Same flow as likeDynamicItem, except that success sets like to 1 on the recommendation
        // item and calls onLikeRecommendItemSuccess.
        dynamicModel?.thumbSupSave(
            1,
            itemInfo.uid,
            object : HttpRequestCallBack<JsonWrapper?>() {
                override fun onSuccess(message: String?, data: JsonWrapper?) {
                    sendRandomMessage(itemInfo.uid.toString())
                    itemInfo.like = 1
                    if (mvpView != null) {
                        mvpView!!.onLikeRecommendItemSuccess(itemInfo, position)
                    }
                    // Uses the same event name as likeDynamicItem, so the report does not separate
                    // likes from the feed and from recommendations.
                    StatisticManager.get().sendStatisticsReport("community_thumbs_up_click")
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
    }
}
