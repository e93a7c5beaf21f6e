/*
 * Starts screens by class name rather than by class reference. Each show method builds an explicit
 * Intent from one of the name constants through intent(), adds its extras and starts it from the
 * given context. Only showModifyInfoAct waits for a result, so it alone takes an Activity and a
 * request code. The class holds no state and cannot be instantiated.
 */
package com.minevo.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens. The screens are named as the manifest declares them.
 */
public final class UIHelper {

    /**
     * Each name is resolved only at run time, so moving or renaming one of these activities must
     * be matched here. An unknown name makes startActivity throw ActivityNotFoundException.
     */
    private static final String USER_INFO = "com.minevo.mobile.feature.me.user.activity.UserInfoActivity";
    private static final String MODIFY_INFO = "com.minevo.mobile.feature.me.user.activity.ModifyInfoActivity";
    private static final String REGISTER = "com.minevo.mobile.feature.login.register.RegisterActivity";
    private static final String FORGET_PASSWORD = "com.minevo.mobile.feature.login.activity.ForgetPswActivity";
    private static final String USER_INFO_MODIFY = "com.minevo.mobile.feature.user.modify.UserInfoModifyActivity";
    private static final String SETTING = "com.minevo.mobile.feature.me.activity.SettingActivity";
    private static final String ADD_USER_INFO = "com.minevo.mobile.feature.login.activity.AddUserInfoActivity";
    private static final String MODIFY_PHOTOS = "com.minevo.mobile.feature.me.user.activity.ModifyPhotosActivity";

    private UIHelper() {
    }

    /**
     * setClassName with a Context takes the package from that context, so each named class must be
     * an activity of this app.
     */
    private static Intent intent(Context context, String activity) {
        return new Intent().setClassName(context, activity);
    }

    /**
     * @param fromRoom whether the profile is opened from a room; the profile then offers gifts
     */
    public static void showUserInfoAct(Context context, long userId, boolean fromRoom) {
        // The extra keys differ in case between methods: "USER_ID" here and "userId" below. Each
        // key must match what the opened screen looks up.
        context.startActivity(intent(context, USER_INFO)
                .putExtra("USER_ID", userId)
                .putExtra("IS_START_ROOM", fromRoom));
    }

    /**
     * Opens the text editor titled title; its result comes back to the activity with requestCode.
     */
    public static void showModifyInfoAct(Activity activity, int requestCode, String title) {
        activity.startActivityForResult(intent(activity, MODIFY_INFO).putExtra("title", title), requestCode);
    }

    public static void showRegisterAct(Context context) {
        context.startActivity(intent(context, REGISTER));
    }

    public static void showForgetPswAct(Context context) {
        context.startActivity(intent(context, FORGET_PASSWORD));
    }

    public static void showUserInfoModifyAct(Context context, long userId) {
        context.startActivity(intent(context, USER_INFO_MODIFY).putExtra("userId", userId));
    }

    public static void showModifyPhotosAct(Context context, long userId) {
        context.startActivity(intent(context, MODIFY_PHOTOS).putExtra("userId", userId));
    }

    public static void showSettingAct(Context context) {
        context.startActivity(intent(context, SETTING));
    }

    public static void showAddInfoAct(Context context) {
        context.startActivity(intent(context, ADD_USER_INFO));
    }
}
