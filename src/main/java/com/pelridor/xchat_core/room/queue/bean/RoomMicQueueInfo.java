/*
 * Serializable holder for a room's mic queue, a list of RoomConsumeInfo entries, plus an int diff
 * value, set and read through plain accessors.
 */
package com.pelridor.xchat_core.room.queue.bean;

import java.io.Serializable;
import java.util.List;

public class RoomMicQueueInfo implements Serializable{

    private int diff;
    private List<RoomConsumeInfo> roomMicQueue;

    public int getDiff() {
        return diff;
    }



    public List<RoomConsumeInfo> getRoomMicQueue() {
        return roomMicQueue;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setRoomMicQueue(List<RoomConsumeInfo> roomMicQueue) {
        this.roomMicQueue = roomMicQueue;
    }



    @Override
    public String toString() {
        // The list is printed through its own toString, and a null list prints as null.
        return "NewRoomConsumeInfo{" +
                "roomMicQueue=" + roomMicQueue +
                ", diff=" + diff +
                '}';
    }
}
