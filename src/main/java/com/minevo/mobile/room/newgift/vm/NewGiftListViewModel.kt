/*
 * Loads the gifts of one type on the IO dispatcher into giftList, and recomputes purse counts into
 * updateGiftList after a gift is received. Both calls return early while giftList is Loading. Each
 * recompute starts from updateGiftList if it holds a value, so successive receipts build on each
 * other, and otherwise from giftList. Selected positions are kept outside the Mavericks state, one
 * in SelectedPositionStore and one in a plain field.
 */
package com.minevo.mobile.room.newgift.vm

import app.room.mic.GiftSelectedRecord
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Loading
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.room.newgift.repository.NewGiftListRepository
import com.minevo.mobile.room.newgift.repository.SelectedPositionStore
import kotlinx.coroutines.Dispatchers

class NewGiftListViewModel(initialState: NewGiftListState) :
    MavericksViewModel<NewGiftListState>(initialState) {

    private val repository = NewGiftListRepository()
    private val updateRepository = SelectedPositionStore()
    /**
     * Read once at construction, so getVipId falls back to 0 when no core or cached user was
     * present then.
     */
    private val cachedLoginUser: UserInfo? = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo

    fun getVipId(): Int = cachedLoginUser?.vipId ?: 0

    fun getGiftList(giftType: Int) = withState { state ->
        if (state.giftList is Loading) return@withState
        suspend {
            repository.getGiftList(giftType)
        }.execute(Dispatchers.IO) {
            copy(giftList = it)
        }
    }

    // Updates the purse count of the received gift and drops gifts with none left.
    fun refreshGiftList(refreshGiftModel: GiftReceiveInfo) = withState { state ->
        if (state.giftList is Loading) return@withState
        // Example: counts 3 and 1, and the receipt sets the second gift to 0, so only the first
        // gift remains. If neither list holds a value, the result is an empty list.
        suspend {
            (state.updateGiftList() ?: state.giftList())?.map {
                if (it.giftId == refreshGiftModel.giftId) {
                    it.copy(userGiftPurseNum = refreshGiftModel.userGiftPurseNum)
                } else {
                    it
                }
            }?.filter { it.userGiftPurseNum > 0 } ?: emptyList()
        }.execute(Dispatchers.IO) {
            copy(updateGiftList = it)
        }
    }

    fun updateGift(giftType: Int, giftTypePosition: Int, position: Int) {
        updateRepository.saveSelectedPosition(giftType, giftTypePosition, position)
    }

    fun getUpdateGiftList(): GiftSelectedRecord? {
        return updateRepository.getSelectedPosition()
    }


    /**
     * A plain field, not state, so setting it does not update the state that subscribers observe.
     */
    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
