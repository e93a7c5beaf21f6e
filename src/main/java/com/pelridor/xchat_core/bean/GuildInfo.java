/*
 * Holds one guild's details as public fields that Gson fills from the JSON keys in the
 * SerializedName annotations; uid has none, so its field name is the key. The only logic shortens
 * the name for display.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.storage.StringUtils;

public class GuildInfo implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("guildNo")
    public String guildNo;
    @SerializedName("name")
    public String name;
    @SerializedName("region")
    public String region;
    @SerializedName("guildUrl")
    public String guildUrl;
    @SerializedName("bgUrl")
    public String bgUrl;
    @SerializedName("lv")
    public int lv;
    @SerializedName("allowExchangeCoins")
    public int allowExchangeCoins;
    @SerializedName("salaryExchangeFlag")
    public int salaryExchangeFlag;
    @SerializedName("president")
    public int president;
    @SerializedName("maxNum")
    public int maxNum;
    public long uid;
    @SerializedName("presidentNo")
    public int presidentNo;
    @SerializedName("isMiddleEast")
    public int isMiddleEast;

    /**
     * Keeps the first five characters and appends "...": "Knights" becomes "Knigh...", and because
     * the test is >= 5 a five-character name such as "Lions" becomes "Lions...". Shorter names,
     * and names isNoneEmpty rejects, come back unchanged.
     */
    public String getPreview6LimitedName() {
        if (StringUtils.isNoneEmpty(name) && name.length() >= 5) {
            return name.substring(0, 5) + "...";
        } else {
            return name;
        }
    }
}
