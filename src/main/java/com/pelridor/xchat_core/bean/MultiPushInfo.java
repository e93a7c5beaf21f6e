/*
 * Turns the string room type and room uid from a push into numbers. Anything that is not a plain
 * non-empty digit string becomes 0. hasRoomInfo is true only when both values are positive.
 */
package com.pelridor.xchat_core.bean;

import android.text.TextUtils;

import app.storage.StringUtils;

public class MultiPushInfo {

    /**
     * type : int	房间类型
     * roomUid : long	要打开的房间的UID
     */

    private int type;
    private long roomUid;

    public int getRoomType() {
        return type;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public boolean hasRoomInfo(){
        return roomUid > 0 && type > 0;
    }

    /**
     * For example, "3" gives 3, while "", null-like empty input or "abc" give 0. A leading minus
     * fails isDigitsOnly, so negatives also become 0. A digit string beyond int range, such as
     * "99999999999", passes the check, but Integer.parseInt then throws NumberFormatException.
     */
    public void setRoomType(String roomType) {
        if (StringUtils.isNotEmpty(roomType) && TextUtils.isDigitsOnly(roomType)) {
            this.type = Integer.parseInt(roomType);
        } else {
            this.type = 0;
        }
    }

    public void setRoomUid(String roomUid) {
        // The same rule applies as for the room type, but Long.parseLong allows up to 19 digits
        // before it overflows.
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
