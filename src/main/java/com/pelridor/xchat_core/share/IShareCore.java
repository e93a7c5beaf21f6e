/*
 * Core service contract for sharing to social apps and for reporting shares to the server. Callers
 * pass a Platform whose current name selects the target app. The implementation builds the share
 * link and text for activity, live-room, overseas room and H5 shares.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IShareCore extends IBaseCore {

    /**
     * 上报分享
     */
    void reportShare(int sharePageId, Platform platform);

    /**
     * 分享活动页面
     */
    void shareActivity(Activity activity, Platform platform, String stringShare, String shareUrl);

    /**
     * 分享直播间
     */
    void shareLiveRoom(Activity activity, Platform platform, long roomId, long uid);
    /**
     * overseas 所有平台分享逻辑
     */
    void shareRoomForOverseas(Fragment fragment, Platform platform, long roomUid, String text);

    //overseas
    void shareToOverseasH5(Activity activity, Platform platform, String title, String content);
}
