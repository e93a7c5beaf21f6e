package com.pelridor.xchat_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.blankj.utilcode.util.u2bb_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.u2c9_2;
import com.bumptech.glide.load.resource.bitmap.u2d1_2;
import com.pelridor.xchat_core.SizeConstKt;
import com.minevo.mobile.R;

import java.io.File;

import imageloader.AppLifecycleTracker;
import imagetarget.VipEffectPathResolver;

public class ImageLoadUtils {
    public static void clearImage(Context context, ImageView imageView) {
        // Every loader guarded this way requests nothing when the u2bb_2.g check on the context
        // fails.
        if (u2bb_2.g(context)) {
            AppLifecycleTracker.with(context).e(imageView);
        }
    }

    /**
     * Only an Activity can count as finished. Any other context, including null, returns false.
     */
    private static boolean isActivityFinish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public static void loadAvatar(Context context, String str, ImageView imageView) {
        // Same as the four-argument overload with the last flag set to false.
        loadAvatar(context, str, imageView, false);
    }

    public static void loadGifImage(Context context, int i, ImageView imageView) {
        if (u2bb_2.g(context)) {
            AppLifecycleTracker.with(context).C().l1(DecodeFormat.DEFAULT).Q0(Integer.valueOf(i)).e().j(u2c9_2.e).p0(true).L0(imageView);
        }
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        if (u2bb_2.g(context)) {
            // p0 receives true only on API level 29 and below, and false on later versions.
            AppLifecycleTracker.with(context).F(file).h1().j(u2c9_2.e).p0(Build.VERSION.SDK_INT <= 29).L0(imageView);
        }
    }

    public static void loadImageAs(Context context, String str, VipEffectPathResolver<Bitmap> vipEffectPathResolver) {
        // Unlike the other loaders, this one checks only whether an Activity is finishing or
        // destroyed.
        if (!isActivityFinish(context)) {
            AppLifecycleTracker.with(context).b().S0(str).t0(new u2d1_2()).f1().I0(vipEffectPathResolver);
        }
    }

    public static void loadImageRes(Context context, int i, ImageView imageView) {
        if (u2bb_2.g(context)) {
            AppLifecycleTracker.with(context).n(Integer.valueOf(i)).h1().j(u2c9_2.e).p0(true).L0(imageView);
        }
    }

    public static void loadAvatar(Context context, String str, ImageView imageView, boolean z) {
        // The medium head-portrait size is used for both width and height, and the circular
        // placeholder fills both drawable slots. Only z varies; the remaining flags are fixed.
        int i = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
        Integer valueOf = Integer.valueOf((int) R.drawable.ic_user_circle_avatar_placeholder);
        ImageLoadEngineKt.loadPicture(imageView, context, str, i, i, valueOf, valueOf, 0, z, false, false, false, false, Boolean.FALSE);
    }
}
