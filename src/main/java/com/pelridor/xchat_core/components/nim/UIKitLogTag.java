package com.pelridor.xchat_core.components.nim;

/**
 * UIKit log TAG
 */
public class UIKitLogTag {

    /**
     * 用户信息信息缓存
     **/
    public static final String USER_CACHE = "USER_CACHE";

    /**
     * 好友信息信息缓存
     **/
    public static final String FRIEND_CACHE = "FRIEND_CACHE";

    /**
     * 群组信息信息缓存
     **/
    public static final String TEAM_CACHE = "TEAM_CACHE";

    /**
     * 通讯录信息
     **/
    public static final String CONTACT = "CONTACT";

    /**
     * 机器人信息缓存
     **/
    public static final String ROBOT_CACHE = "ROBOT_CACHE";
}
