/*
 * Holds one country or region's names in three languages, plus its abbreviation, code, flag string
 * and pinyin, and carries them between Android components as a Parcelable. getNameOfI18N picks the
 * name for the app's current language, while the deprecated getName(String) picks it from a
 * language code. writeToParcel and the Parcel constructor handle the seven strings in one fixed
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.minevo.mobile.ui.filteroptional;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_framework.util.util.language.LanguageType;

import locale.LanguageHelper;

public class CountryRegionInfo implements Parcelable {
    public static final String ALL_COUNTRY = "all";
    private String name;
    private String nameAr;
    private String nameCn;
    private String abbreviation;
    private String code = "";
    private String nationFlagStr;
    private String pinYin;

    public CountryRegionInfo() {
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
     * @deprecated replace by {@link #getNameOfI18N()}
     */
    @Deprecated
    public String getNameAr() {
        return nameAr;
    }

    /**
     * @deprecated replace by {@link #getNameOfI18N()}
     */
    @Deprecated
    public String getNameCn() {
        return nameCn;
    }

    /**
     * Asks LanguageHelper for the current language: AR gives nameAr, CN gives nameCn, and any
     * other language gives name. There is no fallback, so with CN set and nameCn null the result
     * is null.
     */
    public String getNameOfI18N() {
        if(LanguageType.AR == LanguageHelper.getLanguageType()) return nameAr;
        if(LanguageType.CN == LanguageHelper.getLanguageType()) return nameCn;
        return  name;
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
        return "CountryRegionInfo{" +
                "name='" + name + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameCn='" + nameCn + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", code='" + code + '\'' +
                ", nationFlagStr='" + nationFlagStr + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly; adding or
        // reordering a field in one place without the other shifts every later value.
        dest.writeString(this.name);
        dest.writeString(this.nameAr);
        dest.writeString(this.nameCn);
        dest.writeString(this.abbreviation);
        dest.writeString(this.code);
        dest.writeString(this.nationFlagStr);
        dest.writeString(this.pinYin);
    }

    /**
     *  replace by getNameOfI18N()
     */
    @Deprecated
    public String getName(String languageCode) {
        // Matching ignores case, so "ZH" gives nameCn and "Ar" gives nameAr; a null or any other
        // code gives name, since calling equalsIgnoreCase on a constant does not throw on null.
        if("zh".equalsIgnoreCase(languageCode)) {
            return nameCn;
        } else if("ar".equalsIgnoreCase(languageCode)) {
            return nameAr;
        } else {
            return name;
        }
    }

    protected CountryRegionInfo(Parcel in) {
        this.name = in.readString();
        this.nameAr = in.readString();
        this.nameCn = in.readString();
        this.abbreviation = in.readString();
        this.code = in.readString();
        this.nationFlagStr = in.readString();
        this.pinYin = in.readString();
    }

    /**
     * Parcelable requires this so the platform can rebuild single instances and typed arrays from
     * a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<CountryRegionInfo> CREATOR = new Parcelable.Creator<CountryRegionInfo>() {
        @Override
        public CountryRegionInfo createFromParcel(Parcel source) {
            return new CountryRegionInfo(source);
        }

        @Override
        public CountryRegionInfo[] newArray(int size) {
            return new CountryRegionInfo[size];
        }
    };
}
