/*
 * Requests one page of recommended users for the main screen, adding paging to the default
 * parameters; the callback receives the list.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RecommendInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

/**
 * Requests of the main screen.
 */
public class MainModel extends BaseMvpModel {

    public void getRecommendLikes(int pageNum, int pageSize, HttpRequestCallBack<List<RecommendInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        // Paging goes as strings: for example, page 2 of size 20 sends pageNum=2 and pageSize=20.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        getRequest(UriProvider.getRecommend(), params, callBack);
    }
}
