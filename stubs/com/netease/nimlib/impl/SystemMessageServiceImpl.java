// Stand-in for the NIM SDK's system message service (the SDK is not usable here): the logged-in account's system notices, in memory; receiveSystemMessage is where they come in.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices enter only through receiveSystemMessage, which numbers them from a counter in this
 * object and marks them unread. The counter is not cleared by reset. The SDK instead receives
 * system messages from its server and stores them in a local database.
 */
public class SystemMessageServiceImpl implements SystemMessageService, SystemMessageObserver {
    /** Newest first. */
    private final List<SystemMessage> messages = new ArrayList<>();
    private long lastMessageId;

    private final ObserverList<SystemMessage> receiveObservers = new ObserverList<>();
    private final ObserverList<Integer> unreadObservers = new ObserverList<>();

    /** Delivers a system notice to the logged-in account; it gets an id and, if it has none, the current time. */
    public void receiveSystemMessage(SystemMessage message) {
        int unread;
        synchronized (this) {
            message.setMessageId(++lastMessageId);
            if (message.getTime() == 0) {
                message.setTime(System.currentTimeMillis());
            }
            message.setUnread(true);
            messages.add(0, message);
            unread = querySystemMessageUnreadCountBlock();
        }
        receiveObservers.notify(message);
        unreadObservers.notify(unread);
    }

    synchronized void reset() {
        messages.clear();
    }

    @Override
    public synchronized List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> result = new ArrayList<>();
        for (int i = offset; i < messages.size() && result.size() < limit; i++) {
            result.add(messages.get(i));
        }
        return result;
    }

    @Override
    public synchronized int querySystemMessageUnreadCountBlock() {
        int unread = 0;
        for (SystemMessage message : messages) {
            if (message.isUnread()) {
                unread++;
            }
        }
        return unread;
    }

    @Override
    public void resetSystemMessageUnreadCount() {
        synchronized (this) {
            for (SystemMessage message : messages) {
                message.setUnread(false);
            }
        }
        unreadObservers.notify(0);
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        unreadObservers.register(observer, register);
    }
}
