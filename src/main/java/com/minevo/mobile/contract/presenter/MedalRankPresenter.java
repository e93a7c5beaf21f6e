/*
 * Loads the medal ranking once per call through MedalRankModel and shows it on the MedalRankView,
 * falling back to the empty state on a network error or an unsuccessful result.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.bean.MedalRankInfo;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.MedalRankModel;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.feature.usermedal.MedalRankView;

public class MedalRankPresenter extends AbstractMvpPresenter<MedalRankView> {

    /**
     * A single model instance is reused for every load made by this presenter.
     */
    private MedalRankModel rankModel = new MedalRankModel();

    public void loadMedalRank(){
        // Every callback checks getMvpView() first, because the view may have detached before the
        // request finishes.
        rankModel.reqMedalRank(new OkHttpManager.MyCallBack<ServiceResult<MedalRankInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null){
                    getMvpView().showEmpty();
                }
            }

            @Override
            public void onResponse(ServiceResult<MedalRankInfo> response) {
                if (response.isSuccess()){
                    if (getMvpView() != null){
                        // A successful result passes its data as is, so showMedalRank must handle
                        // a null payload.
                        getMvpView().showMedalRank(response.getData());
                    }
                } else {
                    if (getMvpView() != null){
                        getMvpView().showEmpty();
                    }
                }
            }
        });
    }

}
