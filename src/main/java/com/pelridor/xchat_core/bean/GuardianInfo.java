/*
 * Holds one Guardian together with a list of Guardian entries through plain getters and setters;
 * toString prints both with their own toString output, and either is null until set.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class GuardianInfo {
    private Guardian guardian;
    private List<Guardian> list;

    public Guardian getGuardian() {
        return guardian;
    }

    public List<Guardian> getList() {
        return list;
    }

    public void setGuardian(Guardian guardian) {
        this.guardian = guardian;
    }

    public void setList(List<Guardian> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GuardianInfo{" +
                "guardian=" + guardian +
                ", list=" + list +
                '}';
    }
}
