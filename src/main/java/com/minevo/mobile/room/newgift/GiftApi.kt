package com.minevo.mobile.room.newgift

import com.pelridor.xchat_core.bean.GiftListInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.me.wallet.vm.FirstRechargeState
import ufe73u2cb.u1d54_2
import ufe73u2cb.u2c6_2
import ufe73u2cb.u2ca_2

/**
 * Every call defaults version to "v2", so callers pass only the id.
 */
interface GiftApi {

    /**
     * Only this call may return null, so callers must check the result itself, not just its
     * content.
     */
    @u2c6_2("/gift/listPackage")
    suspend fun getBackpackGiftList(
        @u1d54_2("roomId") roomId: Long,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<GiftListInfo>?

    @u2c6_2("/gift/listRecently")
    suspend fun getRecentlyGiftList(
        @u1d54_2("roomId") roomId: Long,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<GiftListInfo>

    @u2c6_2("/activity/html/firstChargeData")
    suspend fun getFirstChargeState(
        @u1d54_2("uid") uid: Long,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<FirstRechargeState>
}
