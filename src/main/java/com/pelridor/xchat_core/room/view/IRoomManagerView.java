package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * 房间管理员View
 *
 */
public interface IRoomManagerView extends IRoomMemberView {
    /**
     * 查询管理员并展示
     */
    void queryManagerListSuccess(int opeType, List<IMChatRoomMember> imChatRoomMemberList);

}
