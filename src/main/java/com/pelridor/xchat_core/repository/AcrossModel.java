/*
 * Builds parameters for several list and random-room endpoints and hands them to the inherited GET
 * helpers. Each method starts from the shared default parameters, which carry the current uid and
 * ticket, adds its own fields, and passes the caller's callback straight through.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class AcrossModel extends BaseMvpModel {
    public void getComeAcrossCardList(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // Uses the four-argument getRequest overload, which takes "userList" ahead of the endpoint
        // path.
        getRequest("userList", UriProvider.getMyComeAcross(), params, callBack);
    }

    public void getHotCountry(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getHotCountry(), params, callBack);
    }

    public void getRandomBlindDateRoom(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // Same endpoint as getRandomOnLineRoom; the only difference is this added type of 1.
        params.put("type", String.valueOf(1));
        getRequest(UriProvider.getRandomRoom(), params, callBack);
    }

    public void getRandomOnLineRoom(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getRandomRoom(), params, callBack);
    }

    public void getThumbList(int type, int currentPage, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(type));
        params.put("pageNum", String.valueOf(currentPage));
        // Page size is fixed at 20, and currentPage goes out unchanged as pageNum.
        params.put("pageSize", String.valueOf(20));
        getRequest("userList", UriProvider.getThumbsupList(), params, callBack);
    }
}
