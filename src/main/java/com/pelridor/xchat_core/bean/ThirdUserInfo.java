/*
 * Serializable profile data from a third-party login, with a name, icon, gender string and birth
 * value, each with a plain getter and setter.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class ThirdUserInfo implements Serializable {

    private String userName;//用户名称
    private String userIcon; //用户头像
    private String userGender; //用户性别
    /**
     * A long whose unit the code does not fix.
     */
    private long birth;//用户生日

    public long getBirth() {
        return birth;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
