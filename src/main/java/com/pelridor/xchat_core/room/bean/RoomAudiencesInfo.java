/*
 * Carries a room's audience list together with a family join count, and can pass between Android
 * components as a Parcel. writeToParcel writes the count and then the list, and the Parcel
 * constructor reads them back in that order.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomAudiencesInfo implements Parcelable {

    private int familyJoinNum;
    private List<AudienceInfo> userVOList;


    public int getFamilyJoinNum() {
        return familyJoinNum;
    }

    public void setFamilyJoinNum(int familyJoinNum) {
        this.familyJoinNum = familyJoinNum;
    }

    public List<AudienceInfo> getUserVOList() {
        return userVOList;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.familyJoinNum);
        // writeList stores each element as a generic value, so AudienceInfo must itself be
        // writable by Parcel for this to succeed.
        dest.writeList(this.userVOList);
    }

    public RoomAudiencesInfo() {
    }

    protected RoomAudiencesInfo(Parcel in) {
        this.familyJoinNum = in.readInt();
        // The list is always replaced by a fresh ArrayList before readList fills it. As a result,
        // userVOList is non-null after unparceling, and it is empty if no elements were read.
        // AudienceInfo's class loader lets readList rebuild those elements.
        this.userVOList = new ArrayList<AudienceInfo>();
        in.readList(this.userVOList, AudienceInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomAudiencesInfo> CREATOR = new Parcelable.Creator<RoomAudiencesInfo>() {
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
