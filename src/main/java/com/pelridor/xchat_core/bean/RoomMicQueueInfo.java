/*
 * Serializable holder that pairs a list of RoomConsumeInfo entries for the mic queue with an int
 * diff. Its getters and setters store and return the list reference exactly as given, and toString
 * prints both fields.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class RoomMicQueueInfo implements Serializable {

    private List<RoomConsumeInfo> roomMicQueue;
    /**
     * Zero until a value is set or deserialized, because it is a primitive int.
     */
    private int diff;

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
        return "NewRoomConsumeInfo{" +
                "roomMicQueue=" + roomMicQueue +
                ", diff=" + diff +
                '}';
    }
}
