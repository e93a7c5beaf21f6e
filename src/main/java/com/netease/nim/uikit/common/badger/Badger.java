/*
 * Sends the launcher badge broadcast with the unread count. The broadcast names the app's launch
 * activity, so the launcher knows which icon to mark. Nothing is sent when there is no context or
 * no launch component.
 */
package com.netease.nim.uikit.common.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.NimUIKit;

/**
 * Shows the total unread count on the launcher icon, through the badge broadcast that launchers
 * listen for.
 */
public class Badger {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private Badger() {
    }

    public static void updateBadgerCount(int count) {
        Context context = NimUIKit.getContext();
        if (context == null) {
            return;
        }
        // The launch intent's component gives the package and class of the activity whose icon
        // carries the badge. An app with no launcher activity sends no broadcast.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
