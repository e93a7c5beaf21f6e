// Stand-in for a Tencent Turing risk SDK helper (the SDK is not served): the device's API level.
package com.tencent.turingfd.sdk.pri_mini;

import android.os.Build;

public final class AndroidVersion {

    private AndroidVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
