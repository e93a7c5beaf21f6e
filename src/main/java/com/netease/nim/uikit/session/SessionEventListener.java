package com.netease.nim.uikit.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the app does for the taps of the chat screens that lead out of them.
 */
public interface SessionEventListener {

    default void onAvatarClicked(Context context, IMMessage message) {
    }

    default void onAvatarLongClicked(Context context, IMMessage message) {
    }

    default void onEnterWebView(String url) {
    }

    default void showChargeActivity() {
    }

    /**
     * The user uid is in room uid of roomType; isOnMic tells whether the tap came from a team
     * chat's on-mic bar rather than a private chat.
     */
    void onFindHimClicked(Context context, long uid, int roomType, boolean isOnMic);
}
