/*
 * Stores and reads full user records in the default Realm instance opened once in the constructor.
 * A save runs in one transaction: it either stamps the guild with the user's uid or deletes that
 * uid's stored guild rows, then upserts the user. A query returns a detached copy, or null when
 * the uid is absent.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.realm.IRealmCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import io.realm.Realm;

/**
 * <p>
 * 用户数据库核心类
 */
public class UserDbCoreImpl extends CoreManagerBase implements IUserDbCore {
    private final Realm mRealm;

    public UserDbCoreImpl() {
        if (Realm.getDefaultConfiguration() == null) {
            // Requesting IRealmCore comes first because Realm.getDefaultInstance throws when no
            // default configuration has been set.
            CoreManager.getCore(IRealmCore.class);
        }
        mRealm = Realm.getDefaultInstance();
    }

    /**
     * 保存数据库的用户资料
     *
     * @param userInfo
     */
    @Override
    public void saveDetailUserInfo(UserInfo userInfo) {
        mRealm.beginTransaction();
        // Stamping the uid keeps this guild row findable by the delete-by-uid branch on a later
        // save.
        if (userInfo.realmGet$guildInfo() != null) {
            userInfo.realmGet$guildInfo().realmSet$uid(userInfo.getUid());
        } else {
            // 没有工会信息时清除该用户已存的工会记录
            mRealm.where(GuildInfo.class).equalTo("uid", userInfo.getUid()).findAll().deleteAllFromRealm();
        }
        // Upserts by primary key, so saving the same uid again replaces the earlier row rather
        // than adding a duplicate.
        mRealm.copyToRealmOrUpdate(userInfo);
        mRealm.commitTransaction();
    }

    /**
     * 获取数据库中的用户资料
     *
     * @param uid
     * @return
     */
    @Override
    public UserInfo queryDetailUserInfo(long uid) {
        UserInfo userInfo = mRealm.where(UserInfo.class).equalTo("uid", uid).findFirst();

        if (userInfo != null) {
            // The copy is unmanaged, so changes the caller makes to it stay out of the database
            // until saveDetailUserInfo is called.
            return (mRealm.copyFromRealm(userInfo));
        }
        return null;
    }

}
