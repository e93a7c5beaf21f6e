// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth): clients for the sign-in stand-in, and the account its result carries.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_ID);
        // A cancelled sign-in also fails with SIGN_IN_FAILED in this stub, unlike Google Sign-In,
        // which reports SIGN_IN_CANCELLED.
        if (id == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(GoogleSignInActivity.EXTRA_ID_TOKEN),
                data.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInActivity.EXTRA_DISPLAY_NAME)));
    }
}
