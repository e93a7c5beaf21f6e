// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): its sign-in intent opens the sign-in stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, GoogleSignInActivity.class)
                .putExtra(GoogleSignInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(GoogleSignInActivity.EXTRA_REQUEST_EMAIL, options.email);
    }

    /** Nothing is kept signed in between sign-ins, so signing out has nothing to clear. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
