package loading;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.minevo.mobile.base.activity.StatusViewHelper;

/**
 * Shows the loading status over a view of a screen, as the screen's own status views do; the
 * screen's next status or removeStatusFragment clears it.
 */
public final class LoadingHelper {

    private LoadingHelper() {
    }

    public static void showLoading(FragmentActivity activity, View view) {
        new StatusViewHelper(activity.getSupportFragmentManager()).showLoading(view);
    }

    public static void show(FragmentActivity activity, View view) {
        showLoading(activity, view);
    }
}
