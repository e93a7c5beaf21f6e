/*
 * Gson-mapped user record for a room that holds profile, level, region and VIP fields, exposed
 * through getters only. Two fields take their JSON keys from SerializedName rather than from their
 * Java names, so the JSON keys differ from the field names. Without setters, values come only from
 * deserialization.
 */
package com.pelridor.xchat_core.bean;

import com.google.gson.annotations.SerializedName;

public class RoomUser {
    private String avatar;
    /**
     * The serialized key charm_level maps onto charmLevel through SerializedName.
     */
    @SerializedName("charm_level")
    private int charmLevel;
    private String countryShort;
    private int fansNum;
    private boolean hasPrettyErbanNo;
    private String nick;
    private int prettyErbanNoLevel;
    private String region;
    private int vipId;
    /**
     * Gson fills wealthLevel from the exper_level key, and a JSON key named wealthLevel would not
     * be read.
     */
    @SerializedName("exper_level")
    private int wealthLevel;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public int getFansNum() {
        return fansNum;
    }

    /**
     * Named with a get prefix instead of is, so bean tools see the property as
     * hasHasPrettyErbanNo-style getHasPrettyErbanNo.
     */
    public boolean getHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    public String getNick() {
        return nick;
    }

    public int getPrettyErbanNoLevel() {
        return prettyErbanNoLevel;
    }

    public String getRegion() {
        return region;
    }

    public int getVipId() {
        return vipId;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }
}
