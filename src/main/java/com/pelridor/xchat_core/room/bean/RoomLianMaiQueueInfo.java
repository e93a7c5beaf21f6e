/*
 * Wraps a list of RoomConsumeInfo entries for a microphone queue and implements Android's
 * Parcelable so it can travel inside a Bundle or Intent, with a standard CREATOR for rebuilding
 * it.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;

import java.util.List;

public class RoomLianMaiQueueInfo implements Parcelable {
    private List<RoomConsumeInfo> roomMicQueue;

    /**
     * Returns the stored list as is; the field has no setter, so this class only reads it.
     */
    public List<RoomConsumeInfo> getRoomMicQueue() {
        return roomMicQueue;
    }

    @Override
    public String toString() {
        return "RoomQueueInfo{" +
                "roomMicQueue=" + roomMicQueue +
                '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected RoomLianMaiQueueInfo(Parcel in) {

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * array of the requested size with null entries.
     */
    public static final Parcelable.Creator<RoomLianMaiQueueInfo> CREATOR = new Parcelable.Creator<RoomLianMaiQueueInfo>() {
        @Override
        public RoomLianMaiQueueInfo createFromParcel(Parcel source) {
            return new RoomLianMaiQueueInfo(source);
        }

        @Override
        public RoomLianMaiQueueInfo[] newArray(int size) {
            return new RoomLianMaiQueueInfo[size];
        }
    };
}
