package callbacks;

import android.view.View;

/**
 * What a screen that asks for permissions offers its helpers: a moment to explain a request
 * before it is made, and a loading view over part of the screen.
 */
public interface PermissionCallbacks {
    void onPermissionsRationale();

    void showLoading(View loadView);
}
