/*
 * Presenter that turns view actions on a feed of posts, comments, topics and recommendations into
 * DynamicModel requests, and passes each result back to the attached DynamicView. Every request
 * method follows the same pattern: call the model with an anonymous callback, and in that callback
 * forward data, toasts or dialog dismissal to mvpView, checking it for null at each use. Many load
 * failures are sent through the success path with null data, so the view handles errors and empty
 * pages in one place. For publishing, UploadSucceedInfo lists are first filled with local paths,
 * then updated entry by entry as uploads succeed. They are then turned into the comma-joined URL
 * string and image-type flag that publishDynamic sends.
 */
package com.minevo.mobile.contract.presenter

import android.graphics.BitmapFactory
import app.net.callback.DataCallBack
import app.storage.SafeJson
import app.storage.StringUtils
import app.ui.view.DynamicView
import util.CollectionUtils
import com.pelridor.xchat_core.bean.UserPhoto
import com.pelridor.xchat_core.bean.DynamicInfo
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.bean.DynamicRecommendInfo
import com.pelridor.xchat_core.bean.DynamicResponseInfo
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.bean.MomentRecordInfo
import com.pelridor.xchat_core.bean.PlayerInfo
import com.pelridor.xchat_core.bean.UploadSucceedInfo
import com.pelridor.xchat_core.components.file.FileBatchUploadManager
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.DynamicModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil
import com.minevo.mobile.R
import java.io.File

/**
 * Each public method is independent; results arrive asynchronously through callbacks, so the view
 * may have detached by then, which is why mvpView is re-checked before every call.
 */
class DynamicPresenter : BasePresenter<DynamicView>() {
    /**
     * Created once in init and never set back to null in this class, so the model null guards in
     * every method only skip work if that changes.
     */
    private var model: DynamicModel? = null

    init {
        model = DynamicModel()
    }

