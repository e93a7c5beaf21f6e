/*
 * Keeps one pending MultiPushInfo built from an Intent's ROOM_TYPE and ROOM_UID extras, and hands
 * it to IMultiPushCoreClient listeners once the current user's info finishes loading. The info is
 * delivered at most once, because after notifying, or after clearMultiPushInfo, the field stays
 * null until setMultiPushInfo runs again.
 */
package com.pelridor.xchat_core.components.linked;

import android.content.Intent;

import com.pelridor.xchat_core.bean.MultiPushInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreClient;

public class MultiPushCoreImpl extends CoreManagerBase implements IMultiPushCore {

    private MultiPushInfo multiPushInfo;


    @Override
    public void setMultiPushInfo(Intent intent) {
        // A null intent leaves any earlier pending info in place rather than clearing it.
        if (intent != null) {
            multiPushInfo = new MultiPushInfo();
            multiPushInfo.setRoomType(intent.getStringExtra("ROOM_TYPE"));
            multiPushInfo.setRoomUid(intent.getStringExtra("ROOM_UID"));
        }
    }

    @Override
    public MultiPushInfo getMultiPushInfo() {
        return multiPushInfo;
    }

    /**
     * 当前用户信息加载完成后，通知多人推拉流的房间信息
     */
    @CoreClient(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoComplete(UserInfo userInfo) {
        if (multiPushInfo != null) {
            notifyClients(IMultiPushCoreClient.class, IMultiPushCoreClient.METHOD_ON_MULTI_PUSH_INFO_UPDATE, multiPushInfo);
            // Cleared after notifying, so a later user-info load does not send the same room
            // update again.
            multiPushInfo = null;
        }
    }

    @Override
    public void clearMultiPushInfo() {
        multiPushInfo = null;
    }


}
