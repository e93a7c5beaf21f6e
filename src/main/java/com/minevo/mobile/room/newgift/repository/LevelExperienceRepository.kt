/*
 * Fetches the user's level and experience data through the shared ServerApi obtained from RxNet
 * and returns the ServiceResult to the caller unchanged.
 */
package com.minevo.mobile.room.newgift.repository

import com.pelridor.xchat_core.bean.LevelExperienceGetResponse
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.net.ServerApi
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class LevelExperienceRepository {
    suspend fun fetchLevelExperience(): ServiceResult<LevelExperienceGetResponse> {
        val api: ServerApi = RxNet.get().serverApi
        return api.fetchUserLevelExperience()
    }

}
