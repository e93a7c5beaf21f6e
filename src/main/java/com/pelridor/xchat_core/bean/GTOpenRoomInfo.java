package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The room a tapped push notification asks to open: the owner's uid and the room type.
 */
public class GTOpenRoomInfo implements Serializable {

    private long roomUid;
    private int roomType;

    public long getRoomUid() {
        return roomUid;
    }

    public int getRoomType() {
        return roomType;
    }
}
