/*
 * Fetches a room's contributor ranks through ContributorsApi. It unwraps the response and returns
 * an empty list when data or ranks is null.
 */
package com.minevo.mobile.room.lv

import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.room.lv.entity.Rank

class RoomProfileRepository {

    private val roomProfileServices: ContributorsApi by RetrofitDelegate(ContributorsApi::class)

    suspend fun getContributorsList(uid: Long, roomId: Long, type: Int, pageNo: Int, pageSize: Int): List<Rank> {
        return roomProfileServices.getContributorsList(uid, roomId, type, pageNo, pageSize).data?.ranks.orEmpty()
    }

    /**
     * Shortcut overload that always asks for page 1 with a page size of 3.
     */
    suspend fun getContributorsList(uid: Long, roomId: Long, type: Int): List<Rank> {
        return roomProfileServices.getContributorsList(uid, roomId, type, 1, 3).data?.ranks.orEmpty()
    }
}
