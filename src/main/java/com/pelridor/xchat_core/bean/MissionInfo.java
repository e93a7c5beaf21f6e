/*
 * Describes one task, such as a check-in or share task, with its name, icon address, coin reward,
 * jump target, status, type and record time. It is both Parcelable and Serializable. The only
 * constructor reads from a Parcel, so instances otherwise come from deserialization. The status
 * field holds one of the three public status codes and is tested through checkMissionStatusEqual.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MissionInfo implements Parcelable, Serializable {

    /*
     "id": 1,
     "missionName": "", //签到任务 "每天签到" "累计签到" "分享"
     "missionIcon": "", //任务图标的url地址
     "silvercoinNum": 100, //完成任务后能够获得的金币数量
     "androidTargetUrl": "" //android 前端跳转的类型
    }
    */
    private      int    id;
    private      String missionName;
    private      String missionIcon;
    private      int    silvercoinNum;
    private      String androidTargetUrl;
    private     int    missionStatus;
    /**
     * Test a status with checkMissionStatusEqual(MissionInfo.ALREADY_FINISHED) instead of a
     * literal, for example, so callers stay tied to these codes.
     */
    public static int    NOT_FINISHED = 1;  //1未完成， 2已完成未领取 ，3 领取完成。
    public static int    ALREADY_FINISHED = 2;
    public static int    ALREADY_RECEIVED = 3;
    private      int    type;
    private      String typeName;
    private      long   recordTime;

    /**
     * Reads the nine fields in exactly the order writeToParcel writes them: int, string, string,
     * int, string, int, int, string, long.
     */
    protected MissionInfo(Parcel in) {
        id = in.readInt();
        missionName = in.readString();
        missionIcon = in.readString();
        silvercoinNum = in.readInt();
        androidTargetUrl = in.readString();
        missionStatus = in.readInt();
        type = in.readInt();
        typeName = in.readString();
        recordTime = in.readLong();
    }

    /**
     * Plain int equality. A status of 0, which no constant uses, matches none of the three codes.
     */
    public boolean checkMissionStatusEqual(int status) {
        return missionStatus == status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAndroidTargetUrl() {
        return androidTargetUrl;
    }

    /**
     * Returns true only for a positive reward. For example, 100 gives true, and 0 or a negative
     * value gives false.
     */
    public boolean getCoinNumType() {
        return silvercoinNum > 0;
    }

    public int getId() {
        return id;
    }

    public String getMissionIcon() {
        return missionIcon;
    }

    public String getMissionName() {
        return missionName;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getSilvercoinNum() {
        return silvercoinNum;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setMissionStatus(int missionStatus) {
        this.missionStatus = missionStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.missionName);
        dest.writeString(this.missionIcon);
        dest.writeInt(this.silvercoinNum);
        dest.writeString(this.androidTargetUrl);
        dest.writeInt(this.missionStatus);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeLong(this.recordTime);
    }

    public static final Creator<MissionInfo> CREATOR = new Creator<MissionInfo>() {
        @Override
        public MissionInfo createFromParcel(Parcel in) {
            return new MissionInfo(in);
        }

        @Override
        public MissionInfo[] newArray(int size) {
            return new MissionInfo[size];
        }
    };

}
