/*
 * Sets the given ClipData as the primary clip through the clipboard system service. It does
 * nothing if the service cannot be obtained.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtil {

    private ClipboardUtil() {
    }

    public static void clipboardCopyText(Context context, ClipData clipData) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(clipData);
        }
    }
}
