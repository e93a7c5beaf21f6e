/*
 * Receives a Google sign-in outcome. Success passes the Task itself, so reading the account from
 * it can still fail.
 */
package app.callback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public interface GoogleSignInCallback {
    void onSuccess(Task<GoogleSignInAccount> task);

    void onError(Exception e);
}
