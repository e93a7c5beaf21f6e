package com.minevo.mobile.room.lv

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.room.lv.entity.ContributorsEntity
import ufe73u2cb.u1d54_2
import ufe73u2cb.u2c6_2
import ufe73u2cb.u2ca_2

interface ContributorsApi {

    /**
     * Called with only uid, roomId and type, this returns page 1 with at most ten entries.
     */
    @u2c6_2("/room/level/supportRank")
    suspend fun getContributorsList(
        @u1d54_2("uid") uid: Long,
        @u1d54_2("roomId") roomId: Long,
        @u1d54_2("type") type: Int,
        @u1d54_2("pageNo") pageNo: Int = 1,
        @u1d54_2("pageSize") pageSize: Int = 10,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<ContributorsEntity>
}
