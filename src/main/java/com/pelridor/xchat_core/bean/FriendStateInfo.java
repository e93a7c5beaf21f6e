package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The friend relation with one user: status (-1 not friends, 1 waiting for agreement, 2 just
 * became friends, 3 the other side applied, 4 friends), the gold an application costs, the
 * friend's id and the room the user is live in, if any.
 */
public class FriendStateInfo implements Serializable {

    public static final int STATUS_FRIEND = 2;
    public static final int STATUS_OLD_FRIEND = 4;

    private int status;
    private int applyFriendGoldNum;
    private long friendId;
    private LiveRoomInfo inRoom;

    public int getStatus() {
        return status;
    }

    public int getApplyFriendGoldNum() {
        return applyFriendGoldNum;
    }

    public long getFriendId() {
        return friendId;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }
}
