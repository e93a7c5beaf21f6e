/*
 * Holds the data for setting up a live broadcast, such as cover, name, title, background picture,
 * type and url. Besides plain getters it derives two answers: whether the cover must be reviewed,
 * and whether the cover is a remote address. setCover is the only setter, so the cover is the one
 * field callers replace here.
 */
package com.pelridor.xchat_core.room.bean;

import app.storage.StringUtils;

/**
 * 类描述：直播准备数据信息
 */
public class LivePrepareInfo {
    private boolean defaultAvatar;
    private int checkCover;
    private String cover;
    private String name;
    private String title;
    private String backPic;
    private int type;
    private String url;
    private int preType;

    public String getBackPic() {
        return backPic;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getPreType() {
        return preType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheckCover() {
        return (checkCover == 1);//是否需要审核封面
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    /**
     * 判断封面是不是远程地址
     *
     * @return 是否远程地址
     */
    public boolean isRemoteCoverFile() {
        return StringUtils.isNotEmpty(cover) && cover.contains("http");
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String toString() {
        return "LivePrepareInfo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", backPic='" + backPic + '\'' +
                '}';
    }
}
