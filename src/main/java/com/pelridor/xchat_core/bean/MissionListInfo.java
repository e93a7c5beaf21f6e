/*
 * Carries a sign-in day count and the list of sign-in missions. getMissionInfoList returns the
 * stored list itself, so a caller's changes affect this object. The list is null if it was never
 * filled.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MissionListInfo implements Serializable {
    /*
     "signInMissions": [], //List<MissionInfo>
     "signDay": 77 //
    */
    private int                      signDay;
    private ArrayList<MissionInfo> signInMissions;

    public ArrayList<MissionInfo> getMissionInfoList() {
        return signInMissions;
    }

    public int getSignDay() {
        return signDay;
    }

    @Override
    public String toString() {
        return "MissionListInfo{" +
                "signDay=" + signDay +
                ", signInMissions=" + signInMissions +
                '}';
    }
}
