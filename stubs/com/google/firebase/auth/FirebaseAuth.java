// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served; nothing is verified remotely): remembers the numbers it sent codes for and signs in whoever returns a code for one of them.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> phoneByVerificationId = new ConcurrentHashMap<>();
    private volatile String languageCode;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().toLanguageTag();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials can sign in with this stub, while Firebase Auth also accepts
        // other providers' credentials.
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseException("Unsupported credential"));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = phoneByVerificationId.get(phone.getVerificationId());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException("The verification ID used to create the phone auth credential is invalid."));
        }
        // Any non-blank code is accepted here, whereas Firebase Auth rejects a code that does not
        // match the one it sent.
        if (phone.getSmsCode() == null || phone.getSmsCode().trim().isEmpty()) {
            return Tasks.forException(new FirebaseException("The SMS verification code used to create the phone auth credential is invalid."));
        }
        String uid = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid, phoneNumber, randomToken(32));
        return Tasks.forResult(() -> user);
    }

    String startVerification(String phoneNumber) {
        String verificationId = randomToken(24);
        phoneByVerificationId.put(verificationId, phoneNumber);
        return verificationId;
    }

    private String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
