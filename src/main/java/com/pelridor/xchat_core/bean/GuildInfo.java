package com.pelridor.xchat_core.bean;

import java.io.Serializable;

import u2cbu2be.u2bd_2;

import app.storage2.StringUtils;

public class GuildInfo implements Serializable {

    @u2bd_2("id")
    public long id;
    @u2bd_2("guildNo")
    public String guildNo;
    @u2bd_2("name")
    public String name;
    @u2bd_2("region")
    public String region;
    @u2bd_2("guildUrl")
    public String guildUrl;
    @u2bd_2("bgUrl")
    public String bgUrl;
    @u2bd_2("lv")
    public int lv;
    @u2bd_2("allowExchangeCoins")
    public int allowExchangeCoins;
    @u2bd_2("salaryExchangeFlag")
    public int salaryExchangeFlag;
    @u2bd_2("president")
    public int president;
    @u2bd_2("maxNum")
    public int maxNum;
    public long uid;
    @u2bd_2("presidentNo")
    public int presidentNo;
    @u2bd_2("isMiddleEast")
    public int isMiddleEast;

    /**
     * Names of five or more characters keep their first five plus "...". So "GoldenLions" becomes
     * "Golde...", and a name of exactly five characters also gets the dots. Shorter names are
     * returned unchanged.
     */
    public String getPreview6LimitedName() {
        if (StringUtils.isNoneEmpty(name) && name.length() >= 5) {
            return name.substring(0, 5) + "...";
        } else {
            return name;
        }
    }
}
