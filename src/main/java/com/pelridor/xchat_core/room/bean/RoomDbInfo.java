/*
 * A Realm-stored record that keeps room data as a raw JSON string next to a uid and an int type.
 * Callers build and parse roomInfoJsonStr themselves.
 */
package com.pelridor.xchat_core.room.bean;

import io.realm.RealmObject;

public class RoomDbInfo extends RealmObject {
    private long uid;
    private int type;
    private String roomInfoJsonStr;

    /**
     * Realm needs a public no-argument constructor to create its managed instances.
     */
    public RoomDbInfo() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomInfoJsonStr() {
        return roomInfoJsonStr;
    }

    public void setRoomInfoJsonStr(String roomInfoJsonStr) {
        this.roomInfoJsonStr = roomInfoJsonStr;
    }

}
