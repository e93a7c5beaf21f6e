// Stand-in for the Play services sign-in screen, which is not rebuilt: it signs in the first Google account held on the device, as that screen does with a single account, and answers cancelled when the device holds none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class GoogleSignInActivity extends Activity {

    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    static final String EXTRA_ID = "id";
    static final String EXTRA_ID_TOKEN = "idToken";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_DISPLAY_NAME = "displayName";

    private static final String ACCOUNT_TYPE = "com.google";
    private static final String KEY_ID = "googleId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager accounts = AccountManager.get(this);
        Account[] held = accounts.getAccountsByType(ACCOUNT_TYPE);
        if (held.length == 0) {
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
        Intent result = new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_DISPLAY_NAME, account.name.substring(0, Math.max(0, account.name.indexOf('@'))));
        if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            result.putExtra(EXTRA_EMAIL, account.name);
        }
        String serverClientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        if (serverClientId != null) {
            result.putExtra(EXTRA_ID_TOKEN, idToken(serverClientId, id, account.name));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** The token's claims, unsigned: the server it is for, the account id and its address. */
    private static String idToken(String audience, String id, String email) {
        try {
            String claims = new JSONObject().put("aud", audience).put("sub", id).put("email", email).toString();
            return Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
