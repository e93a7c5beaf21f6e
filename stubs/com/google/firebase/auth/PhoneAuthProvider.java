// Stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served; no SMS is sent): a well-formed number gets a verification id through onCodeSent, then the auto-retrieval timeout; a malformed one fails.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.regex.Pattern;

/**
 * Unlike Firebase, which can call onVerificationCompleted after instant verification or SMS
 * auto-retrieval, verifyPhoneNumber here never calls it.
 */
public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phoneNumber = options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!E164.matcher(phoneNumber).matches()) {
            main.post(() -> {
                if (isAlive(options.activity)) {
                    // Firebase reports a malformed number as a
                    // FirebaseAuthInvalidCredentialsException; here it is a plain
                    // FirebaseException, so a check for that subclass does not match.
                    callbacks.onVerificationFailed(
                            new FirebaseException("The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        String verificationId = options.auth.startVerification(phoneNumber);
        main.post(() -> {
            if (isAlive(options.activity)) {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
        main.postDelayed(() -> {
            if (isAlive(options.activity)) {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    private static boolean isAlive(Activity activity) {
        return activity == null || !activity.isFinishing() && !activity.isDestroyed();
    }
}
