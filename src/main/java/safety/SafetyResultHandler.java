/*
 * Shows a one-button alert over the top activity when a safety check result reports a nonzero
 * status. A null result, status 0, or a missing or finished top activity shows nothing.
 */
package safety;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualerix.safetychecker.bean.SafetyCheckResultBean;
import com.minevo.mobile.R;

/**
 * Tells the user that the device failed the safety check. Runs on the main thread.
 */
public class SafetyResultHandler {

    public void show(SafetyCheckResultBean result) {
        if (result == null || result.getCheckStatus() == 0) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        // The OK button has no listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.s_safety_reminder)
                .setMessage(R.string.safety_check_failed)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
