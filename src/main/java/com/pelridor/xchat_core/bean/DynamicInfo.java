/*
 * Stands for one section of a multi-type feed list. The type passed to the constructor is returned
 * by getItemType to choose the row layout, and the banner, topic and moment lists carry that
 * section's data under the JSON keys named in @SerializedName.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DynamicInfo implements MultiItemEntity {
    /**
     * These are the values getItemType can return; a list adapter picks the row layout from them,
     * so they must stay distinct.
     */
    public static final int DYNAMIC_BANNER = 0, DYNAMIC_TOPIC = 1, DYNAMIC_VIEWPAGER = 2;

    @Override
    public int getItemType() {
        return type;
    }

    private int type;

    @SerializedName("banners")
    private List<BannerInfo> banners;

    @SerializedName("momentTopicList")
    private List<DynamicTopicInfo> topics;
    @SerializedName("momentList")
    public List<DynamicItemInfo> momentList;


    public DynamicInfo(int type) {
        this.type = type;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public List<DynamicTopicInfo> getTopics() {
        return topics;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void setTopics(List<DynamicTopicInfo> topics) {
        this.topics = topics;
    }
}
