/*
 * Keeps room details parsed from a push Intent in one field until the current user's info is
 * complete, then sends them once to IMultiPushCoreClient listeners and drops them.
 */
package com.pelridor.xchat_core.linked;

import android.content.Intent;

import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

public class MultiPushCoreImpl extends CoreManagerBase implements IMultiPushCore {

    private MultiPushInfo multiPushInfo;

    @Override
    public void clearMultiPushInfo() {
        multiPushInfo = null;
    }

    @Override
    public MultiPushInfo getMultiPushInfo() {
        return multiPushInfo;
    }

    @Override
    public void setMultiPushInfo(Intent extra) {
        // A null Intent keeps any earlier info; a non-null one replaces it even when both extras
        // are missing.
        if (extra != null) {
            multiPushInfo = new MultiPushInfo();
            multiPushInfo.setRoomType(extra.getStringExtra("ROOM_TYPE"));
            multiPushInfo.setRoomUid(extra.getStringExtra("ROOM_UID"));
        }
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoComplete(UserInfo currentUserInfo) {
        if (multiPushInfo != null) {
            notifyClients(IMultiPushCoreClient.class, IMultiPushCoreClient.METHOD_ON_MULTI_PUSH_INFO_UPDATE, multiPushInfo);
            // Cleared after notifying so that a later user-info event does not deliver the same
            // push twice.
            multiPushInfo = null;
        }
    }

}
