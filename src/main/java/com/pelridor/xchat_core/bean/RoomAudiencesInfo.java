/*
 * Parcelable list of room audience members together with a family join count. writeToParcel writes
 * the count and then the list, and the Parcel constructor reads them back in that order.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomAudiencesInfo implements Parcelable {
    public RoomAudiencesInfo() {}

    private int familyJoinNum;
    private List<AudienceInfo> userVOList;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFamilyJoinNum() {
        return familyJoinNum;
    }

    public List<AudienceInfo> getUserVOList() {
        return userVOList;
    }

    public void setFamilyJoinNum(int familyJoinNum) {
        this.familyJoinNum = familyJoinNum;
    }

    public void setUserVOList(List<AudienceInfo> userVOList) {
        this.userVOList = userVOList;
    }

    @Override
    public String toString() {
        return "RoomAudiencesInfo{" +
                "familyJoinNum=" + familyJoinNum +
                ", userVOList=" + userVOList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.familyJoinNum);
        // writeList stores each element through Parcel.writeValue, so every AudienceInfo in the
        // list has to be a kind of value a Parcel can write, or the call throws.
        dest.writeList(this.userVOList);
    }

    protected RoomAudiencesInfo(Parcel in) {
        this.familyJoinNum = in.readInt();
        // A new list is always created before reading, so a list written as null comes back empty
        // rather than null.
        this.userVOList = new ArrayList<>();
        in.readList(this.userVOList,AudienceInfo.class.getClassLoader());
    }

    public static final Creator<RoomAudiencesInfo> CREATOR = new Creator<RoomAudiencesInfo>() {
        @Override
        public RoomAudiencesInfo createFromParcel(Parcel source) {
            return new RoomAudiencesInfo(source);
        }

        @Override
        public RoomAudiencesInfo[] newArray(int size) {
            return new RoomAudiencesInfo[size];
        }
    };
}
