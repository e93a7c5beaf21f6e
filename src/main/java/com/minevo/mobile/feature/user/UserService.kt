package com.minevo.mobile.data.service

import com.pelridor.xchat_core.bean.ActivityHtmlGetWeekStarRankResponse
import com.pelridor.xchat_core.bean.Guardian
import com.pelridor.xchat_core.bean.SilverCoinGetMissionInfoResponse
import com.pelridor.xchat_core.bean.SilverCoinReceiveSilverCoinResponse
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.utils.NetworkException
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.home.homefollowlist.HomeFollowListItemUIModel
import com.minevo.mobile.feature.home.homefollowlist.InvitationUserListItemUIModel
import com.minevo.mobile.utils.unwrap
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * User calls to the server API (daily check-in, blocking, following, guardians, visitors) and the
 * stream of third-party sign-in results. [instance] is the one shared service.
 */
class UserService {

    companion object {
        private val shared: Lazy<UserService> = lazy { UserService() }

        val instance: UserService
            get() = shared.value
    }

    private val signInEvents = PublishSubject.create<SignInEvent>()

    /** Sign-in results from the Google and Facebook screens; observers get events sent after they subscribe. */
    fun observeEvent(): Observable<SignInEvent> = signInEvents

    fun sendEvent(event: SignInEvent) {
        signInEvents.onNext(event)
    }

    /** Today's check-in state and the week's rewards. */
    fun silverCoinGetMissionInfo(): Observable<ServiceResult<SilverCoinGetMissionInfoResponse>> =
        RxNet.get().serverApi.silverCoinGetMissionInfo().toObservable()

    /** Checks in for [missionId] (0: the daily check-in) and returns the reward. */
    fun receiveSilverCoin(missionId: Int): Observable<ServiceResult<SilverCoinReceiveSilverCoinResponse>> =
        RxNet.get().serverApi.silverCoinReceiveSilverCoin(missionId = missionId).toObservable()

    /** Blocks [targetUid] for [days] days; [blockType] 2 blocks the device, otherwise the account. */
    fun blockUser(targetUid: Long, days: Int, blockType: Int, blockDesc: String = ""): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.externalAdminBlock(
            targetUid = targetUid,
            timeType = days,
            blockType = blockType,
            blockDesc = blockDesc
        )

    fun unblockUser(targetUid: Long, blockType: Int): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.externalAdminUnBlock(targetUid = targetUid, blockType = blockType)

    /** Follows [uid], or with [follow] false stops following. */
    fun followUser(uid: Long, follow: Boolean): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.followUser(likedUid = uid, status = if (follow) 1 else 2)

    /** Marks the activity [eventId] as opened. */
    fun reportActivityClick(eventId: Int): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.clickActivityEvent(eventId = eventId)

    /**
     * The users recommended to follow (first) and the users followed (second), as the follow page
     * shows them.
     */
    fun getOnlineNobleUser(): Observable<Pair<List<InvitationUserListItemUIModel>, List<HomeFollowListItemUIModel>>> =
        RxNet.get().serverApi.fetchFansListWithRecommend()
            .unwrap()
            .map { response ->
                Pair(
                    response.recommendList.orEmpty().map { InvitationUserListItemUIModel.fromRecommend(it) },
                    response.followList.orEmpty().map { HomeFollowListItemUIModel.fromRecommend(it) }
                )
            }
            .toObservable()

    /** One page of the guardians of [uid]; empty past the last page. */
    fun getGuardians(page: Int, uid: Long, limit: Int): Single<List<Guardian>> =
        RxNet.get().serverApi.fetchGuardianList(guardianUid = uid, pageNum = page, pageSize = limit)
            .map { result ->
                if (!result.isSuccess) throw NetworkException(result.code, result.errorMessage)
                result.data?.list.orEmpty()
            }

    /** The first-recharge offer of the signed-in user. */
    fun getFirstCharge() =
        RxNet.get().serverApi.getFirstCharge(uid = CoreManager.getCore(IAuthCore::class.java).currentUid)

    fun getUserVisitorRecords(pageNum: Int, pageSize: Int): Single<ServiceResult<UserVisitorVisitorRecordResult>> =
        RxNet.get().serverApi.fetchUserVisitorVisitorRecord(pageNum = pageNum, pageSize = pageSize)

    /** The week-star ranking; [weekType] 1 is this week. */
    fun getWeekStarRank(weekType: Int): Single<ServiceResult<ActivityHtmlGetWeekStarRankResponse>> =
        RxNet.get().serverApi.activityHtmlGetWeekStarRank(weekType = weekType)
}
