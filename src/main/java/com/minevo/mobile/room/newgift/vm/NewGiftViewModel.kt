/*
 * Builds the state for a gift-sending panel: the mic members who can receive a gift, which of them
 * are chosen, the user's level experience and a preview of the experience a send would add.
 * refresh() reads the room's mic queue, or falls back to a single target user, and pre-selects one
 * member before pushing the list into NewGiftState. loadUserLevelExperience loads level data
 * asynchronously into the same state. Changes to the gift, the count or the selection all lead to
 * refreshExpProgress, which multiplies price by count and by recipients. selectedUids lives
 * outside the state and must be changed in step with each member's isSelect flag.
 */
package com.minevo.mobile.room.newgift.vm

import android.util.SparseArray
import androidx.core.util.forEach
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.bean.MicMemberInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.PayModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.room.newgift.model.NewGiftModel
import com.minevo.mobile.room.newgift.repository.LevelExperienceRepository
import com.minevo.mobile.room.newgift.repository.SelectedPositionStore
import app.room.mic.GiftSelectedRecord
import app.room.mic.createMicMemberInfo
import app.room.mic.createQueueMicMemberInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ViewModel 层，负责麦位、余额、经验等逻辑。
 */
class NewGiftViewModel(
        initialState: NewGiftState
) : MavericksViewModel<NewGiftState>(initialState) {

    private val levelExperienceRepository = LevelExperienceRepository()
    private val giftConfigRepository = SelectedPositionStore()
    private val payModel = PayModel()

    /** 默认选中的礼物 */
    var selectedGift: NewGiftModel? = null
        set(value) {
            // Each assignment launches its own delayed refresh, and earlier ones are not
            // cancelled; the cached text and progress in refreshExpProgress stop repeated
            // identical values from reaching the state.
            field = value
            // 延迟刷新经验进度
            viewModelScope.launch {
                delay(250)
                if (isActive) {
                    refreshExpProgress()
                }
            }
        }

    /** 购买数量 */
    var giftCount: Int = 1
        set(value) {
            // The preview is recomputed only when the count actually changes, so setting the same
            // value again does no work.
            if (field != value) {
                field = value
                refreshExpProgress()
            }
        }

    /** 送礼对象 */
    var targetUid: Long = 0

    /** 是否是全麦送礼 */
    var isSendToAll: Boolean = true // 是否全麦

    /**
     * Uids of the chosen recipients. Its size is the recipient multiplier in refreshExpProgress,
     * and it is mutated directly rather than through setState.
     */
    val selectedUids: MutableSet<Long> = mutableSetOf()

    /** 缓存经验文本与进度，避免重复刷新状态 */
    private var expText: String? = null
    /**
     * Last progress pushed to the state, compared together with expText to skip unchanged updates.
     */
    private var secondProgress = 0

    fun getGiftConfig(): GiftSelectedRecord? = giftConfigRepository.getSelectedPosition()

    /** 登录用户 */
    private val loginUserInfo = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo

    /**
     * Falls back to 0 when no cached login user was found at construction.
     */
    val vipId: Int
        get() = loginUserInfo?.run { vipId } ?: 0

    private val columnList by lazy {
        listOf(
            StringUtils.getString(R.string.s_1620_recently),
            StringUtils.getString(R.string.s_normal),
            StringUtils.getString(R.string.s_lucky),
            StringUtils.getString(R.string.s_1310_cp),
            StringUtils.getString(R.string.s_1310_customization),
            StringUtils.getString(R.string.s_1420_vip),
            StringUtils.getString(R.string.s_country),
            StringUtils.getString(R.string.empty_s_15)
        )
    }

    /** tab 下标对应的类型值 */
    val columnTypes: SparseArray<Int> = SparseArray<Int>(10).apply {
        // Keys 0 to 7 follow the order of the eight columnList titles, so both lists must be
        // reordered together.
        put(0, 16)
        put(1, 2)
        put(2, 10)
        put(3, 12)
        put(4, 13)
        put(5, 11)
        put(6, 14)
        put(7, 3)
    }

    /** tab项的数目 */
    val columnCount: Int
        get() = columnList.size

    fun refresh() {
        loadMicrophoneMembers()
        loadUserLevelExperience()
    }

    /** 加载麦位成员列表 */
    private fun loadMicrophoneMembers() {
        val microphoneMemberList = ArrayList<MicMemberInfo>()
        // With no queue map, the method returns before touching selectedUids or the state.
        val queueMap = AvRoomDataManager.get().mMicQueueMemberMap?:return
        // The fallback applies when the queue is empty or the target is not on a mic; it yields
        // one entry for a positive targetUid and an empty list otherwise.
        if (queueMap.size() == 0 || (targetUid > 0 && !AvRoomDataManager.get().isOnMic(targetUid))) {
            if (targetUid > 0) {
                // An uncached user becomes an empty UserInfo, so the nickname and avatar fall back
                // to "".
                val userInfo = CoreManager.getCore(IUserCore::class.java)
                    ?.getCacheUserInfoByUid(targetUid, true) ?: UserInfo()
                microphoneMemberList.add(
                    createMicMemberInfo(
                        uid = targetUid,
                        nickname = userInfo.nick ?: "",
                        avatar = userInfo.avatar ?: ""
                    )
                )
            }
        } else {
            queueMap.forEach { position, roomQueueInfo ->
                val member = roomQueueInfo.mChatRoomMember
                // Seats whose member lacks an account, nickname or avatar are left out of the
                // list.
                if (member != null && !member.account.isNullOrBlank() && member.nick.isNotBlank() && member.avatar.isNotBlank()) {
                    microphoneMemberList.add(
                        createQueueMicMemberInfo(
                            // 直接使用 mChatRoomMember 的字段
                            uid = member.account,
                            nickname = member.nick,
                            avatar = member.avatar,
                            position = position,
                            roomQueueInfo = roomQueueInfo
                        )
                    )
                }
            }
        }
        // The selection is cleared only for a non-empty result, so an empty list keeps the
        // previous selection and, through applyMicrophoneMemberList, the previous state.
        if (microphoneMemberList.isNotEmpty()) selectedUids.clear()
        // A single member is always pre-selected below, so a one-entry list counts as fully
        // selected.
        var isSelectedAll = microphoneMemberList.size == 1
        // 优先选中送礼对象，否则选中第一个成员
        val targetMember = microphoneMemberList.firstOrNull { it.uid == targetUid }
        if (targetMember != null) {
            targetMember.isSelect = true
            selectedUids.add(targetMember.uid)
        } else {
            microphoneMemberList.getOrNull(0)?.let {
                it.isSelect = true
                selectedUids.add(it.uid)
            }
        }
        applyMicrophoneMemberList(microphoneMemberList, isSelectedAll)
    }

    private fun applyMicrophoneMemberList(
        microphoneMemberList: List<MicMemberInfo>,
        isSelectedAll: Boolean
    ) {
        // An empty list never overwrites the members already in the state.
        if (microphoneMemberList.isEmpty()) {
            return
        }
        setState {
            copy(
                microphoneMemberList = microphoneMemberList,
                isSelectedAll = isSelectedAll
            )
        }
    }

    /** 获取 tab 名称 */
    fun getColumnName(position: Int): String {
        // Out-of-range tab indexes give an empty title instead of throwing.
        return if (position in columnList.indices) columnList[position] else ""
    }

    fun loadUserLevelExperience() {
        // A request already in flight is not duplicated; execute stores Loading first and then the
        // result or failure.
        withState { state ->
            if (state.userLevelExperience is Loading) return@withState
            suspend { levelExperienceRepository.fetchLevelExperience().newData() }
                .execute { copy(userLevelExperience = it) }
        }
    }

    fun loadWalletInfo() {
        // On success the wallet is stored in the pay core and clients are notified; failures are
        // ignored.
        payModel.refreshWalletInfo(object : HttpRequestCallBack<WalletInfo>() {
            override fun onSuccess(message: String, walletInfo: WalletInfo) {
                CoreManager.getCore(IPayCore::class.java).setCurrentWalletInfo(walletInfo)
                // 通知钱包信息更新
                CoreManager.notifyClients(
                    IPayCoreClient::class.java,
                    "onWalletInfoUpdate",
                    walletInfo
                )
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /** 选择麦位（成员） */
    fun selectMicrophoneMember(position: Int) {
        withState { state ->
            val microphoneList = state.microphoneMemberList
            // Out-of-range positions are ignored.
            val targetMember = microphoneList.getOrNull(position) ?: return@withState
            val updatedList = microphoneList.mapIndexed { index, member ->
                if (index == position) member.copyWithSelect(!member.isSelect) else member
            }
            // targetMember holds the flag from before the toggle, so true here means the member is
            // being deselected.
            if (targetMember.isSelect) {
                selectedUids.remove(targetMember.uid)
            } else {
                selectedUids.add(targetMember.uid)
            }
            // With 3 members and all 3 uids selected this gives true; a uid left over from an
            // earlier list could make the count mismatch.
            val allSelected = selectedUids.size == microphoneList.size
            applyMicrophoneMemberList(updatedList, allSelected)
            refreshExpProgress()
        }
    }

    /** 切换全麦选择 */
    fun selectAllMicrophoneMembers() {
        withState { state ->
            val newSelected = !state.isSelectedAll
            val updatedList = state.microphoneMemberList.map { member ->
                if (newSelected) {
                    selectedUids.add(member.uid)
                } else {
                    selectedUids.remove(member.uid)
                }
                member.copyWithSelect(newSelected)
            }
            // The preview reads selectedUids, which has already been updated, so it may run before
            // the new list is applied.
            refreshExpProgress()
            applyMicrophoneMemberList(updatedList, newSelected)
        }
    }

    /** 刷新经验进度 */
    fun refreshExpProgress() {
        // With no recipients or no gift, the preview shows an experience of "0" and zero progress.
        if (selectedUids.isEmpty() || selectedGift == null) {
            val expText = StringUtils.getString(R.string.s_1590__exp_if_sent, "0")
            // 防抖：文本和进度都没变时不刷新
            if (this.expText == expText && secondProgress == 0) return
            this.expText = expText
            secondProgress = 0
            setState { copy(expText = expText, secondaryProgress = 0) }
            return
        }
        // Nothing is computed while level data is still loading.
        withState { state ->
            if (state.userLevelExperience is Loading) return@withState
            val gift = selectedGift ?: return@withState
            // Lucky gifts count one tenth of their price, e.g. a price of 15 counts as 1.5.
            val goldPrice = if (gift.isLuckyGift) gift.goldPrice * 0.1 else gift.goldPrice
            // This truncates to one decimal: 1.5 × 3 gifts × 2 recipients gives 9.0, which is
            // shown as "9" once ".0" is stripped.
            val expValue = ((goldPrice * giftCount) * selectedUids.size * 10).toInt() / 10.0
            val expText =
                StringUtils.getString(R.string.s_1590__exp_if_sent, expValue.toString().replace(".0", ""))
            // Without loaded level data, the text computed above is not applied.
            val level = state.userLevelExperience.invoke() ?: return@withState
            // This is the percentage of the current level span reached after sending, using the
            // unrounded gain, e.g. experience 150, needMin 100, needMax 300 and a gain of 50 give
            // (150 − 100 + 50) / 200 × 100 = 50.
            val progress =
                (((level.experience - level.needMin + goldPrice * giftCount * selectedUids.size) / (level.needMax - level.needMin)) * 100).toInt()
            // Identical text and progress skip setState, so repeated refreshes cause no extra
            // renders.
            if (this.expText == expText && secondProgress == progress) return@withState
            this.expText = expText
            secondProgress = progress
            setState { copy(expText = expText, secondaryProgress = progress) }
        }
    }
}
