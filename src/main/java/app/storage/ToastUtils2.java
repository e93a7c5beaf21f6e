/*
 * Every public overload resolves its text and picks a short or long duration, then hands both to
 * showText. The text comes as given, from a string resource through BasicConfig, or through the
 * caller's context. showText drops null or empty text and makes the toast on the main thread,
 * using the shared main-looper handler when called from elsewhere.
 */
package app.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Toasts through the application context, callable from any thread: off the main thread the
 * toast is posted to it. Empty texts are not shown.
 */
public final class ToastUtils2 {

    /**
     * Bound to the main looper once, at class load, so posts from any background thread run on the
     * UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils2() {
    }

    public static void show(String text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int resId) {
        showText(BasicConfig.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        showText(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToastRes(@StringRes int resId) {
        showText(BasicConfig.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        showText(text, Toast.LENGTH_LONG);
    }

    public static void showLongToastRes(@StringRes int resId) {
        showText(BasicConfig.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showLongToastAnyContext(String text) {
        showText(text, Toast.LENGTH_LONG);
    }

    private static void showText(final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> Toast.makeText(BasicConfig.INSTANCE.getAppContext(), text, duration).show();
        // On the main thread the toast shows at once. On any other thread it is queued on
        // MAIN_HANDLER, including a thread with no Looper, where myLooper() returns null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }
}
