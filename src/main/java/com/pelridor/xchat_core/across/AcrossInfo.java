/*
 * Holds two lists of AcrossItemInfo, imported from the bean package: one of users and one of
 * matches. They are read through getters, and the class itself never assigns either list.
 */
package com.pelridor.xchat_core.across;

import java.util.List;

import com.pelridor.xchat_core.bean.AcrossItemInfo;

public class AcrossInfo {

    private List<AcrossItemInfo> userList;
    private List<AcrossItemInfo> matchList;

    public List<AcrossItemInfo> getMatchList() {
        return matchList;
    }

    /**
     * Returns the userList field, despite the getter's name.
     */
    public List<AcrossItemInfo> getUserAcrossList() {
        return userList;
    }

    @Override
    public String toString() {
        return "AcrossInfo{" +
                "userList=" + userList +
                ", matchList=" + matchList +
                '}';
    }
}
