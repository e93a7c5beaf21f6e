/*
 * Holds one language entry: its code, display name and whether it is the chosen one, and can be
 * written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: code, then name, then the flag as a single byte.
 */
package com.minevo.mobile.feature.language;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem implements Parcelable {

    private String languageCode;
    private String languageName;
    private boolean select;

    public LanguageItem() {
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public LanguageItem(String languageCode, String languageName, boolean select) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.languageCode);
        dest.writeString(this.languageName);
        // The boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the exact order of writeToParcel. Swapping two reads would put the name
     * into the code field and the code into the name field.
     */
    protected LanguageItem(Parcel in) {
        this.languageCode = in.readString();
        this.languageName = in.readString();
        this.select = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild items and arrays of items from a Parcel.
     */
    public static final Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel source) {
            return new LanguageItem(source);
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };
}
