package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a ready-made Toast from any thread: on the main thread right away, otherwise posted to it.
 */
public final class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void show(Toast toast) {
        if (toast == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            MAIN.post(toast::show);
        }
    }
}
