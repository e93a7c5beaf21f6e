/*
 * Requests the medal ranking through the shared OkHttpManager rather than getRequest, so the
 * callback receives the whole ServiceResult wrapper.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.MedalRankInfo;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

public class MedalRankModel extends BaseMvpModel {

    public void reqMedalRank(OkHttpManager.MyCallBack<ServiceResult<MedalRankInfo>> callBack) {
        OkHttpManager.getInstance().getRequest(UriProvider.getMedalRank(), getDefaultParams(), callBack);
    }
}
