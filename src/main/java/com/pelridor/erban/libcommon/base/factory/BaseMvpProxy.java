package com.pelridor.erban.libcommon.base.factory;

import android.os.Bundle;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

/**
 * Holds a screen's presenter across the screen's lifecycle: created on first use (with the
 * state saved by a previous instance of the screen), given the view when the screen comes up,
 * detached and destroyed with the screen.
 */
public class BaseMvpProxy<V, P extends AbstractMvpPresenter<V>> implements PresenterProxyInterface<V, P> {

    private static final String KEY_PRESENTER_STATE = "presenter_state";

    private PresenterMvpFactory<V, P> factory;
    private P presenter;
    private Bundle savedState;
    private boolean viewAttached;

    public BaseMvpProxy(PresenterMvpFactory<V, P> factory) {
        this.factory = factory;
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        if (presenter != null) {
            throw new IllegalStateException("the presenter is already created; set the factory before getMvpPresenter");
        }
        factory = presenterFactory;
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return factory;
    }

    @Override
    public P getMvpPresenter() {
        if (presenter == null && factory != null) {
            presenter = factory.createMvpPresenter();
            presenter.onCreatePresenter(savedState == null ? null : savedState.getBundle(KEY_PRESENTER_STATE));
        }
        return presenter;
    }

    /** Attaches the view to the presenter (created if needed), once. */
    public void onResume(V mvpView) {
        P p = getMvpPresenter();
        if (p != null && !viewAttached) {
            p.onAttachMvpView(mvpView);
            viewAttached = true;
        }
    }

    /** The view stays attached while the screen is only paused or stopped. */
    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDetachMvpView() {
        if (presenter != null && viewAttached) {
            presenter.onDetachMvpView();
            viewAttached = false;
        }
    }

    public void onDestroy() {
        if (presenter != null) {
            onDetachMvpView();
            presenter.onDestroyPresenter();
            presenter = null;
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        if (presenter != null) {
            Bundle presenterState = new Bundle();
            presenter.onSaveInstanceState(presenterState);
            bundle.putBundle(KEY_PRESENTER_STATE, presenterState);
        }
        return bundle;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }
}
