package com.pelridor.erban.libcommon.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Presenter of an MVP screen. The screen's proxy creates it, attaches the view while the screen
 * is alive and detaches and destroys it with the screen; getMvpView() is null while detached.
 */
public abstract class AbstractMvpPresenter<V> {

    protected V mMvpView;

    public void onCreatePresenter(@Nullable Bundle savedState) {
    }

    public void onAttachMvpView(V mvpView) {
        mMvpView = mvpView;
    }

    public void onDetachMvpView() {
        mMvpView = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyPresenter() {
    }

    public V getMvpView() {
        return mMvpView;
    }

    /** A string of the app's resources, read through the application context. */
    protected String getString(@StringRes int resId) {
        return BasicConfig.getString(resId);
    }
}
