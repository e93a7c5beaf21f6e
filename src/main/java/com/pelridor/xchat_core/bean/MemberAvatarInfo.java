/*
 * Holds one member's avatar, nick and uid, plus a byte item type that lets a multi-type list
 * adapter tell a real member apart from an "add member" entry. It can be passed between Android
 * components as a Parcelable: writeToParcel and the Parcel constructor handle the four fields in
 * the same fixed order.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberAvatarInfo implements Parcelable, MultiItemEntity {

    public static final byte NORMAL_TYPE = 0;
    public static final byte ADD_MEMBER_TYPE = 1;

    /**
     * nick :
     * uid : 10002
     * itemType : 0
     */

    private String avatar;
    private String nick;
    private int uid;
    private byte itemType = NORMAL_TYPE;

    /**
     * The only public constructor sets just the item type. An ADD_MEMBER_TYPE entry built here
     * keeps avatar and nick null and uid 0.
     */
    public MemberAvatarInfo(byte itemType) {
        this.itemType = itemType;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getItemType() {
        // Widens the byte to int, so NORMAL_TYPE and ADD_MEMBER_TYPE reach the adapter as 0 and 1.
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "GroupMemberInfo{" +
                "avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", uid=" + uid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. A field added on
        // one side only shifts every later read.
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
        dest.writeInt(this.uid);
        dest.writeByte(this.itemType);
    }

    protected MemberAvatarInfo(Parcel in) {
        this.itemType = NORMAL_TYPE;
        this.avatar = in.readString();
        this.nick = in.readString();
        this.uid = in.readInt();
        this.itemType = in.readByte();
    }

    public static final Parcelable.Creator<MemberAvatarInfo> CREATOR = new Parcelable.Creator<MemberAvatarInfo>() {
        @Override
        public MemberAvatarInfo createFromParcel(Parcel source) {
            return new MemberAvatarInfo(source);
        }

        @Override
        public MemberAvatarInfo[] newArray(int size) {
            return new MemberAvatarInfo[size];
        }
    };
}
