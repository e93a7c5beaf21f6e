// Stand-in for the FaceUnity demo module's EffectEntity (the module is not served): a sticker effect marked normal, or the entry that removes the sticker.
package com.androidx.faceunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectEntity extends FaceunityEffect {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_NORMAL = 1;

    public EffectEntity(String bundleName, int iconId, String bundlePath, int maxFace, boolean isNormal) {
        super(bundleName, iconId, bundlePath, maxFace, isNormal ? TYPE_NORMAL : TYPE_NONE);
    }

    private EffectEntity(Parcel in) {
        super(in);
    }

    public boolean isNormal() {
        return getEffectType() == TYPE_NORMAL;
    }

    public static final Parcelable.Creator<EffectEntity> CREATOR = new Parcelable.Creator<EffectEntity>() {
        @Override
        public EffectEntity createFromParcel(Parcel in) {
            return new EffectEntity(in);
        }

        @Override
        public EffectEntity[] newArray(int size) {
            return new EffectEntity[size];
        }
    };
}
