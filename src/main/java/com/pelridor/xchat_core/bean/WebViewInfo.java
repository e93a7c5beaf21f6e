/*
 * Holds four strings describing a page to show in a web view (title, image URL, description and
 * page URL), each set and read through plain accessors. toString joins them into one line.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class WebViewInfo implements Serializable {

    private String title;
    private String imgUrl;
    private String desc;
    private String showUrl;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the text null inside quotes, for example
        // title='null', because string concatenation turns null into "null".
        return "WebViewInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", showUrl='" + showUrl + '\'' +
                '}';
    }
}
