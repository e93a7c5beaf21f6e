// Stand-in for Play services' GoogleApiAvailability (play-services-base): Play services are absent here, and the sign-in stand-in (auth/api/signin/GoogleSignInActivity) takes their part; the check reports them present when that screen is installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInActivity;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        Intent signIn = new Intent(context, GoogleSignInActivity.class);
        return context.getPackageManager().resolveActivity(signIn, 0) != null
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