    fun getPicTypeFlag(imgList: List<UploadSucceedInfo>?): String {
        var flag = "1" // "2" when wider than tall, "" unless there is exactly one image

        // Only a single-image post gets a shape flag; zero, null or several images all give "".
        if (imgList != null && imgList.size == 1) {
            try {
                // If the file cannot be decoded, BitmapFactory leaves both dimensions at -1, so
                // the width is not greater than the height and the flag stays "1".
                val size = getImageSize(imgList[0].localUrl)
                // Example: 800x600 gives "2", 600x800 or a square 500x500 gives "1".
                if (size[0] > size[1]) {
                    flag = "2"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            flag = ""
        }
        return flag
    }

    /**
     * 获取图片尺寸
     */
    private fun getImageSize(picPath: String?): IntArray {
        // Index 0 holds the width and index 1 the height, which getPicTypeFlag compares.
        val size = IntArray(2)
        var opts: BitmapFactory.Options
        opts = BitmapFactory.Options()
        // Only the header is read, so no bitmap memory is allocated and decodeFile returns null;
        // just the out fields are filled.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, opts)

        size[0] = opts.outWidth //width
        size[1] = opts.outHeight //height

        return size
    }

    fun deleteDynamic(dynamicItemId: Long) {
        if (model != null) {
            model!!.deleteDynamicInfo(dynamicItemId, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    // The view is told the item is gone before the progress dialog is closed.
                    if (mvpView != null) {
                        mvpView!!.onDynamicDeleted()
                    }
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
        }
    }

    fun reportDynamic(momentId: String, playerId: String, content: String) {
        if (model != null) {
            model!!.reportDynamicItems(momentId, playerId, content, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    if (mvpView != null) {
                        mvpView!!.toast(R.string.s_report_successful)
                    }
                }

                // A failed report is ignored: no toast and no dialog change.
                override fun onFailure(code: Int, msg: String?) {}
            })
        }
    }

    fun likePlayerComment(playerId: String) {
        if (model != null) {
            // Sent without a callback, so the view gets no success or failure signal.
            model!!.commentPlayerLike(playerId)
        }
    }

    fun sendComment(content: String, commentId: String, replyUidStr: String) {
        if (model != null) {
            model!!.sendCommentInfo(content, commentId, replyUidStr, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    if (mvpView != null) {
                        // On success the view reloads its data instead of inserting the new
                        // comment locally.
                        mvpView!!.onDynamicRefreshed()
                    }
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
        }
    }

    fun loadReplyComments(commentId: Long, pageNum: Int) {
        if (model != null) {
            model!!.getReplayCommentList(commentId, pageNum, object : DataCallBack<List<PlayerInfo>>() {
                override fun onSuccess(data: List<PlayerInfo>?) {
                    if (mvpView != null) {
                        mvpView!!.showPlayers(data)
                    }
                }

                override fun onFail(code: Int, error: String?) {
                    // A failure reaches the view as a null list through the same showPlayers path
                    // as a success.
                    onSuccess(null)
                }
            })
        }
    }

    /**
     * Builds the comma-separated remote URL string passed to publishDynamic as urlList.
     */
    fun joinRemoteUrls(uploadSucceedList: List<UploadSucceedInfo>?): String {
        val urls = StringBuilder()
        if (uploadSucceedList != null) {
            for (i in uploadSucceedList.indices) {
                urls.append(uploadSucceedList[i].remoteUrl)
                // The separator goes between entries only. Example: remote URLs a, b, c give
                // "a,b,c"; a single entry gives "a"; null or empty input gives "".
                if (i != uploadSucceedList.size - 1) {
                    urls.append(",")
                }
            }
        }
        return urls.toString()
    }

    /**
     * 点赞
     */
    fun likeComment(commentId: Long) {
        if (model != null) {
            model!!.userCommentLick(commentId, object : HttpRequestCallBack<Boolean>() {
                override fun onSuccess(message: String?, response: Boolean?) {
                    // Only an explicit true response updates the view; false, null and failures
                    // change nothing.
                    if (response == true) {
                        if (mvpView != null) {
                            mvpView!!.onDynamicDeleted()
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
        }
    }

    fun loadInteractiveList(type: Int, pageNum: Int) {
        if (model != null) {
            model!!.getInteractiveList(type, pageNum, object : HttpRequestCallBack<List<MomentRecordInfo>>() {
                override fun onSuccess(message: String?, response: List<MomentRecordInfo>?) {
                    if (mvpView != null) {
                        mvpView!!.showMomentRecords(response)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // The error message is passed along, but the view only receives the null list.
                    onSuccess(msg, null)
                }
            })
        }
    }

    /**
     * The page size defaults to 20 unless the caller passes another.
     */
    fun loadTopicList(pageNum: Int, pageSize: Int = 20) {
        if (model != null) {
            model!!.getTopicList(pageNum, pageSize, object : DataCallBack<List<DynamicTopicInfo>>() {
                override fun onSuccess(data: List<DynamicTopicInfo>?) {
                    if (mvpView != null) {
                        mvpView!!.showTopicList(data)
                    }
                }

                override fun onFail(code: Int, error: String?) {
                    onSuccess(null)
                }
            })
        }
    }

    fun loadTopicDetail(topicId: Long, type: Int, pageNum: Int = 1) {
        if (model != null) {
            model!!.getDynamicTopicDetail(topicId, type, pageNum, object : HttpRequestCallBack<DynamicTopicInfo>() {
                override fun onSuccess(message: String?, response: DynamicTopicInfo?) {
                    // One response feeds both the topic header and its moments list; on failure
                    // both receive null.
                    if (mvpView != null) {
                        mvpView!!.showTopic(response)
                    }
                    if (mvpView != null) {
                        mvpView!!.showDynamicItems(response?.moments)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    onSuccess(msg, null)
                }
            })
        }
    }

    /**
     * itemId is not sent to the server; it only comes back to the view with type once the vote
     * succeeds.
     */
    fun voteTopic(topicId: Long, type: Int, itemId: String?) {
        if (model != null) {
            model!!.voteTopic(topicId, type, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    if (mvpView != null) {
                        mvpView!!.showDynamicResult(type, itemId)
                    }
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.dismissDialog()
                    }
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
        }
    }

    fun loadDynamicList(type: Int, queryUid: Long, pageNum: Int) {
        if (model != null) {
            // The page size is fixed at 20 here, unlike loadFirstDynamicItem, which asks for one
            // item.
            model!!.getDynamicList(type, queryUid, pageNum, 20, object : HttpRequestCallBack<ArrayList<DynamicItemInfo>>() {
                override fun onSuccess(message: String?, response: ArrayList<DynamicItemInfo>?) {
                    if (mvpView != null) {
                        mvpView!!.showDynamicItemList(response)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    onSuccess(msg, null)
                }
            })
        }
    }

    fun loadMainDynamicList(pageNum: Int) {
        // The shared request parameters come first, and pageNum is added as a string because the
        // map holds string values.
        val param = CommonParamUtil.buildCommonParams()
        param["pageNum"] = pageNum.toString()
        if (model != null) {
            model!!.getMainDynamicList(param, object : DataCallBack<DynamicInfo>() {
                override fun onSuccess(data: DynamicInfo?) {
                    if (mvpView != null) {
                        mvpView!!.showDynamicInfo(data)
                    }
                }

                override fun onFail(code: Int, error: String?) {
                    onSuccess(null)
                }
            })
        }
    }

    fun loadRecommendList() {
        if (model != null) {
            model!!.requestRecommendList(object : HttpRequestCallBack<List<DynamicRecommendInfo>>() {
                override fun onSuccess(message: String?, response: List<DynamicRecommendInfo>?) {
                    if (mvpView != null) {
                        mvpView!!.showRecommendList(response)
                    } else {
                        onFailure(-1, getString(R.string.s_not_yet))
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        // On failure the view still gets a call, with null, so it can leave its
                        // loading state.
                        mvpView!!.showRecommendList(null)
                    }
                }
            })
        }
    }

    fun supportRecommend(itemInfo: DynamicRecommendInfo, position: Int) {
        if (model != null) {
            // The first argument 1 and the item's uid are what the model sends.
            model!!.thumbSupSave(1, itemInfo.uid, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    // After the request succeeds, the greeting is sent to the same uid and the
                    // local item is marked as liked.
                    sendRandomGreeting(itemInfo.uid.toString())
                    // The shared item object is changed before the view is told, so redrawing the
                    // given position shows the new state.
                    itemInfo.setLike(1)
                    if (mvpView != null) {
                        mvpView!!.showRecommendInfo(itemInfo, position)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
        }
    }

    fun supportItem(itemInfo: DynamicItemInfo, position: Int) {
        if (model != null) {
            model!!.thumbSupSave(1, itemInfo.uid, object : HttpRequestCallBack<SafeJson>() {
                override fun onSuccess(message: String?, response: SafeJson?) {
                    sendRandomGreeting(itemInfo.uid.toString())
                    // Here the success state is kept in isFans rather than a like field, then that
                    // single row is redrawn.
                    itemInfo.isFans = true
                    if (mvpView != null) {
                        mvpView!!.showDynamicItem(itemInfo, position)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.toast(msg)
                    }
                }
            })
        }
    }


    /**
     * Each string becomes a UserPhoto in the same order, with photoUrl set to the string as given.
     */
    fun buildUserPhotos(list: List<String?>?): List<UserPhoto> {
        val photos: MutableList<UserPhoto> = ArrayList()
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                val userPhoto = UserPhoto()
                userPhoto.photoUrl = list[i]
                val file = File(list[i])
                // Only paths that exist as regular local files are queued for upload; other
                // strings, such as remote URLs, are just wrapped.
                if (file.exists() && file.isFile) {
                    FileBatchUploadManager.newInstance().addUploadQueue(list[i])
                }
                photos.add(userPhoto)
            }
        }
        return photos
    }

    /**
     * Appends one entry per path with only localUrl set; remoteUrl stays unset until
     * replaceUploadedPhoto swaps the entry.
     */
    fun addLocalPhotos(urlList: MutableList<UploadSucceedInfo>?, list: List<String>) {
        if (urlList != null) {
            // If urlList is null, the paths are dropped and nothing is added.
            for (i in list.indices) {
                val info = UploadSucceedInfo()
                info.localUrl = list[i]
                urlList.add(info)
            }
        }
    }

    fun replaceUploadedPhoto(urlList: MutableList<UploadSucceedInfo>?,
                             uploadSucceedInfo: UploadSucceedInfo?) {
        if (urlList != null && uploadSucceedInfo != null) {
            for (i in urlList.indices) {
                // Entries are matched by localUrl, so every entry with that path is replaced by
                // the same upload result, not just the first.
                if (urlList[i].localUrl == uploadSucceedInfo.localUrl) {
                    // Setting by index does not change the list size, so the loop over indices
                    // stays valid.
                    urlList[i] = uploadSucceedInfo
                }
            }
        }
    }

    /**
     * urlList is expected to be the string built by joinRemoteUrls, and imgType the flag from
     * getPicTypeFlag.
     */
    fun publishDynamic(content: String, topicId: Long, urlList: String, imgType: String) {
        if (model != null) {
            model!!
                    .publishDynamic(
                            content,
                            topicId,
                            urlList,
                            imgType,
                            object : OkHttpManager.MyCallBack<ServiceResult<DynamicResponseInfo>>() {
                                // Called for transport errors and also by onResponse below when no
                                // branch handled the result, so the dialog is dismissed on both
                                // paths.
                                override fun onError(e: Exception?) {
                                    if (mvpView != null) {
                                        mvpView!!.showDynamicError(e?.message)
                                    }
                                    if (mvpView != null) {
                                        mvpView!!.dismissDialog()
                                    }
                                }

                                override fun onResponse(response: ServiceResult<DynamicResponseInfo>?) {
                                    // The dialog is closed before the result code is checked, so
                                    // it is already gone when a later onError closes it again.
                                    if (mvpView != null) {
                                        mvpView!!.dismissDialog()
                                    }
                                    // stays false when there is no response or no view to take it
                                    var handled = false
                                    if (response != null) {
                                        when (response.code) {
                                            // 200 clears the composed post in the view.
                                            200 -> {
                                                if (mvpView != null) {
                                                    mvpView!!.onDynamicCleared()
                                                    handled = true
                                                }
                                            }
                                            // 2401 shows the sensitive-words toast, then signals
                                            // an error with an empty message so no second message
                                            // is shown.
                                            2401 -> {
                                                if (mvpView != null) {
                                                    mvpView!!.toast(R.string.s_content_contains_sensitive_words)
                                                }
                                                if (mvpView != null) {
                                                    mvpView!!.showDynamicError("")
                                                    handled = true
                                                }
                                            }
                                            // 2402 shows the picture-violation toast, then hands
                                            // the returned data to the view instead of treating it
                                            // as a plain error.
                                            2402 -> {
                                                if (mvpView != null) {
                                                    mvpView!!.toast(R.string.s_picture_violation)
                                                }
                                                if (mvpView != null) {
                                                    mvpView!!.showDynamicResponse(response.data)
                                                    handled = true
                                                }
                                            }
                                            // 2501 shows the server's own message as a toast, then
                                            // signals an empty error.
                                            2501 -> {
                                                if (mvpView != null) {
                                                    mvpView!!.toast(response.message)
                                                }
                                                if (mvpView != null) {
                                                    mvpView!!.showDynamicError("")
                                                    handled = true
                                                }
                                            }
                                            else -> {
                                                if (mvpView != null) {
                                                    mvpView!!.showDynamicError(response.message)
                                                    handled = true
                                                }
                                            }
                                        }
                                    }
                                    // A null response, or a view gone before a branch could run,
                                    // falls back to onError with the abnormal-data message.
                                    if (!handled) {
                                        onError(Exception(StringUtils.getStringRes(R.string.s_the_data_is_abnormal)))
                                    }
                                }
                            })
        }
    }

    /**
     * Asks for page 1 with size 1 of type 1 for currentUid only to learn whether the user has any
     * item; dynamicList is passed through unchanged.
     */
    fun loadFirstDynamicItem(dynamicList: DynamicInfo) {
        if (model != null) {
            model!!.getDynamicList(1, currentUid, 1, 1, object : HttpRequestCallBack<ArrayList<DynamicItemInfo>>() {
                override fun onSuccess(message: String?, response: ArrayList<DynamicItemInfo>?) {
                    if (mvpView != null) {
                        // A non-empty result gives true; an empty list, null or failure gives
                        // false along with the same dynamicList.
                        mvpView!!.showDynamicStatus(CollectionUtils.isNotEmpty(response), dynamicList)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Failure goes through the success path with null, so the view sees false
                    // rather than an error.
                    onSuccess(msg, null)
                }
            })
        }
    }
}
