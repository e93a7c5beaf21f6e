/*
 * Sends the current user's activity check flag to the server API, encoded as 1 for true and 0 for
 * false.
 */
package com.minevo.mobile.feature.dialog.activity

import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager

class CheckActivityRepository {

    /**
     * This is read once when the repository is built, and it falls back to 0 if the auth core or
     * its uid is null.
     */
    private val uid: Long = CoreManager.getCore(IAuthCore::class.java)?.currentUid ?: 0L

    suspend fun checkActivity(check: Boolean) {
        RxNet.get().serverApi.checkActivity(uid, if (check) 1 else 0)
    }
}
