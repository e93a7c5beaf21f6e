/*
 * Validates phone numbers: text passes only when the whole of it is 1 followed by ten digits.
 */
package com.pelridor.xchat_core.utils;

import java.util.regex.Pattern;

import app.storage.StringUtils;

public class VerifyPhoneUtils {
    /**
     * 手机号正则
     */
    private static final String REGEX_MOBILE_EXACT = "^1\\d{10}$";
    /**
     * Matches the eleven characters the regex accepts.
     */
    public static final int PHONE_LENGTH = 11;


    /**
     * 验证手机
     *
     * @param input 手机号
     * @return 是否为有效手机号
     */
    public static boolean isMatch(CharSequence input) {
        return StringUtils.isNotEmpty(input)
                && input.length() > 0
                && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
