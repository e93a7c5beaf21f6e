/*
 * Defines the contract that each chat-room event handler implements, plus shared helpers. The four
 * handler overloads have defaults that only log an error, so a handler overrides just the shapes
 * it expects and any other call does nothing beyond that log. The helpers reach app-wide
 * singletons: the room event stream and message list in IMNetEaseManager, and the current user id
 * from the auth core.
 */
package com.pelridor.xchat_core.im.strategy;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import io.reactivex.processors.PublishProcessor;

import java.util.Objects;

import app.storage.SafeJson;

public interface Strategy {

    String TAG = "Strategy";

    /**
     * Because of these log-only defaults, a call on an overload the handler did not override has
     * no effect other than the log line.
     */
    default void dealEventAction(ChatRoomMessage chatRoomMessage) {
        LogUtil.e(TAG, "you should must implements this Strategy interface");
    }

    default void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson safeJson) {
        LogUtil.e(TAG, "you should must implements this Strategy interface");
    }

    default void dealEventAction(SafeJson safeJson) {
        LogUtil.e(TAG, "you should must implements this Strategy interface");
    }

    default void dealCommonEventAction(ChatRoomMessage roomMessage, int commonEventType) {
        LogUtil.e(TAG, "you should must implements this Strategy interface");
    }

    /**
     * Every handler gets the same shared processor, so events they emit reach all subscribers of
     * the manager.
     */
    default PublishProcessor<RoomEvent> getChatRoomEventObservable() {
        return IMNetEaseManager.get().getChatRoomEventObservable();
    }

    default void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        IMNetEaseManager.get().addMessages(chatRoomMessage);
    }

    /**
     * Compares the ids as decimal strings, which gives the same answer as comparing the numbers;
     * for example, 42 and 42 both become "42".
     */
    default boolean isMySelf(long uid) {
        return Objects.equals(String.valueOf(uid), String.valueOf(getCurrentUid()));
    }

    default long getCurrentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

}
