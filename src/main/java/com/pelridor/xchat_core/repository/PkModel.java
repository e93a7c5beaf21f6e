/*
 * Sends turntable requests for the room the user is currently in. Each method reads the current
 * RoomInfo from AvRoomDataManager and returns silently when there is none, so in that case the
 * callback is never invoked. Every request starts from the base class's default parameters and
 * adds the room's uid and, except for the init call, its roomId. Reads go out through getRequest
 * and changes through doPostRequest. The class keeps no state between calls and enforces no order
 * among create, start, join and close.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.TurntableCreateInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class PkModel extends BaseMvpModel{

    /**
     * Fetches turntable state with a GET carrying roomUid and roomId. Callers outside a room get
     * no request and no callback, so they must not wait on a reply.
     */
    public void getTurntableInfo(OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInfo(), params, callBack);
    }

    /**
     * gold and people are sent as given, and isLock is sent under the key sign as the text "true"
     * or "false"; for example, isLock=true sends sign=true.
     */
    public void addTurntable(String gold, String people, boolean isLock, OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("gold", String.valueOf(gold));
        params.put("sign", String.valueOf(isLock));
        params.put("people", String.valueOf(people));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.addTurntable(), params, callBack);
    }

    /**
     * Builds the same roomUid/roomId GET as getTurntableInfo against the same
     * UriProvider.getTurntableInfo() endpoint, so the two methods issue identical requests.
     */
    public void getLudoInfo(OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInfo(), params, callBack);
    }

    /**
     * Posts only the room's uid and id; whether a turntable already exists is not checked here.
     */
    public void startTurntable (OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.startTurntable(), params, callBack);
    }

    /**
     * The joining user is not added explicitly; only the default parameters and room identifiers
     * are posted.
     */
    public void joinTurntable(OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.joinTurntable(), params, callBack);
    }

    /**
     * Same parameters as startTurntable and joinTurntable, posted to the close endpoint.
     */
    public void closeTurntable(OkHttpManager.MyCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.closeTurntable(), params, callBack);
    }

    /**
     * Sends only roomUid and uses a typed HttpRequestCallBack, so the response reaches the caller
     * as a TurntableCreateInfo rather than through the raw MyCallBack used above.
     */
    public void getTurntableInit(HttpRequestCallBack<TurntableCreateInfo> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInit(), params, callBack);
    }
}
