// Stand-in for the FaceUnity demo module's effect entity (the module is not served): a sticker bundle with its icon, face count and type.
package com.androidx.faceunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceunityEffect extends BasePresenter {

    private final String bundleName;
    private final int iconId;
    private final int maxFace;
    private final int effectType;

    public FaceunityEffect(String bundleName, int iconId, String bundlePath, int maxFace, int effectType) {
        super(bundlePath);
        this.bundleName = bundleName;
        this.iconId = iconId;
        this.maxFace = maxFace;
        this.effectType = effectType;
    }

    protected FaceunityEffect(Parcel in) {
        this(in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt());
    }

    public String getBundleName() {
        return bundleName;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMaxFace() {
        return maxFace;
    }

    public int getEffectType() {
        return effectType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleName);
        dest.writeInt(iconId);
        dest.writeString(getBundlePath());
        dest.writeInt(maxFace);
        dest.writeInt(effectType);
    }

    public static final Parcelable.Creator<FaceunityEffect> CREATOR = new Parcelable.Creator<FaceunityEffect>() {
        @Override
        public FaceunityEffect createFromParcel(Parcel in) {
            return new FaceunityEffect(in);
        }

        @Override
        public FaceunityEffect[] newArray(int size) {
            return new FaceunityEffect[size];
        }
    };
}
