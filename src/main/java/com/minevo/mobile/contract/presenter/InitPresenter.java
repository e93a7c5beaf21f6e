/*
 * Starts app initialization through the shared InitModel instance; no calls are made to the bound
 * IInitView.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.callback.IInitView;
import com.pelridor.xchat_core.repository.InitModel;

/**
 * 功        能：启动初始化 Presenter
 */
public class InitPresenter extends BasePresenter<IInitView> {

    private final InitModel initModel = InitModel.get();

    public void initApp() {
        initModel.init();
    }
}
