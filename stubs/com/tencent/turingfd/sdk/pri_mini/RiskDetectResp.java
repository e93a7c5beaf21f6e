// Stand-in for the Tencent Turing risk SDK's risk answer (the SDK is not served): an error code and the device token.
package com.tencent.turingfd.sdk.pri_mini;

public final class RiskDetectResp {

    private final long errorCode;
    private final String deviceToken;

    RiskDetectResp(long errorCode, String deviceToken) {
        this.errorCode = errorCode;
        this.deviceToken = deviceToken;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
