// Stand-in for the app's native JniUtils (its library holds the app's own request keys, which stay hidden): no key and no cipher, so text passes through unchanged and the key is empty.
package com.ndklib;

import android.content.Context;

public class JniUtils {

    public static String encrypt(Context context, String text) {
        return text;
    }

    public static String decrypt(Context context, String text) {
        return text;
    }

    public static String getDk(Context context) {
        return "";
    }
}
