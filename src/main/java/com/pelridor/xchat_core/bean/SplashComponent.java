/*
 * Serializable splash item with a picture string, a link and an int type, each with a plain getter
 * and setter. toString quotes the two strings but not the type.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class SplashComponent implements Serializable {

    private String pict;
    private String link;
    /**
     * Zero when nothing sets it.
     */
    private int type;

    public String getLink() {
        return link;
    }

    public String getPict() {
        return pict;
    }

    public int getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SplashComponent{" +
                "pict='" + pict + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                '}';
    }
}
