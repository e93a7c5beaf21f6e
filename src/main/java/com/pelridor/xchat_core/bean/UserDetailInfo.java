package com.pelridor.xchat_core.bean;

/**
 * One row of a user's details: a name and its value.
 */
public class UserDetailInfo {
    private String itemName;
    private String itemValue;

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }
}
