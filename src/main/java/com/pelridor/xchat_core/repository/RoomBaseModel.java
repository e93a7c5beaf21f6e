/*
 * Queries and edits the member lists of the current chat room, and converts IM member records into
 * OnlineChatMember items. Paged member queries and the manager and blacklist fetches start from
 * the IM default parameter map supplied by IMNetEaseManager. Marking a manager or blacklist entry
 * is handed to IMNetEaseManager itself. The current room from AvRoomDataManager supplies room_id
 * when present; without a room, the paged queries are still sent, just without room_id.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.OnlineChatMember;
import com.pelridor.xchat_core.bean.RoomBaseModelKt;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.net.OkHttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomBaseModel extends BaseMvpModel {

    public static final String TAG = "RoomBaseModel";

    public RoomBaseModel() {
    }

    /**
     * 获取房间成员.
     */
    public void getMembers(int start, OkHttpManager.MyCallBack okHttpManager) {
        // A null IM parameter map ends the call before any request, and the callback is never
        // invoked.
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        if (params == null) {
            return;
        }
        // Fixed page size of 20 with searchType 1; start is sent exactly as the caller passes it.
        params.put("limit", String.valueOf(20));
        params.put("start", String.valueOf(start));
        params.put("searchType", String.valueOf(1));
        // room_id is optional. With no current room, the request still goes out without it, and
        // the room is looked up again for the value.
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            params.put("room_id", String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()));
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomMembersNew(), params, okHttpManager);
    }

    /**
     * 获取房间成员.
     */
    public void getMembers(int searchType, int start, OkHttpManager.MyCallBack okHttpManager) {
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        if (params == null) {
            return;
        }
        // Differs from the overload above only in the fixed page size of 9 and the caller-chosen
        // searchType; both post to fetchRoomMembersNew.
        params.put("limit", String.valueOf(9));
        params.put("start", String.valueOf(start));
        params.put("searchType", String.valueOf(searchType));
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            params.put("room_id", String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()));
        }

        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomMembersNew(), params, okHttpManager);
    }



    /**
     * Posts to fetchRoomMembers2 instead, with a caller-chosen limit and no searchType.
     */
    public void getMembers2(int start, int limit, OkHttpManager.MyCallBack okHttpManager) {
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        if (params == null) {
            return;
        }
        params.put("limit", String.valueOf(limit));
        params.put("start", String.valueOf(start));
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            params.put("room_id", String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()));
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomMembers2(), params, okHttpManager);
    }

    /**
     * Posts the IM default parameters alone, with no paging or room_id added.
     */
    public void fetchRoomManagers(OkHttpManager.MyCallBack okHttpManager) {
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomManagersNew(), params, okHttpManager);
    }

    /**
     * Hands account, isSet and the callback to IMNetEaseManager.markManager; no parameters are
     * built here.
     */
    public void markManagerList(long roomId, String account, boolean isSet, OkHttpManager.MyCallBack okHttpManager) {
        IMNetEaseManager.get().markManager(account, isSet, okHttpManager);
    }

    public void fetchRoomBlackList(OkHttpManager.MyCallBack okHttpManager) {
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomBlackList(), params, okHttpManager);
    }

    /**
     * Like markManagerList, this only forwards account, isSet and the callback to
     * IMNetEaseManager.
     */
    public void markBlackList(String account, boolean isSet, OkHttpManager.MyCallBack okHttpManager) {
        IMNetEaseManager.get().markBlackList(account, isSet, okHttpManager);
    }

    /**
     * Maps each member one to one, in input order. The second constructor argument is always
     * false, the third comes from isIs_manager(), and the fourth from
     * AvRoomDataManager.isRoomOwner(account). An empty list gives an empty result, and a null list
     * throws NullPointerException.
     */
    public List<OnlineChatMember> memberToOnlineMember(List<IMChatRoomMember> members){
        List<OnlineChatMember> onlineChatMemberList = new ArrayList<>();
        for (IMChatRoomMember imChatRoomMember : members) {
            onlineChatMemberList.add(new OnlineChatMember(imChatRoomMember, false, imChatRoomMember.isIs_manager(), AvRoomDataManager.get().isRoomOwner(imChatRoomMember.getAccount())));
        }
        return onlineChatMemberList;
    }

    /**
     * Delegates to the static helper RoomBaseModelKt.memberToOnlineMember, passing this model, the
     * sort flag and the caller's local member list.
     */
    public List<OnlineChatMember> memberToOnlineMember(List<IMChatRoomMember> members, boolean isSort, List<OnlineChatMember> localMembers){
        return RoomBaseModelKt.memberToOnlineMember(this, members, isSort, localMembers);
    }

}
