/*
 * Sends the room contribution-ranking request and hands the answer to the caller's callback.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.RoomBaseModel;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * Requests of the room user lists: the contribution ranking and, through RoomBaseModel, the
 * paged room members.
 */
public class HomePartyUserListModel extends RoomBaseModel {

    /**
     * Starts from the shared common parameters and adds roomUid as a decimal string, so 1024
     * becomes "1024". It then sends the request through OkHttpManager's getRequest to the
     * consume-list URI; the answer arrives on callBack, not as a return value.
     */
    public void onRequestRoomConsumeList(long roomUid, HttpRequestCallBack<List<RoomConsumeInfo>> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(roomUid));
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomConsumeList(), params, callBack);
    }
}
