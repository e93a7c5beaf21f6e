/*
 * Handles contact list events: tapping a contact row or its avatar opens a one-to-one chat with
 * that account, and a long press has no effect.
 */
package com.netease.nim.uikit.custom;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;

public class DefaultContactEventListener implements ContactEventListener {

    @Override
    public void onItemClick(Context context, String account) {
        NimUIKit.startP2PSession(context, account, null);
    }

    @Override
    public void onAvatarClick(Context context, String account) {
        NimUIKit.startP2PSession(context, account, null);
    }
    @Override
    public void onItemLongClick(Context context, String account) {
        return;
    }
}
