/*
 * Sets up and clears the local Realm database: the constructor installs the default configuration
 * that truncateAll later opens to delete all rows of eight model classes in one transaction. The
 * constructor must therefore run before truncateAll or any other Realm.getDefaultInstance call.
 */
package com.pelridor.xchat_core.realm;

import com.blankj.utilcode.util.Utils;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.player.bean.BaseMusicInfo;
import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_core.room.bean.RoomDbInfo;
import com.pelridor.xchat_core.user.GuildInfo;
import com.pelridor.xchat_core.user.bean.CoupleInfo;
import com.pelridor.xchat_core.user.bean.MedalWearInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * realm 数据库
 */
public class RealmCoreImpl extends CoreManagerBase implements IRealmCore {
    /**
     * Because deleteRealmIfMigrationNeeded is set, a schema that no longer matches this version
     * makes Realm delete the file and start empty instead of migrating.
     */
    private static final long REALM_SCHEMA_VERSION = 3;

    public RealmCoreImpl() {
        Realm.init(Utils.getApp());
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("erban.realm")
                .allowWritesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .build();
        Realm.setDefaultConfiguration(realmConfig);
    }

    @Override
    public void truncateAll() {

        // try-with-resources closes the instance it opened, keeping Realm's per-thread instance
        // count balanced.
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        // Runs the block synchronously and cancels the whole transaction if any delete throws, so
        // either all eight classes are cleared or none are.
        defaultRealm.executeTransaction(realm -> {
            LogUtil.d("RealmCoreImpl", "realm.deleteAll()");
            realm.delete(BaseMusicInfo.class);
            realm.delete(CoupleInfo.class);
            realm.delete(GuildInfo.class);
            realm.delete(LocalMusicInfo.class);
            realm.delete(MedalWearInfo.class);
            realm.delete(RoomDbInfo.class);
            realm.delete(UserInfo.class);
            realm.delete(UserPhoto.class);
        });
        }
    }
}
