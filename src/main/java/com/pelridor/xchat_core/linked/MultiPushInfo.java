/*
 * Parses the room type and room uid from push strings into numbers, using 0 when the text is
 * absent or not all digits, so hasRoomInfo is true only when both are positive.
 */
package com.pelridor.xchat_core.linked;

import android.text.TextUtils;

import app.storage.StringUtils;

public class MultiPushInfo {

    private int type;

    private long roomUid;


    public boolean hasRoomInfo() {
        return roomUid > 0 && type > 0;
    }

    public int getRoomType() {
        return type;
    }

    public void setRoomType(String type) {
        // For example, "12" becomes 12, while "1a" or "-1" fails isDigitsOnly and becomes 0.
        if (StringUtils.isNotEmpty(type) && TextUtils.isDigitsOnly(type)) {
            this.type = Integer.parseInt(type);
        } else {
            this.type = 0;
        }
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(String roomUid) {
        if (StringUtils.isNotEmpty(roomUid) && TextUtils.isDigitsOnly(roomUid)) {
            this.roomUid = Long.parseLong(roomUid);
        } else {
            this.roomUid = 0;
        }
    }

    @Override
    public String toString() {
        return "MultiPushInfo{" +
                ", type='" + type + '\'' +
                ", roomUid='" + roomUid + '\'' +
                '}';
    }
}
