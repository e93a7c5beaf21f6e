/*
 * Makes a new presenter each time BaseMvpProxy holds none.
 */
package com.pelridor.erban.libcommon.base.factory;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

public interface PresenterMvpFactory<V, P extends AbstractMvpPresenter<V>> {

    P createMvpPresenter();
}
