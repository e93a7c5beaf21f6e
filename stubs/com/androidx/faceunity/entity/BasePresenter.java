// Stand-in for the FaceUnity demo module's BasePresenter entity (the module is not served): the parcelable base of the sticker effects a StickerInfo carries.
package com.androidx.faceunity.entity;

import android.os.Parcelable;

public abstract class BasePresenter implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
