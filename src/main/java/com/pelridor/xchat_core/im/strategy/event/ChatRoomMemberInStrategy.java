package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

/**
 * Handles a member joining the room. It parses the member from JSON, copies in the online count,
 * timestamp and manager flag, and attaches the member to the message. If the member is the owner,
 * the stored owner is replaced. The message is then added to the room's message list, event 69 is
 * published and a member-change notice is sent.
 */
public final class ChatRoomMemberInStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson safeJson) {
        IMChatRoomMember imChatRoomMember = parseChatRoomMember(safeJson);
        if (imChatRoomMember == null)
            return;
        // Details are filled in before the member is attached, so every later step sees the online
        // count and manager flag.
        updateMemberDetails(imChatRoomMember, safeJson);
        chatRoomMessage.setImChatRoomMember(imChatRoomMember);
        if (AvRoomDataManager.get().isOwner(imChatRoomMember.getAccount())) {
            AvRoomDataManager.get().setOwnerMember(imChatRoomMember);
        }
        // The message is added to the list before listeners are told about it.
        addRoomChatMessage(chatRoomMessage);
        notifyRoomMemberInEvent(chatRoomMessage);
    }

    private IMChatRoomMember parseChatRoomMember(SafeJson safeJson){
        IMChatRoomMember imChatRoomMember = null;
        try {
            // A parse failure is printed and gives null, which the caller uses to stop.
            imChatRoomMember = JsonUtils.fromJson(safeJson.getJsonOrNull("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imChatRoomMember;
    }

    private void updateMemberDetails(IMChatRoomMember member, SafeJson safeJson){
        if (member != null) {
            int onlineNum = safeJson.readInt("online_num");
            long timestamp = safeJson.readLongOr("timestamp", 0);
            member.setOnline_num(onlineNum);
            member.setTimestamp(timestamp);
            // Turns the is_manager boolean into the int flag the other handlers use: true becomes
            // 1 and false becomes 0.
            member.setRoomManager(member.isIs_manager() ? 1 : 0);
        }
    }

    private void notifyRoomMemberInEvent(ChatRoomMessage chatRoomMessage){
        getChatRoomEventObservable().onNext(new RoomEvent()
                .setEvent(69)
                .setChatRoomMessage(chatRoomMessage));
        // The true argument marks a join, the opposite of the false used when a member exits.
        IMNetEaseManager.get().noticeRoomMemberChange(true, chatRoomMessage.getImChatRoomMember().getAccount(), chatRoomMessage.getImChatRoomMember());

    }
}
