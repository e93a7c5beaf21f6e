/*
 * Static helpers that load images from URLs, files or resources into views or bitmap targets
 * through Glide. Most first check the context with ActivityUtils.isActivityAlive and start no
 * request if it fails; loadImageAs uses the local isActivityFinish check instead. The variants
 * differ in animation, placeholder and cache settings, and loadAvatar hands off to loadPicture
 * with fixed avatar settings rather than calling Glide here.
 */
package com.pelridor.xchat_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.pelridor.xchat_core.SizeConstKt;
import com.minevo.mobile.R;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

public class ImageLoadUtils {
    public static void clearImage(Context context, ImageView imageView) {
        // Every loader guarded this way requests nothing when the ActivityUtils.isActivityAlive check on the context
        // fails.
        if (ActivityUtils.isActivityAlive(context)) {
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * True only for an Activity that is finishing or destroyed; any other context, including null,
     * gives false, so loadImageAs still starts a request for it.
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

    /**
     * Defaults circle to false, so the avatar is not drawn round.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView, false);
    }

    public static void loadGifImage(Context context, int resId, ImageView imageView) {
        if (ActivityUtils.isActivityAlive(context)) {
            // Decodes the resource as an animated GIF, keeps only the decoded resource in the disk
            // cache and bypasses the memory cache.
            Glide.with(context).asGif().format(DecodeFormat.DEFAULT).load(Integer.valueOf(resId)).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).into(imageView);
        }
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        if (ActivityUtils.isActivityAlive(context)) {
            // skipMemoryCache receives true only on API level 29 and below, and false on later versions.
            Glide.with(context).load(file).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q).into(imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityUtils.isActivityAlive(context)) {
            // No placeholder and no cache overrides, so Glide's default caching applies.
            Glide.with(context).load(url).dontAnimate().into(imageView);
        }
    }

    /**
     * The placeholder shows while loading and stays when the url gives no image.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        if (ActivityUtils.isActivityAlive(context)) {
            Glide.with(context).load(url).dontAnimate().placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public static void loadImageAs(Context context, String url, CustomTarget<Bitmap> target) {
        // Delivers a circle-cropped bitmap to the caller's target; disallowHardwareConfig keeps
        // the bitmap in a form whose pixels can be read or drawn on a software canvas.
        if (!isActivityFinish(context)) {
            Glide.with(context).asBitmap().load(url).transform(new CircleCrop()).disallowHardwareConfig().into(target);
        }
    }

    public static void loadImageRes(Context context, int resId, ImageView imageView) {
        if (ActivityUtils.isActivityAlive(context)) {
            // Same cache settings as loadGifImage, but the resource is loaded as a plain drawable
            // with animation turned off.
            Glide.with(context).load(Integer.valueOf(resId)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).into(imageView);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circle) {
        // The medium head-portrait size is used for both width and height, and the circular
        // placeholder fills both drawable slots. Only circle varies; the remaining flags are fixed.
        int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
        Integer placeholder = Integer.valueOf(R.drawable.ic_user_circle_avatar_placeholder);
        ImageLoadEngineKt.loadPicture(imageView, context, url, size, size, placeholder, placeholder, 0, circle, false, false, false, false, Boolean.FALSE);
    }
}
