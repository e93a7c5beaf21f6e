/*
 * View callbacks for room invitations, adding a paged member-list result to the user-list
 * callbacks.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomInviteView extends IRoomUserListView {
    void onRequestMemberByPageSuccess(List<IMChatRoomMember> imChatRoomMembers);
}
