/*
 * Guild record that is both a Realm object and a Gson target: each annotated field maps one JSON
 * key, while uid is filled in locally. The realmGet$/realmSet$ pairs read and write the plain
 * fields in this class, and getPreview6LimitedName reads the name through realmGet$name so a Realm
 * proxy subclass can supply the stored value. Serializable lets an unmanaged copy be passed where
 * Java serialization is needed.
 */
package com.pelridor.xchat_core.user;

import app.storage.StringUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 工会信息 </p>
 */
public class GuildInfo extends RealmObject implements Serializable {

    /**
     * The JSON key "id" fills this field.
     */
    @SerializedName("id")
    public long id;
    /**
     * uid has no SerializedName annotation; UserDbCoreImpl sets it from the owning user's uid before saving
     * and deletes stored rows by it.
     */
    public long uid;
    @SerializedName("name")
    public String name;
    @SerializedName("lv")
    public int lv;
    @SerializedName("president")
    public int president;
    @SerializedName("presidentNo")
    public int presidentNo;
    @SerializedName("maxNum")
    public int maxNum;
    @SerializedName("region")
    public String region;
    @SerializedName("allowExchangeCoins")
    public int allowExchangeCoins;
    @SerializedName("isMiddleEast")
    public int isMiddleEast;
    @SerializedName("guildUrl")
    public String guildUrl;
    @SerializedName("bgUrl")
    public String bgUrl;
    @SerializedName("guildNo")
    public String guildNo;
    @SerializedName("salaryExchangeFlag")
    public int salaryExchangeFlag;

    /**
     * Names of five or more characters are cut to their first five plus "...": "Phoenix" (7) gives
     * "Phoen...", and "Eagle" (exactly 5) gives "Eagle...". Shorter or empty names come back
     * unchanged.
     */
    public String getPreview6LimitedName() {
        // The emptiness check runs before length(), so an empty name never reaches the substring
        // call.
        if (StringUtils.isNotEmpty(realmGet$name()) && realmGet$name().length() >= 5) {
            return realmGet$name().substring(0, 5) + "...";
        } else {
            return realmGet$name();
        }
    }

    public GuildInfo() {
        // Only a Realm proxy subclass needs its object context injected; a plain new GuildInfo()
        // skips this and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every getter and setter below touches only its own field, with no checks or conversion.
     */
    public int realmGet$allowExchangeCoins() {
        return allowExchangeCoins;
    }

    public String realmGet$bgUrl() {
        return bgUrl;
    }

    public String realmGet$guildNo() {
        return guildNo;
    }

    public String realmGet$guildUrl() {
        return guildUrl;
    }

    public long realmGet$id() {
        return id;
    }

    public int realmGet$isMiddleEast() {
        return isMiddleEast;
    }

    public int realmGet$lv() {
        return lv;
    }

    public int realmGet$maxNum() {
        return maxNum;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$president() {
        return president;
    }

    public int realmGet$presidentNo() {
        return presidentNo;
    }

    public String realmGet$region() {
        return region;
    }

    public int realmGet$salaryExchangeFlag() {
        return salaryExchangeFlag;
    }

    public long realmGet$uid() {
        return uid;
    }

    public void realmSet$allowExchangeCoins(int allowExchangeCoins) {
        this.allowExchangeCoins = allowExchangeCoins;
    }

    public void realmSet$bgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void realmSet$guildNo(String guildNo) {
        this.guildNo = guildNo;
    }

    public void realmSet$guildUrl(String guildUrl) {
        this.guildUrl = guildUrl;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isMiddleEast(int isMiddleEast) {
        this.isMiddleEast = isMiddleEast;
    }

    public void realmSet$lv(int lv) {
        this.lv = lv;
    }

    public void realmSet$maxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$president(int president) {
        this.president = president;
    }

    public void realmSet$presidentNo(int presidentNo) {
        this.presidentNo = presidentNo;
    }

    public void realmSet$region(String region) {
        this.region = region;
    }

    public void realmSet$salaryExchangeFlag(int salaryExchangeFlag) {
        this.salaryExchangeFlag = salaryExchangeFlag;
    }

    public void realmSet$uid(long uid) {
        this.uid = uid;
    }


}
