/*
 * Declares the sharing operations for rooms, activity pages and web pages to Facebook, WhatsApp or
 * Line, plus reporting a completed share; the Platform argument picks the target by its current
 * name.
 */
package com.pelridor.xchat_core.components.share;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IShareCore extends IBaseCore {

    /**
     * 分享房间
     */
    void shareLiveRoom(Activity activity, Platform platform, long roomUid, long roomType);

    /**
     * 分享至海外平台
     *
     * @param platform fb,line,wa三选一
     */
    void shareActivity(Activity activity, Platform platform, String mShareTitle, String shareUrl);

    /**
     * 上报分享
     *
     * @param sharePageId sharePageId
     */
    void reportShare(int sharePageId, Platform platform);

    void shareToOverseasH5(Activity activity, Platform platform, String title, String shareUrl);

    /**
     * Unlike the other share methods, this one takes a Fragment and shares through its host
     * activity.
     */
    void shareRoomForOverseas(Fragment activity, Platform platform, long roomUid, String roomDescription);

}
