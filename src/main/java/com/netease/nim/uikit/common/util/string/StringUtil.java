package com.netease.nim.uikit.common.util.string;

/**
 * String checks shared by the chat screens.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
