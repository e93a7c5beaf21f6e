// Stand-in for a Tencent Turing risk SDK helper (the SDK is not served): closes a stream and ignores the failure.
package com.tencent.turingfd.sdk.pri_mini;

import java.io.Closeable;

public final class Aquila {

    private Aquila() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
