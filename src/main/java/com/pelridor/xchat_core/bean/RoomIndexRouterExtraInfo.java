/*
 * Extends BaseRouterExtraParamsInfo with two extra values: an int room type and a room uid held as
 * a String.
 */
package com.pelridor.xchat_core.bean;

public class RoomIndexRouterExtraInfo extends BaseRouterExtraParamsInfo{

    private int roomType;
    private String roomUid;

    public int getRoomType() {
        return roomType;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }
}
