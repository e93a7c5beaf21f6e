package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The prize of one egg draw. type says how it is shown (0, 1 or 2); ty what it is (1 a gift,
 * 2 gold coins, otherwise a car); num the count, name and url the prize's name and picture.
 */
public class SignGift implements Serializable {

    private int type;
    private int ty;
    private int num;
    private String name;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTy() {
        return ty;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
