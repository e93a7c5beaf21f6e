/*
 * Serializable text segment whose int type selects plain text, a user reference or an active link.
 * Helpers classify the type and check whether uid and url can be used.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

import app.storage.StringUtils;

public class TextActiveInfo implements Serializable {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_USER = 2;
    public static final int TYPE_ACTIVE = 3;
    private String color;
    private String text;
    private int type;
    private long uid;
    private String url;

    public String getActiveUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Accepts only types 1 through 3. For example, 0 or 4 is invalid, and so is any negative
     * value.
     */
    public boolean invalidType() {
        return type <= TYPE_NONE || type > TYPE_ACTIVE;
    }

    public boolean isTypeActive() {
        return type == TYPE_ACTIVE;
    }

    public boolean isTypeText() {
        return type == TYPE_TEXT;
    }

    public boolean isTypeUser() {
        return type == TYPE_USER;
    }

    /**
     * Relies on StringUtils.isNotEmpty, so its handling of null or empty decides the result.
     */
    public boolean isValidActiveUrl() {
        return StringUtils.isNotEmpty(url);
    }

    /**
     * Any uid of 0 or below counts as invalid.
     */
    public boolean isValidUid() {
        return uid > 0L;
    }
}
