/*
 * Wraps room-related server calls and IM image sending as RxJava Singles, handed out through one
 * lazily created shared instance. Most methods forward straight to RxNet's serverApi.
 * fetchHomeInfo and fetchOnlineVipUsersList can emit fake data instead. The VIP list zips a head
 * item from the car endpoint with seven level buckets. sendImage uploads a file synchronously and
 * then sends its URL as an IM message, finishing the Single from the IM callback. statusRelay is a
 * public PublishRelay of Int that nothing in this class pushes to.
 */
package com.minevo.mobile.data.service

import app.net.callback.DataCallBack
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.HomeInfo
import com.pelridor.xchat_core.bean.LevelExperienceGetResponse
import com.pelridor.xchat_core.bean.SignGift
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.repository.FileUploadModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipBodyItemUIModel
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipHeadItemUIModel
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipHeadUIModel
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.OnlineUsersVipLevelItem
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.VipUserListItem
import com.minevo.mobile.utils.unwrap
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import app.storage.SafeJson
import java.io.File

class RoomService {

    companion object {
        /**
         * These private codes, 1 and 2, are reachable only through typeNone() and typeRefresh().
         */
        private const val TYPE_NONE = 1
        private const val TYPE_REFRESH = 2
        const val MAX_ONLINE_SIZE = 8
        const val followedStatus = 1
        /**
         * The instance is built on the first shared() call, and Kotlin's default synchronized lazy
         * gives concurrent first callers the same instance. The public constructor still lets
         * other instances exist.
         */
        private val sharedLazy = lazy { RoomService() }
        fun typeNone() = TYPE_NONE
        fun typeRefresh() = TYPE_REFRESH
        fun shared():RoomService = sharedLazy.value
    }

    fun dutyRocketBlast(roomID: Long): Single<ServiceResult<SignGift?>> {
        return RxNet.get().serverApi.dutyRocketBlast(roomID = roomID)
    }

    fun getLevelExperience(): Single<LevelExperienceGetResponse> {
        return RxNet.get().serverApi.fetchLevelExperienceGet().unwrap()
    }

    fun downMicByAdmin(targetUid: Long, roomID: Long): Single<ServiceResult<Any?>> {
        return RxNet.get().serverApi
                .externalAdminDownMic(targetUid = targetUid, roomID = roomID)
    }

    fun fetchHomeInfo(pageNum: Int, country: String
                      , useFake: Boolean = false
                      , snapshot : Int?)
            : Single<HomeInfo> {
        // With useFake set, pageNum, country and snapshot are ignored. snapshot is passed on to
        // the server even when it is null.
        if (useFake) {
            return Single.create<HomeInfo>(this::fakeFetchHomeInfo)
        } else {
            return RxNet.get().serverApi
                    .fetchHomeV10Index(pageNum = pageNum, country = country, snapshot = snapshot).unwrap()
        }
    }

    private fun fakeFetchHomeInfo(emitter: SingleEmitter<HomeInfo>) {
        // This blocks whichever thread subscribes for two seconds, then emits a default HomeInfo.
        Thread.sleep(2000)
        emitter.onSuccess(HomeInfo())
    }

    internal fun fetchOnlineVipUsersList(useFake: Boolean = false, roomId: Long): Single<List<VipUserListItem>> {
        if (useFake) {
            return Single.create(this::fakeVipUsers)
        } else {
            // zip emits only after both requests succeed, and an error from either one fails the
            // whole Single.
            return Single.zip(fetchRoomVipMembersCar(roomId),
                    RxNet.get().serverApi
                            .fetchImRoomV1getRoomVipMembers(roomId = roomId)
                            .unwrap()
                            .map(fun (vipUsers: List<UserInfo>): ArrayList<OnlineUsersVipLevelItem> {
                                // All seven buckets are always created, so empty levels still
                                // appear in the result.
                                val vipList7 = OnlineUsersVipLevelItem(7)
                                val vipList6 = OnlineUsersVipLevelItem(6)
                                val vipList5 = OnlineUsersVipLevelItem(5)
                                val vipList4 = OnlineUsersVipLevelItem(4)
                                val vipList3 = OnlineUsersVipLevelItem(3)
                                val vipList2 = OnlineUsersVipLevelItem(2)
                                val vipList1 = OnlineUsersVipLevelItem(1)

                                for (vipUser in vipUsers) {
                                    // Users whose vipId falls outside 1 to 7 are dropped. For
                                    // example, vipIds [3, 7, 3, 9] put two users in level 3, one
                                    // in level 7, and nobody for 9.
                                    when (vipUser.vipId) {
                                        1 -> vipList1.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        2 -> vipList2.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        3 -> vipList3.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        4 -> vipList4.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        5 -> vipList5.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        6 -> vipList6.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                        7 -> vipList7.users.add(OnlineUsersVipBodyItemUIModel.fromUserInfo(vipUser))
                                    }
                                }

                                // Levels are returned in descending order, 7 first.
                                return arrayListOf(vipList7, vipList6, vipList5, vipList4
                                        , vipList3, vipList2, vipList1)

                            }),
                    BiFunction { a, b ->
                        arrayListOf<VipUserListItem>().apply {
                            // The head item comes first, followed by the seven level buckets, so
                            // the real path always yields exactly eight entries.
                            add(a)
                            addAll(b)
                        }
                    })
        }
    }

