/*
 * Static share helpers that hand text, links or images to Facebook's share dialog, or to WhatsApp
 * and Line through ACTION_SEND intents, and report the outcome to one listener. A single shared
 * Platform instance carries the target name: getPlatform overwrites the static name, and every
 * instance's getName reads it back. The listener is static too, so setting it on any instance
 * replaces it for every later share. For Facebook, initFacebook builds the dialog and registers
 * the callback, and onActivityResult passes results on to the callback manager created there.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.qualerix.library_utils.log.LogUtil;

import facebook.CallbackManager;
import facebook.FacebookCallback;

import com.facebook.share.Sharer.Result;

import java.util.List;

public class Platform {
    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";//官方信息在Twitter中拿到的值
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";//官方信息在Twitter中拿到的值

    /**
     * Both are rebuilt on every initFacebook call, so the latest dialog and its callback replace
     * earlier ones; they are null until the first call.
     */
    private static CallbackManager callBackManager;
    private static ShareDialog shareDialog;

    /**
     * Target-name values; callers pass them to getPlatform, and the share code compares getName()
     * against them.
     */
    public static String Facebook = "facebook";
    public static String WhatsApp = "whatsapp";
    public static String Line = "line";
    private static final String TWEETSUCCESSACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    private static final String TWEETFAILUREACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";


    /**
     * Created once by getPlatform and returned to every caller afterwards.
     */
    private static Platform platform;
    /**
     * One listener serves all shares: the last setPlatformActionListener call wins, and the
     * listener stays set after a share finishes.
     */
    private static PlatformActionListener mPlatformActionListener;

    public Platform() {
    }

    /**
     * The activity argument is not kept; the instance holds no state of its own.
     */
    public Platform(Activity activity) {
    }

    //overseas
    public static void initFacebook(final Activity activity) {
        callBackManager = CallbackManager.Factory.a();
        shareDialog = new ShareDialog(activity);
        // Each outcome is forwarded only if a listener is set; on success the shared instance is
        // reported after its name is reset to Facebook.
        shareDialog.registerCallback(callBackManager, new FacebookCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onComplete(getPlatform(Facebook, activity));
                }
            }


            @Override
            public void onCancel() {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onError(error);
                }
            }
        });
    }

    /**
     * Read at callback time, so a listener set after the dialog opened still receives the result.
     */
    static PlatformActionListener getPlatformActionListener() {
        return mPlatformActionListener;
    }

    //overseas
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before the first initFacebook call the manager is null and the result is dropped.
        if (callBackManager != null) {
            callBackManager.a(requestCode, resultCode, data);
        }
    }

    /**
     * 获取平台
     *
     * @param platformName 比如Platform.Facebook
     */
    public static Platform getPlatform(String platformName, Activity activity) {

        // The activity reaches the constructor only on first creation, and the constructor ignores
        // it.
        if (platform == null)
            platform = new Platform(activity);

        // The name is static, so this changes the name seen through every Platform reference,
        // including one a caller already holds; after getPlatform(Facebook, a) and then
        // getPlatform(Line, a), the first result's getName() returns line.
        setName(platformName);
        return platform;
    }


    //overseas
    public static void shareImageToFacebook(Activity context, Bitmap bitmap) {
        // The dialog is rebuilt here, so the callback registered for this share is the one that
        // reports its result.
        initFacebook(context);

        SharePhoto photo = new SharePhoto.Builder().k(bitmap).d();
        SharePhotoContent content = new SharePhotoContent.Builder().n(photo).p();

        if (shareDialog != null) {
            shareDialog.show(content);
        }
    }


    /**
     * 分享图片到whatsapp
     *
     * @param uri      图片路径
     */
    public static void shareImageToWhatsapp(Activity activity, Uri uri) {
        // The listener hears onComplete as soon as startActivity returns, before the user has sent
        // anything in the other app.
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Throws ActivityNotFoundException when no activity in that package handles the
            // intent, for example when the app is absent; the catch turns that into onError.
            activity.startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.WhatsApp, activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
        }
    }


    public static void shareToFacebook(Activity activity, String stringShare, String shareUrl) {
        initFacebook(activity);
        // When the dialog cannot show link content, nothing is shown and the listener receives no
        // callback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .p(stringShare)
                    .h(Uri.parse(shareUrl))
                    .n();
            if (shareDialog != null) {
                shareDialog.show(content);
            }
        }
    }

    public static void shareToFacebook(Fragment fragment, String stringShare, String shareUrl) {
        // getActivity() is null when the fragment is not attached, so this should be called only
        // from an attached fragment.
        initFacebook(fragment.getActivity());
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .p(stringShare)
                    .h(Uri.parse(shareUrl))
                    .n();
            if (shareDialog != null) {
                shareDialog.show(content);
            }
        }
    }

    //自定义分享通用函数
    public static void shareToWhatsapp(Activity activity, String shareToWhatsappText, String shareUrl) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("text/plain");
            // Text and link are joined by a newline, so text "Join us" and link "u" give "Join us"
            // on the first line and "u" on the second.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareToWhatsappText + "\n" + shareUrl);
            activity.startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.WhatsApp, activity));
            }
        } catch (Exception e) {
            // onError is called before logging, and the exception is not rethrown, so callers
            // learn of the failure only through the listener.
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToWhatsapp e = " + e.toString());
        }
    }

    //自定义分享通用函数
    public static void shareToWhatsapp(Activity activity, String shareToWhatsappText) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("text/plain");
            // The text is sent unchanged; callers that need a link append it themselves.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareToWhatsappText);
            activity.startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.WhatsApp, activity));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
        }
    }

    //自定义分享通用函数
    public static void shareToWhatsapp(Fragment fragment, String shareToWhatsappText, String shareUrl) {

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareToWhatsappText + "\n" + shareUrl);
            // This call sits inside the try, so a detached fragment with a null activity ends in
            // onError instead of escaping.
            fragment.getActivity().startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.WhatsApp, fragment.getActivity()));
            }

        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToWhatsapp e = " + e.toString());
        }

    }

    //自定义分享通用函数
    public static void shareToLine(Activity activity, String shareToLineText, String shareUrl) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Targets the Line app package; the rest matches shareToWhatsapp, with text and link
            // joined by a newline.
            shareIntent.setPackage("jp.naver.line.android");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareToLineText + "\n" + shareUrl);
            activity.startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.Line, activity));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }

    }

    //自定义分享通用函数
    public static void shareToLine(Fragment fragment, String shareToLineText, String shareUrl) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("jp.naver.line.android");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareToLineText + "\n" + shareUrl);
            // As in the WhatsApp fragment variant, a null activity is caught here and reported
            // through onError.
            fragment.getActivity().startActivity(shareIntent);
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Platform.Line, fragment.getActivity()));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }

    }

    /**
     * Shared by all instances; it is null until getPlatform or setName runs, and until then
     * getName() returns null.
     */
    public static String name;

    public static void setName(String nameValue) {
        name = nameValue;
    }

    /**
     * Instance accessor for the static name, so it reports the last name set by any caller.
     */
    public String getName() {
        return name;
    }

    /**
     * Receives the outcome of whichever share runs next; intent shares only ever call onComplete
     * or onError, and onCancel comes only from the Facebook dialog.
     */
    public interface PlatformActionListener {
        /**
         * 分享完成回调
         */
        void onComplete(Platform platForm);

        /**
         * 分享过程中出现问题回调
         */
        void onError(Exception e);

        /**
         * 分享取消回调
         */
        void onCancel();
    }

    /**
     * Writes a static field, so the listener applies to every later share, whichever Platform it
     * was set on.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        mPlatformActionListener = platformActionListener;
    }

    /**
     * True only when a running process named after this app's package has foreground importance;
     * false when the process list is null or no entry matches.
     */
    public boolean isRunForeground(Context context) {
        boolean isRunFore = false;
        String MY_PKG_NAME = context.getPackageName();
        ActivityManager activityManger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = activityManger.getRunningAppProcesses();
        if (appList == null) {
            return isRunFore;
        }
        for (ActivityManager.RunningAppProcessInfo aInfo : appList) {
            if (aInfo.processName.equals(MY_PKG_NAME)
                    && aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isRunFore = true;
                break;
            }
        }
        return isRunFore;
    }
}
