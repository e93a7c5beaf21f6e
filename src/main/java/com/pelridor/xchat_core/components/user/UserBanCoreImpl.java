package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.UserBanCoreClient;

/**
 * A banned account, as the cached login user reports it, is logged out.
 */
public class UserBanCoreImpl implements UserBanCoreClient {

    @Override
    public void checkBanned() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null && userInfo.isBanned()) {
            CoreManager.getCore(IAuthCore.class).logout();
        }
    }
}
