/*
 * Receives the outcome of a Facebook login: a login result, a cancellation, or an error.
 */
package app.callback;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public interface FacebookLoginCallback {
    void onSuccess(LoginResult loginResult);

    void onCancel();

    void onError(FacebookException error);
}
