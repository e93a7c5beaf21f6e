package permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts runtime permission results for the screens that asked, and sends the user to the app's
 * system settings page when permissions were refused.
 */
public final class PermissionHelper {

    /** Told which of the asked permissions were granted and which were refused. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private PermissionHelper() {
    }

    /**
     * Explains why the refused permissions are needed; the positive button opens this app's
     * settings page, the negative one closes the dialog and runs negativeListener if given.
     */
    public static void showSettingDialog(Activity activity, String rationale, @StringRes int positiveText,
                                         @StringRes int negativeText, @Nullable DialogInterface.OnClickListener negativeListener,
                                         List<String> deniedPerms) {
        if (activity == null || activity.isFinishing() || deniedPerms == null || deniedPerms.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveText, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Splits the result into granted and refused permissions and reports each non-empty list to
     * every receiver that implements PermissionCallbacks.
     */
    public static void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                      Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
