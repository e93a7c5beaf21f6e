/*
 * Interface for per-event room handlers in which every method has a default, so an implementation
 * overrides only the hooks it needs. dealCommonEventAction holds the shared flow: it publishes an
 * error event, or it decides the notice flag, stores the message through addRoomChatMessage and
 * publishes a RoomEvent. Publishing goes through getChatRoomEventObservable, whose default returns
 * null, and isMySelf compares against getCurrentUid, whose default is -1.
 */
package com.pelridor.xchat_core.manager.strategy;

import android.text.TextUtils;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

public interface Strategy {
    String TAG = "Strategy";

    /**
     * 处理一些通用的事件
     * @param chatRoomMessage
     * @param event 需要处理的事件
     */
    default void dealCommonEventAction(ChatRoomMessage chatRoomMessage,int event){
        // A non-empty error toast short-circuits: only an event carrying the error text is
        // published, and the message is neither stored nor flagged.
        if (chatRoomMessage != null && !TextUtils.isEmpty(chatRoomMessage.getErrToast())) {
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(event)
                    .setErrorMsg(chatRoomMessage.getErrToast()));
            return;
        }
        // The flag is reset and then set true by the first matching case, checked in order: the
        // member is the current user, opt is present, or reqData is present.
        chatRoomMessage.setShowNotice(false);
        if (chatRoomMessage.getImChatRoomMember() != null && isMySelf(chatRoomMessage.getImChatRoomMember().getUid())) {
            chatRoomMessage.setShowNotice(true);
        } else if (chatRoomMessage != null && chatRoomMessage.getOpt() != null) {
            chatRoomMessage.setShowNotice(true);
        } else if (chatRoomMessage != null && chatRoomMessage.getReqData() != null) {
            chatRoomMessage.setShowNotice(true);
        }
        // The message is stored before the event is published.
        addRoomChatMessage(chatRoomMessage);

        RoomEvent roomEvent = new RoomEvent();
        roomEvent.setEvent(event)
                .setChatRoomMessage(chatRoomMessage);
        getChatRoomEventObservable().onNext(roomEvent);
    }

    /**
     * 拦截所有的事件
     *
     * @param message
     */
    default void dealEventAction(ChatRoomMessage message){
    }

    /**
     * 拦截所有的事件
     *
     * @param jsonWrapper
     */
    default void dealEventAction(SafeJson jsonWrapper){

    }

    /**
     * 处理一些业务事件
     *
     * @param message
     * @param jsonWrapper
     */
    default void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper){

    }

    default void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
    }

    default long getCurrentUid() {
        return -1;
    }

    /**
     * With the default getCurrentUid, a uid counts as self only when it equals -1.
     */
    default boolean isMySelf(long uid) {
        return uid == getCurrentUid();
    }

    default PublishProcessor<RoomEvent> getChatRoomEventObservable() {
        return null;
    }
}
