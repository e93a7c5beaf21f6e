/*
 * Static helpers for system and display state. They read recent tasks and running processes from
 * ActivityManager, look up platform dimension resources for the status and navigation bars,
 * measure the screen with or without those bars, and open the app's notification settings. The two
 * popup methods share state in a key-value store keyed by the event type string: putVerifyPopup
 * writes the current time, and setupVerifyPopup later reads it to allow the popup again once four
 * hours have passed.
 */
package com.minevo.mobile.utils.sys;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.CollectionUtils;

import app.storage.MmkvStore;
import app.storage.StringUtils;

/**
 * 描述：系统状态相关的工具类
 */
public class SystemUtil {

    //进程还未开启
    public static final int PROCESS_NOT_STARTED = 0;
    //前台进程
    public static final int FOREGROUND_PROCESS = 1;
    //后台进程
    public static final int BACKGROUND_PROCESS = 2;

    //验证弹窗再次弹出的间隔时间
    private static final long DEFAULT_TIME_DIFFERENCE = TimeUnit.HOURS.toMillis(4);

    /**
     * 获得某个应用的进程状态
     */
    public static int getAppAliveStatus(Context context, String pkgName) {
        // Tasks come back most recent first and at most 20 are inspected, so a package whose task
        // lies further down the list reports PROCESS_NOT_STARTED.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (!CollectionUtils.isEmpty(list)) {
            //前台进程
            if (list.get(0).topActivity.getPackageName().equals(pkgName)) {
                return FOREGROUND_PROCESS;
            }
            //后台进程
            for (ActivityManager.RunningTaskInfo info : list) {
                // Any listed task whose top activity belongs to the package counts as background;
                // index 0 is tested again here but has already failed above.
                if (info.topActivity.getPackageName().equals(pkgName)) {
                    return BACKGROUND_PROCESS;
                }
            }
        }
        return PROCESS_NOT_STARTED;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        // The bool resource is only checked for existence and its value is never read, so a device
        // that defines it at all gets the full dimension height.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * 获取屏幕尺寸
     *
     * @param includeBar true: 包括状态栏在内 false: 排除状态栏
     * @return [0] = width [1] = height
     */
    public static int[] getScreenSize(Context context, boolean includeBar) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Start from the display metrics; the branches below either subtract the status bar or
        // replace both values with the real size. Example: metrics of 1080x2160 with a 72 px
        // status bar and includeBar false give {1080, 2088}.
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        if (!includeBar) {
            heightPixels -= SystemUtil.getStatusBarHeight(context);
        } else {
            try {
                // 真实屏幕尺寸，包含状态栏和导航栏
                Point point = new Point();

                // getRealSize is reached by reflection, and any failure is swallowed, so the
                // metrics values from above are returned unchanged.
                Method method = Display.class.getMethod("getRealSize", Point.class);
                method.invoke(display, point);
                widthPixels = point.x;
                heightPixels = point.y;
            } catch (Exception ignored) {
            }
        }

        return new int[]{widthPixels, heightPixels};
    }

    /**
     * Returns 0 when the platform defines no status_bar_height resource or when the lookup throws
     * NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否存在虚拟按键
     */
    @TargetApi(17)
    public static boolean hasSoftKeys(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics cover the whole physical display, while getMetrics below covers the area
        // given to the app. Any shortfall in either dimension is taken as soft keys. Example: real
        // 1080x2340 against 1080x2214 leaves 126 px, so the result is true.
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * 判断activity是否存在
     */
    public static boolean isExistActivity(Context context, Class<?> clazz) {
        boolean flag = false;
        // resolveActivity yields null when no activity matches the class, and false is then
        // returned without querying tasks.
        ComponentName componentName = new Intent(context, clazz).resolveActivity(context.getPackageManager());
        if (componentName != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 10 most recent tasks are scanned, and each is matched on its root (base)
            // activity rather than its top one.
            List<ActivityManager.RunningTaskInfo> infos = manager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo info : infos) {
                if (info.baseActivity.equals(componentName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 判断进程是否运行
     */
    public static boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        // The loop does not stop at the first match; the result is true if any process name equals
        // the argument exactly.
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 跳转通知页面
     */
    public static void openNoticeActivity(Context context) {
        Intent intent = new Intent();
        // From Android O the package is passed through the platform extra; older releases get the
        // package and uid under plain string keys instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
            // NEW_TASK lets a non-activity context start the settings screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package name here is read from the BasicConfig app context, while the uid below
            // comes from the passed context.
            intent.putExtra("app_package", BasicConfig.INSTANCE.getAppContext().getPackageName());
            intent.putExtra("app_uid", context.getApplicationContext().getApplicationInfo().uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Stores the current time under the type string itself for the four recognised event types;
     * empty or other types store nothing.
     */
    public static void putVerifyPopup(Context mContext, String type) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "verify_phone_event":
            case "verify_wechat_event":
            case "verify_avatar_event":
            case "verify_user_avatar_event":
                MmkvStore.putValue(type, System.currentTimeMillis());
                break;
        }
    }

    /**
     * Returns true when the popup for this type may be shown, meaning it was never recorded or was
     * recorded at least DEFAULT_TIME_DIFFERENCE ago. Empty and unrecognised types return false.
     */
    public static boolean setupVerifyPopup(Context mContext, String type) {
        if (StringUtils.isEmpty(type)) {
            return false;
        }
        switch (type) {
            case "verify_phone_event":
            case "verify_wechat_event":
            case "verify_avatar_event":
            case "verify_user_avatar_event":
                // An absent key reads as 0L, which the branch below treats as never shown.
                Long time = (Long) MmkvStore.getValue(type, 0L);

                if (time > 0) {
                    // Example: recorded at 10:00, a check at 13:59 gives 3 h 59 min and false,
                    // while 14:00 gives exactly 4 h and true. A clock set back before the stored
                    // time makes the difference negative and the result false.
                    long differ_time = System.currentTimeMillis() - time;
                    return differ_time >= DEFAULT_TIME_DIFFERENCE;
                } else {
                    return true;
                }
        }
        return false;
    }
}
