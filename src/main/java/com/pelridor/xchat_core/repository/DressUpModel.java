/*
 * Posts a state change for one dress-up item, choosing the endpoint and id key by item type and
 * reporting through the caller's callback.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class DressUpModel extends BaseMvpModel {
    public void onChangeDressUpState(int type, int dressUpId, HttpRequestCallBack requestCallBack) {
        String url;
        String params;
        // Type 0 selects headwear, 1 selects car, and any other value, negatives included, selects
        // the entry effect.
        switch (type) {
            case 0:
                url = UriProvider.changeHeadWearState();
                params = "headwearId";
                break;
            case 1:
                url = UriProvider.changeCarState();
                params = "carId";
                break;
            default:
                url = UriProvider.changeEntryState();
                params = "effectsId";
                break;

        }

        // With an empty URL nothing is sent and the callback is never called.
        if (url.isEmpty()) {
            return;
        }

        Map<String, String> param = getDefaultParams();
        param.put(params, String.valueOf(dressUpId));
        postRequest(url, param, requestCallBack);
    }
}
