// Stand-in for the Tencent Turing risk SDK's TuringSDK (the SDK needs native code and its server): a configuration that starts once the user has accepted the privacy policy; no device data is collected or sent.
package com.tencent.turingfd.sdk.pri_mini;

import android.content.Context;

public final class TuringSDK {

    public static final int INIT_OK = 0;
    public static final int INIT_NO_USER_AGREEMENT = -10001;

    private static volatile boolean started;

    private final ITuringPrivacyPolicy privacyPolicy;

    private TuringSDK(ITuringPrivacyPolicy privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(privacyPolicy);
    }

    public int init() {
        if (privacyPolicy == null || !privacyPolicy.userAgreement()) {
            return INIT_NO_USER_AGREEMENT;
        }
        started = true;
        return INIT_OK;
    }

    static boolean isStarted() {
        return started;
    }

    public static final class Builder {
        private final ITuringPrivacyPolicy privacyPolicy;

        Builder(ITuringPrivacyPolicy privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public Builder channel(int channel) {
            return this;
        }

        public Builder enableClickRisk() {
            return this;
        }

        public Builder enableDRM() {
            return this;
        }

        public Builder hostUrl(String hostUrl) {
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(privacyPolicy);
        }
    }
}
