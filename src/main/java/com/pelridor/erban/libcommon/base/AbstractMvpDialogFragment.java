/*
 * Dialog fragment base that hands presenter handling to a BaseMvpProxy, built from a factory made
 * for the concrete subclass. Lifecycle callbacks are forwarded to the proxy: start and resume
 * after the framework call, and pause, stop and destroy before it. Presenter state travels through
 * the saved-state Bundle under its own key. It is written in onSaveInstanceState and read back in
 * onCreate.
 */
package com.pelridor.erban.libcommon.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelridor.erban.libcommon.base.factory.BaseMvpProxy;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactory;
import com.pelridor.erban.libcommon.base.factory.PresenterMvpFactoryImpl;
import com.pelridor.erban.libcommon.base.factory.PresenterProxyInterface;

public class AbstractMvpDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AppCompatDialogFragment implements PresenterProxyInterface<V, P> {

    private static final String TAG_LOG = "Super-mvp";

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Built at construction from getClass(), so the factory comes from the runtime subclass rather
     * than this base type; setPresenterFactory hands the proxy a different one.
     */
    private BaseMvpProxy<V, P> mMvpProxy = new BaseMvpProxy<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));

    private String mFragmentName = getClass().getName();

    @Override
    public P getMvpPresenter() {
        Log.e(TAG_LOG, mFragmentName + " V getMvpPresenter...");
        return mMvpProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        Log.e(TAG_LOG, mFragmentName + " V getPresenterFactory...");
        return mMvpProxy.getPresenterFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG_LOG, mFragmentName + " V onCreate...");
        Log.e(TAG_LOG, mFragmentName + " V onCreate... mProxy=" + mMvpProxy);
        Log.e(TAG_LOG, mFragmentName + " V onCreate... this=" + this.hashCode());
        // A first start has no saved Bundle, so restore runs only on re-creation, and the nested
        // Bundle can still be null if no presenter state was stored.
        if (savedInstanceState != null) {
            Bundle presenterSavedState = savedInstanceState.getBundle(KEY_SAVE_PRESENTER);
            mMvpProxy.onRestoreInstanceState(presenterSavedState);
        }
    }

    @Override
    public void onDestroy() {
        mMvpProxy.onDestroy();
        super.onDestroy();
        Log.e(TAG_LOG, mFragmentName + " V onDestroy...");
    }

    @Override
    public void onPause() {
        mMvpProxy.onPause();
        super.onPause();
        Log.e(TAG_LOG, mFragmentName + " V onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG_LOG, mFragmentName + " V onResume...");
        // Runs after super.onResume and passes this fragment as the view, so a concrete subclass
        // has to implement V.
        mMvpProxy.onResume((V) this);
    }

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG_LOG, mFragmentName + " V onSaveInstanceState...");
        // Presenter state is nested as its own Bundle, so onCreate can pull it out by
        // KEY_SAVE_PRESENTER apart from the fragment's other saved entries.
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG_LOG, mFragmentName + " V onStart...");
        mMvpProxy.onStart();
    }

    @Override
    public void onStop() {
        // Like onPause and onDestroy, the proxy hears of this before the framework callback, the
        // reverse of onStart, which forwards after it.
        mMvpProxy.onStop();
        super.onStop();
        Log.e(TAG_LOG, mFragmentName + " V onStop...");
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        Log.e(TAG_LOG, mFragmentName + " V setPresenterFactory...");
        mMvpProxy.setPresenterFactory(presenterFactory);
    }
}
