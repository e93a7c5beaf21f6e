// Stand-in for the FaceUnity demo module's BasePresenter entity (the module is not served): the parcelable base of the sticker effects a StickerInfo carries, with the path of the effect bundle.
package com.androidx.faceunity.entity;

import android.os.Parcelable;

public abstract class BasePresenter implements Parcelable {

    private String bundlePath;

    protected BasePresenter(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public String getBundlePath() {
        return bundlePath;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
