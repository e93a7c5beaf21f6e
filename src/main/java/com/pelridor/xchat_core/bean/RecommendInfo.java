/*
 * List entry for a recommended user, tagged with an item type so a multi-item adapter from the
 * BaseRecyclerViewAdapterHelper library can pick a layout for each row. Most profile fields are
 * public and can be read directly or through getters, while the item type is fixed at
 * construction.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendInfo implements MultiItemEntity {

    /**
     * Item-type values meant for the constructor; being bytes, they widen to int when passed in.
     */
    public static final byte NORMAL_TYPE = 0x00; // 正常ITEM
    public static final byte BLIND_DATE_TYPE = 0x01; // 相亲ITEM
    public static final byte EMPTY_TYPE = 0x02;

    public int uid;
    public String avatar;
    public String nick;
    public long roomId;
    /**
     * Unlike the public fields, roomUid has a getter but no setter, so no shown code outside this
     * class assigns it.
     */
    private int roomUid;
    public int type;
    public int recommendType;
    public String city;
    public int age;
    public int gender;
    public long birth;
    private int itemType;

    public RecommendInfo(int itemType) {
        this.itemType = itemType;
    }


    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Read by the multi-item adapter to choose a view type; it is the value given to the
     * constructor, and no setter can change it later.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // itemType is left out of this text, so entries that differ only in item type print the
        // same.
        return "RecommendInfo{" +
                "uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", roomId=" + roomId +
                ", roomUid=" + roomUid +
                ", type=" + type +
                ", recommendType=" + recommendType +
                ", city='" + city + '\'' +
                ", age=" + age +
                ", gender=" + gender +
                ", birth=" + birth +
                '}';
    }
}
