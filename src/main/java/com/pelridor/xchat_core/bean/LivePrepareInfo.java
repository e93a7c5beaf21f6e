/*
 * Holds the values for a live preparation record: name, title, url, cover, background picture and
 * two type codes. Several int fields are flags exposed as booleans, and only the value 1 counts as
 * true. isRemoteCoverFile sorts the cover string into remote or local, and setCover is the one way
 * to change state.
 */
package com.pelridor.xchat_core.bean;

import app.storage.StringUtils;

public class LivePrepareInfo {
    private int type;
    private int checkCover;
    private String name;
    private String url;
    private String cover;   //封面
    private String title;
    private String backPic;
    private int preType;
    private boolean defaultAvatar;  // 是否默认头像
    private int avatarGif;
    private int dynamicCover;//封面是否为动图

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

    /**
     * Only 1 gives true. Both 0 (the field default) and any other number give false. isCheckCover
     * and isDynamicCover use the same rule.
     */
    public boolean isAvatarGif() {
        return avatarGif == 1;
    }

    public boolean isCheckCover() {
        return checkCover == 1;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public boolean isDynamicCover() {
        return dynamicCover == 1;
    }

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
                ", checkCover=" + checkCover +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", backPic='" + backPic + '\'' +
                ", preType=" + preType +
                ", defaultAvatar=" + defaultAvatar +
                ", avatarGif=" + avatarGif +
                '}';
    }
}
