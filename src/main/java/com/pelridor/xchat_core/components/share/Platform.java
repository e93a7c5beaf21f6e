/*
 * Sends share content to Facebook through its ShareDialog, and to WhatsApp or Line through
 * ACTION_SEND intents aimed at their packages, then reports the outcome to one listener. The
 * selected target name, the listener, the Facebook CallbackManager and the dialog are all static,
 * so every instance sees the same state and the last caller wins. A caller sets the listener first
 * and then calls a static share method. For Facebook, the hosting activity must pass its results
 * to onActivityResult so that the dialog callback fires. WhatsApp and Line report completion as
 * soon as the intent starts, not when the user actually posts.
 */
package com.pelridor.xchat_core.components.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.qualerix.library_utils.log.LogUtil;

import java.util.List;

public class Platform {

    /**
     * These are the names of the three supported targets; ShareCoreImpl compares getName() against
     * them with equals to choose a share path.
     */
    public static String Facebook = "facebook";
    public static String WhatsApp = "whatsapp";
    public static String Line = "line";
    /**
     * This is the current target, shared by all instances: getPlatform and setName overwrite it,
     * and getName on any instance returns it.
     */
    public static String name;

    private static final String TWEETFAILUREACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";
    private static final String TWEETSUCCESSACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    /**
     * This single instance is created lazily by getPlatform; the Activity passed on first use is
     * not kept by the constructor.
     */
    private static Platform platform;
    /**
     * It is recreated together with shareDialog by each initFacebook call and fed by
     * onActivityResult, and it stays null until the first Facebook share.
     */
    private static CallbackManager callBackManager;
    private static ShareDialog shareDialog;
    /**
     * One listener serves every target; setPlatformActionListener replaces it, so a share reports
     * to whoever set it last.
     */
    private static PlatformActionListener mPlatformActionListener;


    public Platform() {
    }

    public Platform(Activity activity) {
    }

    static PlatformActionListener getPlatformActionListener() {
        return mPlatformActionListener;
    }

    /**
     * Returns the shared instance and also sets the static name, so the callbacks below that call
     * it with Facebook, WhatsApp or Line switch the current target too. For example,
     * getPlatform(Line, a) followed by getName() returns "line".
     */
    public static Platform getPlatform(String name, Activity activity) {
        if (platform == null) {
            platform = new Platform(activity);
        }
        Platform.setName(name);
        return platform;
    }

    /**
     * Builds a fresh CallbackManager and ShareDialog for the activity and routes the dialog's
     * success, cancel and error results to the listener. The listener is read at callback time, so
     * one replaced after the dialog opens still gets the result.
     */
    public static void initFacebook(Activity activity) {
        callBackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callBackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result shareResult) {
                if (getPlatformActionListener() != null) {
                    // Passes the shared instance after setting its name to Facebook, so the
                    // listener's platform.getName() reads "facebook".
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
            public void onError(FacebookException e) {
                if (getPlatformActionListener() != null) {
                    getPlatformActionListener().onError(e);
                }
            }
        });
    }

    /**
     * Call this from the host activity's onActivityResult; before any Facebook share the manager
     * is null and the call does nothing.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != callBackManager)
            callBackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when a running process with this app's package name is marked
     * IMPORTANCE_FOREGROUND; a null process list counts as not foreground.
     */
    public boolean isRunForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String name = context.getPackageName();
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.processName.equals(name)
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static void setName(String platformName) {
        name = platformName;
    }

    public String getName() {
        return name;
    }

    /**
     * 分享到Facebook
     */
    public static void shareToFacebook(Activity activity, String roomTitle, String url) {
        // Re-initialises the dialog for this activity on each call so that callbacks go to the
        // current listener. If the dialog cannot show link content, nothing is shown and no
        // listener method runs.
        initFacebook(activity);
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(roomTitle)
                    .setContentUrl(Uri.parse(url))
                    .build();
            if (shareDialog != null) {
                shareDialog.show(linkContent);
            }
        }
    }


    /**
     * 分享图片到Facebook
     */
    public static void shareImageToFacebook(Activity activity, Bitmap bitmap) {
        // Unlike the link share, no canShow check is made before the photo content is shown.
        initFacebook(activity);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        if (shareDialog != null) {
            shareDialog.show(content);
        }
    }

    /**
     * 分享到whatsapp
     */
    public static void shareToWhatsapp(Activity activity, String content) {
        // The send intent is limited to the WhatsApp package. If that app is missing,
        // startActivity throws ActivityNotFoundException, which is caught below and passed to
        // onError.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivity(intent);

            // Completion fires once the intent has launched, whether or not the user sends the
            // message.
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(WhatsApp, activity));
            }

        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
        }
    }

    /**
     * 分享图片到whatsapp
     */
    public static void shareImageToWhatsapp(Activity activity, Uri content) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, content);
            activity.startActivity(intent);

            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(WhatsApp, activity));
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
        }
    }

    /**
     * 带标题的链接分享
     */
    public static void shareToWhatsapp(Activity activity, String title, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            // Title and url are joined by a newline; for example, title "Party" and url "u" send
            // "Party\nu".
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
            activity.startActivity(intent);

            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(WhatsApp, activity));
            }

        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToWhatsapp e = " + e.toString());
        }
    }


    /**
     * 海外分享接口带标题的链接分享
     */
    public static void shareToLine(Activity activity, String title, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // This is the same intent as the WhatsApp link share, aimed at Line's package; on
            // success getPlatform switches the current name to Line.
            intent.setPackage("jp.naver.line.android");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
            activity.startActivity(intent);

            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Line, activity));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }
    }


    /**
     * 带标题分享的链接到facebook
     */
    public static void shareToFacebook(Fragment fragment, String title, String url) {
        // Builds the dialog on the fragment's host activity; otherwise it matches the Activity
        // version.
        initFacebook(fragment.getActivity());
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(title)
                    .setContentUrl(Uri.parse(url))
                    .build();
            if (shareDialog != null) {
                shareDialog.show(linkContent);
            }
        }
    }

    /**
     * 海外分享接口带标题的链接分享
     */
    public static void shareToWhatsapp(Fragment fragment, String title, String content) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content);
            // getActivity() is read inside the try, so a null host activity ends in onError
            // instead of escaping the method.
            fragment.getActivity().startActivity(intent);

            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(WhatsApp, fragment.getActivity()));
            }

        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToWhatsapp e = " + e.toString());
        }
    }

    /**
     * 海外分享接口带标题的链接分享
     */
    public static void shareToLine(Fragment fragment, String title, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("jp.naver.line.android");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
            fragment.getActivity().startActivity(intent);

            if (mPlatformActionListener != null) {
                mPlatformActionListener.onComplete(getPlatform(Line, fragment.getActivity()));
            }
        } catch (Exception e) {
            if (mPlatformActionListener != null) {
                mPlatformActionListener.onError(e);
            }
            LogUtil.d("overseas", " shareToLine e = " + e.toString());
        }
    }


    /**
     * Although this is an instance method, it writes the static listener, so it affects every
     * later share from any instance.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        mPlatformActionListener = platformActionListener;
    }

    /**
     * Each share delivers one outcome: onComplete with the shared instance, onError with the
     * thrown or Facebook exception, or onCancel, which only the Facebook dialog produces.
     */
    public interface PlatformActionListener {
        void onComplete(Platform platform);

        void onError(Exception e);

        void onCancel();
    }


}
