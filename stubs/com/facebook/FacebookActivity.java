// Stand-in for Facebook's login screen (the Facebook app or its web login), which is not rebuilt: it signs in the Facebook account held on the device, as the Facebook app does for the account logged in to it, and answers cancelled when the device holds none. Calls that are not a login request (the share dialogs' web fallback) are answered cancelled.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;

public class FacebookActivity extends Activity {

    public static final String PASS_THROUGH_CANCEL_ACTION = "PassThrough";

    private static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    private static final String KEY_ID = "facebookId";
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(LoginFragment.REQUEST_KEY);
        if (extras != null) {
            extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        }
        LoginClient.Request request = extras == null ? null : extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccountManager accounts = AccountManager.get(this);
        Account[] held = accounts.getAccountsByType(ACCOUNT_TYPE);
        if (request == null || held.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Account account = held[0];
        // An account keeps the id it was given at its first sign-in.
        String id = accounts.getUserData(account, KEY_ID);
        if (id == null) {
            id = new BigInteger(62, new SecureRandom()).toString();
            accounts.setUserData(account, KEY_ID, id);
        }
        Date now = new Date();
        Date expires = new Date(now.getTime() + TOKEN_LIFETIME_MILLIS);
        // The token grants the permissions the app asked for.
        AccessToken token = new AccessToken(new BigInteger(160, new SecureRandom()).toString(36),
                request.getApplicationId(), id, request.getPermissions(), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, expires, now, expires);
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }
}
