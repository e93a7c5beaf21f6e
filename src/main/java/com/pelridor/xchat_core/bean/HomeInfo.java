/*
 * Holds one home listing response: a notification flag, a check flag, region, view type, banners,
 * several room lists, a snapshot flag, attention entries and events. Some values are public fields
 * read directly and others are private with getters, and no setters are declared.
 */
package com.pelridor.xchat_core.bean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeInfo {

    /**
     * The JSON key is ifNotic; notification is only the Java name, read through isNotification.
     */
    @SerializedName("ifNotic")
    private boolean notification;
    private int ifCheck;// 是否审核
    public int region;
    public int viewType;//状态
    public List<BannerInfo> banners;
    public List<HomeRoom> listRoom;
    @SerializedName("hotRooms")
    public List<HomeRoom> hotRooms;
    private List<HomeRoomInfo> newListRoom;
    public int snapshot;// 是否更新快照
    private List<AttentionInfo> attention;
    /**
     * Typed as ArrayList rather than List, so getEvents hands back that concrete type.
     */
    private java.util.ArrayList<ActivityListModel> events;
    public List<HomeRoomInfo> listVideoRoom;

    public List<AttentionInfo> getAttentionList() {
        return attention;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public int getRegion() {
        return region;
    }

    public boolean isNotification() {
        return notification;
    }

    public int getIfCheck() {
        return ifCheck;
    }

    public List<HomeRoomInfo> getNewListRoom() {
        return newListRoom;
    }

    public int getViewType() {
        return viewType;
    }

    public int getSnapshot() {
        return snapshot;
    }

    public ArrayList<ActivityListModel> getEvents() {
        return events;
    }

}
