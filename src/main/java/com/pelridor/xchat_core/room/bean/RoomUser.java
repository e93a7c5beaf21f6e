/*
 * Holds a user's avatar and nickname, readable through getters only.
 */
package com.pelridor.xchat_core.room.bean;

public class RoomUser {

    private String avatar;
    private String nick;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }
}
