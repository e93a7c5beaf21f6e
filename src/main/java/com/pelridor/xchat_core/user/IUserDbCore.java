package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * <p>
 * 用户数据库核心接口
 */
public interface IUserDbCore extends IBaseCore {

    /**
     * 保存数据库的用户资料
     *
     * @param userInfo
     */
    void saveDetailUserInfo(UserInfo userInfo);

    /**
     * 获取数据库中的用户资料
     *
     * @param uid
     * @return
     */
    UserInfo queryDetailUserInfo(long uid);
}
