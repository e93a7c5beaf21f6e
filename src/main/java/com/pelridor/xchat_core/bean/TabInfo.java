package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One tab of a tab bar or pager: the id the page is built for and the title shown. Room tags come
 * from the server in the same shape.
 */
public class TabInfo implements Serializable {

    private int id;
    private String name;

    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TabInfo(String name) {
        this(0, name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
