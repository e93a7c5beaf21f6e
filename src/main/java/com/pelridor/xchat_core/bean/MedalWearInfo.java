/*
 * Serializable medal summary with details, expiration, name, a count and a picture url. Only
 * picUrl and hasVggPic have setters; the other fields are exposed through getters alone.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class MedalWearInfo implements Serializable {
    private String details;
    private long expiration;
    private String name;
    private int num;
    private String picUrl;

    /**
     * Defaults to false until setHasVggPic is called.
     */
    private boolean hasVggPic;

    public String getDetails() {
        return details;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
