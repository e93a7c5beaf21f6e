/*
 * Holds one country or region and can be passed between Android components through Parcel. The
 * name comes in three forms: default, Arabic and Chinese. getNameOfI18N picks one from the system
 * language, and the deprecated getName(String) picks one from an explicit code. Parcel writing and
 * reading use one fixed field order, which both sides must keep.
 */
package com.minevo.mobile.feature.filteroptional;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_framework.util.util.language.LanguageType;

import app.locale.LocaleUtils;

public class CountryRegionInfo implements Parcelable {

    /** 全部国家内， 标识所有国家的code */
    public static final String ALL_COUNTRY = "all";

    /** 所在国家名称， 默认 */
    private String name;

    /** 所在国家名称， 阿语 */
    private String nameAr;

    /** 所在国家名称， 中文 */
    private String nameCn;

    /** 所在国家缩写 */
    private String abbreviation;

    /** 所在国家编号 */
    private String code = "";

    /** 国家国旗路径 */
    private String nationFlagStr;

    /** 国家拼音 */
    private String pinYin;

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override public int describeContents() {
        return 0;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 当前已经切换成了多国语言， 建议通过 {@link #getNameOfI18N()} 替代
     */
    @Deprecated
    public String getNameAr() {
        return nameAr;
    }

    /**
     * 当前已经切换成了多国语言， 建议通过 {@link #getNameOfI18N()} 替代
     */
    @Deprecated
    public String getNameCn() {
        return nameCn;
    }

    /**
     * 当前已经切换成了多国语言， 建议通过 {@link #getNameOfI18N()} 替代
     */
    @Deprecated
    public String getName(String languageCode) {
        // The match ignores case, so "ZH" returns nameCn, "Ar" returns nameAr, and any other code,
        // such as "en", returns the default name.
        if ("zh".equalsIgnoreCase(languageCode)) {
            return nameCn;
        } else if ("ar".equalsIgnoreCase(languageCode)) {
            return nameAr;
        }
        return name;
    }

    public String getNameOfI18N() {
        // Asks for the system language on each call, so the result follows the current locale.
        // Arabic returns nameAr, Chinese returns nameCn, and every other language returns name.
        if (LanguageType.AR == LocaleUtils.getSystemLanguageType()) {
            return nameAr;
        }
        if (LanguageType.CN == LocaleUtils.getSystemLanguageType()) {
            return nameCn;
        }

        return name;
    }

    public String getNationFlagStr() {
        return nationFlagStr;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNationFlagStr(String nationFlagStr) {
        this.nationFlagStr = nationFlagStr;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    @Override
    public String toString() {
        // Prints every field except pinYin.
        return "CountryRegionInfo{" +
                "name='" + name + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameCn='" + nameCn + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", code='" + code + '\'' +
                ", nationFlagStr='" + nationFlagStr + '\'' +
                '}';
    }

    /**
     * Builds an empty instance whose fields are filled later through the setters; code starts as
     * an empty string and the other fields start as null.
     */
    public CountryRegionInfo() {
    }

    // 实现Parcelable接口
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings in order: name, nameAr, nameCn, abbreviation, code, nationFlagStr,
        // pinYin. The Parcel constructor must read them in this same order, or values end up in
        // the wrong fields.
        dest.writeString(name);
        dest.writeString(nameAr);
        dest.writeString(nameCn);
        dest.writeString(abbreviation);
        dest.writeString(code);
        dest.writeString(nationFlagStr);
        dest.writeString(pinYin);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CountryRegionInfo> CREATOR = new Parcelable.Creator<CountryRegionInfo>() {
        @Override public CountryRegionInfo createFromParcel(Parcel in) {
            return new CountryRegionInfo(in);
        }

        @Override public CountryRegionInfo[] newArray(int size) {
            return new CountryRegionInfo[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them. code takes whatever was written, so
     * a null written there overrides the empty default.
     */
    protected CountryRegionInfo(Parcel in) {
        name = in.readString();
        nameAr = in.readString();
        nameCn = in.readString();
        abbreviation = in.readString();
        code = in.readString();
        nationFlagStr = in.readString();
        pinYin  = in.readString();
    }
}
