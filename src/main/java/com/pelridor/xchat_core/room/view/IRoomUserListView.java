/*
 * View-side contract for screens that show room user lists. A presenter calls these methods once
 * its requests finish, passing the loaded lists. The paged chat-member query can also pass an
 * operation type, and one method signals a finished mic invite.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.AudienceInfo;
import com.pelridor.xchat_core.bean.OnlineChatMember;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;

import java.util.List;

public interface IRoomUserListView extends IMvpBaseView {
    /**
     * 刷新贡献榜
     */
    void onRefreshRoomConsumeList(List<RoomConsumeInfo> roomConsumeInfos);

    /**
     * 展示房间在线观众列表
     */
    void showRoomAudiencesList(List<AudienceInfo> audienceInfos);

    /**
     * 请求用户信息列表成功
     */
    void onRequestChatMemberByPageSuccess(List<OnlineChatMember> list);

    /**
     * 请求用户信息列表成功
     */
    void onRequestChatMemberByPageSuccess(int opeType, List<OnlineChatMember> list);

    /**
     * 邀请上麦成功
     */
    void inviteUpMicroSingleSuccess();
}
