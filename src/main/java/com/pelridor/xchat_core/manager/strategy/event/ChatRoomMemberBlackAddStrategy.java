/*
 * Parses the blacklisted "member" from a JSON notice and publishes RoomEvent 8 with that account,
 * unless the account belongs to the owner.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import jsonutil.GsonUtils;

public class ChatRoomMemberBlackAddStrategy implements Strategy {
    /**
     * 当前房间黑名单添加成员
     *
     * @param jsonObject
     */
    @Override
    public void dealEventAction(SafeJson jsonObject) {
        IMChatRoomMember member = null;
        // A parse failure is printed, member stays null, and no event follows.
        try {
            member = (IMChatRoomMember) GsonUtils.toObject(jsonObject.getJsonObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是房主，就不要黑名单了
        if (member != null && !AvRoomDataManager.get().isOwner(member.getAccount())) {
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(8).setAccount(member.getAccount()));
        }
    }
}
