/*
 * Decides whether a Context may still be used for image loading. It returns true only when the
 * call is on the main thread and no layer found by unwrapping ContextWrapper is the Application or
 * a destroyed activity. Every outcome is logged through LogUtil.
 */
package com.minevo.mobile.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.library_utils.log.LogUtil;

public class GlideContextCheckUtil {
    private static final String TAG = "GlideContextCheckUtil";

    /**
     * 校验给定传入的context是否可以使用，context为空、context已经finish、context的所在的线程是非主线程、context为Application都会校验失败
     */
    public static boolean checkContextUsable(Context context) {
        boolean usable;
        if (context == null) {
            usable = false;
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            usable = false;
        } else if (context instanceof Application) {
            usable = false;
        } else if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            usable = !activity.isDestroyed();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            usable = !activity.isDestroyed();
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // A wrapper, such as a themed context around an activity, is judged by what it wraps,
            // recursing until a non-wrapper is reached.
            usable = checkContextUsable(contextWrapper.getBaseContext());
        } else {
            // A context that is none of the types above and wraps nothing is treated as usable.
            usable = true;
        }
        LogUtil.d("checkContextUsable-usable:" + usable);
        return usable;
    }
}
