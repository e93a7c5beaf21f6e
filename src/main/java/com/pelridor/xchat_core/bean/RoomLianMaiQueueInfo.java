/*
 * Wraps a list of RoomConsumeInfo records exposed through getRoomMicQueue and toString. As a
 * Parcelable, it provides a CREATOR that builds instances through the protected Parcel
 * constructor.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;


public class RoomLianMaiQueueInfo implements Parcelable {

    private List<RoomConsumeInfo> roomMicQueue;

    protected RoomLianMaiQueueInfo(Parcel in) {
    }

    public static final Creator<RoomLianMaiQueueInfo> CREATOR = new Creator<RoomLianMaiQueueInfo>() {
        @Override
        public RoomLianMaiQueueInfo createFromParcel(Parcel in) {
            return new RoomLianMaiQueueInfo(in);
        }

        @Override
        public RoomLianMaiQueueInfo[] newArray(int size) {
            return new RoomLianMaiQueueInfo[size];
        }
    };

    /**
     * Returns the held list reference directly, so any change the caller makes is visible to every
     * holder of this object.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