    val statusRelay = com.jakewharton.rxrelay2.PublishRelay.create<Int>()

    /**
     * Every returned user becomes a head item, and all of them go into one
     * OnlineUsersVipHeadUIModel. An empty response still produces a head model, built from an
     * empty list.
     */
    internal fun fetchRoomVipMembersCar(roomId: Long): Single<VipUserListItem> {
        return RxNet.get().serverApi
                .getRoomVipMembersCar(roomId = roomId)
                .unwrap()
                .map { vipUsers ->
                    val vipList = mutableListOf<OnlineUsersVipHeadItemUIModel>()
                    vipUsers.forEach { vipUser ->
                        vipList.add(OnlineUsersVipHeadItemUIModel.fromUserInfo(vipUser))
                    }
                    OnlineUsersVipHeadUIModel.create(vipList)
                }
    }

    fun setTicketGift(giftID:Int, roomID:Long): Single<ServiceResult<String>> {
        return RxNet.get().serverApi.roomSetTicketGift(giftId = giftID, roomId = roomID)
    }

    /**
     * One uploader is shared by every sendImage call on this instance.
     */
    private var fileUploadModel = FileUploadModel()
    fun sendImage(roomID:Long, originalFile:File): Single<ServiceResult<Any>> {
        // Nothing runs until subscription. Each subscription uploads the file again, on the
        // subscribing thread.
        return Single.create{
            uploadAndSendImage(originalFile, roomID, it)
        }
    }

    private fun fakeVipUsers(emitter: SingleEmitter<List<VipUserListItem>>) {
        val vips = arrayListOf<VipUserListItem>()
        vips.add(OnlineUsersVipHeadUIModel.createRandom())
        // The range 0..28 is inclusive, so this adds 29 body items; together with the head that
        // makes 30 entries.
        for (i in 0..28) vips.add(OnlineUsersVipBodyItemUIModel.createRandom())
        emitter.onSuccess(vips)
    }

    private fun uploadAndSendImage(originalFile:File, roomID:Long
                                   , emitter: SingleEmitter<ServiceResult<Any>>) {
        // uploadSync blocks until the upload returns. Its result is then checked only for being
        // null or blank.
        val imageUrl = fileUploadModel.uploadSync(originalFile)
        LogUtil.d("RoomService", "onResultCallbackListenerDelegateDidChoose sendImageMsg onSuccess: $imageUrl")

        // A null or blank URL fails the Single without sending any IM message.
        if (imageUrl != null && imageUrl.isNotBlank()) {
            IMNetEaseManager.get()
                    .sendImageMsg(roomID, imageUrl,
                            object : DataCallBack<SafeJson?>() {
                                override fun onSuccess(data: SafeJson?) {
                                    // The IM callback payload is wrapped with
                                    // ServiceResult.succeed. The Single completes before the log
                                    // line runs.
                                    emitter.onSuccess(ServiceResult.succeed(data))
                                    LogUtil.d("RoomService", "onResultCallbackListenerDelegateDidChoose sendImageMsg onSuccess: $data")
                                }

                                override fun onFail(code: Int, error: String?) {
                                    // The failure code and error text are carried only inside the
                                    // Throwable's message.
                                    emitter.onError(Throwable("onResultCallbackListenerDelegateDidChoose sendImageMsg onFail: $code, $error"))
                                }
                            })
        } else {
            emitter.onError(Throwable("upload to oss-server failed: $imageUrl"))
        }
    }
}
