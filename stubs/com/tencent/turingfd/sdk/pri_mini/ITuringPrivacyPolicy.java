// Stand-in for the Tencent Turing risk SDK's privacy callback (the SDK is not served): whether the user has accepted the privacy policy.
package com.tencent.turingfd.sdk.pri_mini;

public interface ITuringPrivacyPolicy {
    boolean userAgreement();
}
