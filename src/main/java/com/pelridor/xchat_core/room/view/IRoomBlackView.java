package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * <p> 房间黑名单View </p>
 *
 */
public interface IRoomBlackView extends IMvpBaseView {
    /**
     * 请求展示黑名单列表
     *
     */
    void queryNormalListSuccess(List<IMChatRoomMember> imChatRoomMemberList);

    /**
     * 设置黑名单成功
     */
    void makeBlackListSuccess(String account, boolean isRemove);

}
