/*
 * Sends home-screen, follow, fan and room-edit requests, each built from the shared default
 * parameters. Paged calls use a page size of 20. The room list and the stage list use pageNum,
 * while the followed-user and fan lists use pageNo. Room updates read the current room from
 * AvRoomDataManager and choose the owner or admin endpoint. getHomeStageList turns the home
 * response into the list a screen consumes.
 */
package com.pelridor.xchat_core.repository;

import android.text.TextUtils;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.FansUser;
import com.pelridor.xchat_core.bean.FollowedUser;
import com.pelridor.xchat_core.bean.HomeInfo;
import com.pelridor.xchat_core.bean.HomeRoomInfo;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.callback.DataCallBack;
import util.CollectionUtils;

public class HomeModel extends BaseMvpModel {
    public void searchMatchMaker(String name, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("key", name);
        // The search name is sent under the key parameter.
        getRequest(UriProvider.roomSearch(), params, callBack);
    }

    public void applyUpMicro(long currentRoomId, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // The current room id goes out under the lowercase key roomid.
        params.put("roomid", String.valueOf(currentRoomId));
        postRequest(UriProvider.applyWaitQueue(), params, callBack);
    }

    public void getHomeRoomList(int pagePos, int type, HttpRequestCallBack<HomeInfo> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pagePos));
        params.put("type",String.valueOf(type));
        params.put("pageSize",String.valueOf(20));
        getRequest(UriProvider.getHomeRoomList(), params, callBack);
    }

    public void getFollowedUserList(int page, boolean isLoadMore, HttpRequestCallBack<List<FollowedUser>> callBack) {
        Map<String, String> params = getDefaultParams();
        // These list endpoints use pageNo, unlike pageNum on the room list.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getAllFollowedUsers(), params, callBack);
    }

    public void getFansList(int page, boolean isLoadMore, HttpRequestCallBack<List<FansUser>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getFansFansList(), params, callBack);
    }

    public void getPreparePowerRoomData(HttpRequestCallBack<List<LivePrepareInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getPowerRoomData(), params, callBack);
    }

    /**
     * 更新房间封面
     */
    public void updateRoomInfo(String cover, boolean isGif, HttpRequestCallBack httpRequestCallBack) {
        // If there is no current room, the method returns without a request and without calling
        // the callback.
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        String url;
        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("avatar", cover);
        params.put("avatarGif", isGif ? "1" : "0");
        // Owners use updateRoomInfo. Anyone else goes through updateByAdimin, which also needs the
        // owner's uid as roomUid.
        if (isRoomOwner) {
            url = UriProvider.updateRoomInfo();
        } else {
            url = UriProvider.updateByAdimin();
            params.put("roomUid", String.valueOf(roomInfo.getUid()));
        }
        params.put("type", String.valueOf(roomInfo.getType()));
        // Calls OkHttpManager directly, which is the same call postRequest makes.
        OkHttpManager.getInstance().doPostRequest(url, params, httpRequestCallBack);
    }

    public void updateRoomInfo(String icon, String title, String roomNotice, String roomDesc, int userMicCount, int upMicType, long type, boolean isGif, HttpRequestCallBack httpResponseCallBack) {
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        // icon and title are sent only when non-empty; roomNotice, roomDesc and the counts are
        // always sent.
        if (!TextUtils.isEmpty(icon)) {
            params.put("avatar", icon);
        }

        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("roomNotice", roomNotice);
        params.put("roomDesc", roomDesc);
        params.put("micNum", "" + userMicCount);
        params.put("upMicType", "" + upMicType);
        // The type argument goes out as tagIdNew, while the type key below carries the current
        // room's own type.
        params.put("tagIdNew", "" + type);
        params.put("avatarGif", isGif ? "1" : "0");

        String url;
        if (isRoomOwner) {
            url = UriProvider.updateRoomInfo();
        } else {
            params.put("roomUid", String.valueOf(roomInfo.getUid()));
            url = UriProvider.updateByAdimin();
        }
        params.put("type", String.valueOf(roomInfo.getType()));
        OkHttpManager.getInstance().doPostRequest(url, params, httpResponseCallBack);
    }

    public void getHomeStageList(int pageNum, int type, DataCallBack<List<HomeRoomInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("type",String.valueOf(type));
        params.put("pageSize",String.valueOf(20));
        getRequest(UriProvider.getHomeRoomList(), params, new HttpRequestCallBack<HomeInfo>() {
            @Override
            public void onSuccess(String message, HomeInfo response) {
                List<HomeRoomInfo> newListRoomList;
                // The first page gets a header entry, and later pages are passed through as the
                // server returned them.
                if (pageNum == 1) {
                    if (CollectionUtils.isNotEmpty(response.getNewListRoom())) {
                        newListRoomList = response.getNewListRoom();
                    } else {
                        newListRoomList = new ArrayList<>();
                    }

                    // If the new-room list is empty, a single item built with 4 is added. An empty
                    // first page therefore becomes two entries: the one built with 6, then the one
                    // built with 4.
                    if (CollectionUtils.isEmpty(newListRoomList)) {
                        newListRoomList.add(new HomeRoomInfo(4));
                    }

                    // The attention list is wrapped in an item built with 6 and placed at index 0.
                    // For example, three rooms give four entries with this one first, and it is
                    // inserted into the response's own list.
                    HomeRoomInfo attentionList = new HomeRoomInfo(6);
                    attentionList.setAttentionList(response.getAttentionList());
                    newListRoomList.add(0, attentionList);

                } else {
                    newListRoomList = response.getNewListRoom();
                }
                callBack.onSuccess(newListRoomList);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures pass the code and message through to the DataCallBack unchanged.
                callBack.onFail(code, msg);
            }
        });
    }
}
