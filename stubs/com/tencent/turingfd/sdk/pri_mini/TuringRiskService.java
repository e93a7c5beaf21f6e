// Stand-in for the Tencent Turing risk SDK's TuringRiskService (the SDK needs native code and its server): answers with a random token for this device install once the SDK has started, an error before that; no risk is assessed.
package com.tencent.turingfd.sdk.pri_mini;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class TuringRiskService {

    public static final long ERROR_NOT_INITIALIZED = -10002;

    private static final String PREFS = "turing_risk";
    private static final String KEY_TOKEN = "device_token";

    private TuringRiskService() {
    }

    public static synchronized RiskDetectResp reqRiskDetectV2(Context context) {
        if (!TuringSDK.isStarted()) {
            return new RiskDetectResp(ERROR_NOT_INITIALIZED, null);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return new RiskDetectResp(0, token);
    }
}
