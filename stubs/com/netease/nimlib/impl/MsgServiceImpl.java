// Stand-in for the NIM SDK's message service (the SDK is not usable here): keeps the logged-in account's history and recent contacts in memory; receiveMessage is where messages from other accounts come in.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All traffic stays in this process. sendMessage only records the message in local history and in
 * its recent contact, and marks it success while logged in. The NIM SDK instead transmits the
 * message to its server, which delivers it to the other accounts. The only way messages from other
 * accounts arrive here is through receiveMessage. History, recent contacts and unread counts last
 * only as long as this object, unlike the SDK, which keeps them in a local database across
 * restarts.
 */
public class MsgServiceImpl implements MsgService, MsgServiceObserve {

    /** Each conversation's messages in the order they were sent or received. */
    private final Map<String, List<IMMessageImpl>> history = new HashMap<>();
    private final Map<String, IMMessageImpl> messagesByUuid = new HashMap<>();
    private final Map<String, RecentContactImpl> recents = new HashMap<>();
    /** Messages that arrived while logged out, delivered at the next login. */
    private final List<Map.Entry<String, IMMessage>> pending = new ArrayList<>();
    private MsgAttachmentParser attachmentParser;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;

    private final ObserverList<List<IMMessage>> receiveObservers = new ObserverList<>();
    private final ObserverList<List<RecentContact>> recentObservers = new ObserverList<>();
    private final ObserverList<RecentContact> recentDeletedObservers = new ObserverList<>();
    private final ObserverList<IMMessage> statusObservers = new ObserverList<>();
    private final ObserverList<CustomNotification> notificationObservers = new ObserverList<>();

    /**
     * Delivers message as sent by fromAccount to the logged-in account. Build it with
     * MessageBuilder: in a P2P conversation the session is the sender's account whatever
     * message names, in a team it is message's team id. A custom attachment travels as its
     * toJson(true) text and is rebuilt by the registered MsgAttachmentParser. Messages from a
     * black-listed account are dropped; messages sent while logged out wait for the next login.
     */
    public void receiveMessage(String fromAccount, IMMessage message) {
        synchronized (this) {
            if (auth().getStatus() != StatusCode.LOGINED) {
                pending.add(new AbstractMap.SimpleEntry<>(fromAccount, message));
                return;
            }
        }
        if (message.getSessionType() == SessionTypeEnum.P2P
                && NIMClient.getService(FriendService.class).isInBlackList(fromAccount)) {
            return;
        }
        IMMessageImpl received = IMMessageImpl.incoming(message, fromAccount, overTheWire(message));
        RecentContactImpl recent;
        synchronized (this) {
            store(received);
            recent = recentFor(received);
            recent.setLastMessage(received);
            if (received.countsUnread() && !isChatting(received.getSessionId(), received.getSessionType())) {
                recent.setUnreadCount(recent.getUnreadCount() + 1);
            }
            recent = recent.copy();
        }
        receiveObservers.notify(Collections.singletonList(received));
        recentObservers.notify(Collections.singletonList(recent));
    }

    /** Delivers a custom notification from another account; nothing is delivered while logged out. */
    public void receiveCustomNotification(CustomNotification notification) {
        if (auth().getStatus() != StatusCode.LOGINED) {
            return;
        }
        if (notification.getTime() == 0) {
            notification.setTime(System.currentTimeMillis());
        }
        notificationObservers.notify(notification);
    }

    /** Called at login: hands over the messages that came in while logged out. */
    void deliverPending() {
        List<Map.Entry<String, IMMessage>> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Map.Entry<String, IMMessage> item : waiting) {
            receiveMessage(item.getKey(), item.getValue());
        }
    }

    /** Called when another account logs in: its history starts empty. */
    synchronized void reset() {
        history.clear();
        messagesByUuid.clear();
        recents.clear();
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
    }

    /**
     * resend is ignored here. In the SDK it marks a retry of a message that failed before. A
     * repeated send of the same message is still not stored twice, because store skips any uuid
     * already known.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl sent = (IMMessageImpl) message;
        AuthServiceImpl auth = auth();
        boolean online = auth.getStatus() == StatusCode.LOGINED;
        RecentContactImpl recent;
        synchronized (this) {
            if (online && !auth.getAccount().equals(sent.getFromAccount())) {
                sent.setFromAccount(auth.getAccount());
            }
            sent.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
            store(sent);
            recent = recentFor(sent);
            recent.setLastMessage(sent);
            recent = recent.copy();
        }
        statusObservers.notify(sent);
        recentObservers.notify(Collections.singletonList(recent));
        return online ? LocalFuture.success(null) : LocalFuture.failed(ResponseCode.RES_EUNLOGIN);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        IMMessageImpl stored = messagesByUuid.get(message.getUuid());
        if (stored != null && stored != message) {
            stored.setLocalExtension(message.getLocalExtension());
            stored.setContent(message.getContent());
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessageImpl> messages = history.get(key(account, sessionType));
            if (messages != null) {
                for (int i = messages.size() - 1 - (int) Math.min(offset, messages.size()); i >= 0 && result.size() < limit; i--) {
                    result.add(messages.get(i));
                }
            }
        }
        return LocalFuture.success(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessageImpl> messages = history.get(key(anchor.getSessionId(), anchor.getSessionType()));
            if (messages != null) {
                boolean older = direction == QueryDirectionEnum.QUERY_OLD;
                // An anchor at time 0 stands for "now" when looking back.
                long anchorTime = older && anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
                int anchorIndex = messages.indexOf(messagesByUuid.get(anchor.getUuid()));
                List<IMMessage> range = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    IMMessageImpl message = messages.get(i);
                    boolean inRange = anchorIndex >= 0
                            ? (older ? i < anchorIndex : i > anchorIndex)
                            : (older ? message.getTime() <= anchorTime : message.getTime() >= anchorTime);
                    if (inRange) {
                        range.add(message);
                    }
                }
                // The messages nearest to the anchor are the ones kept.
                int from = older ? Math.max(0, range.size() - limit) : 0;
                int to = older ? range.size() : Math.min(range.size(), limit);
                result.addAll(range.subList(from, to));
                if (!asc) {
                    Collections.reverse(result);
                }
            }
        }
        return LocalFuture.success(result);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessageImpl message = messagesByUuid.get(uuid);
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        List<IMMessageImpl> removed = history.remove(key(account, sessionType));
        if (removed != null) {
            for (IMMessageImpl message : removed) {
                messagesByUuid.remove(message.getUuid());
            }
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return queryRecentContacts(Integer.MAX_VALUE);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        List<RecentContact> result = new ArrayList<>();
        synchronized (this) {
            List<RecentContactImpl> sorted = new ArrayList<>(recents.values());
            Collections.sort(sorted, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            for (RecentContactImpl recent : sorted) {
                if (result.size() >= limit) {
                    break;
                }
                result.add(recent.copy());
            }
        }
        return LocalFuture.success(result);
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        RecentContactImpl stored = recents.get(key(recent.getContactId(), recent.getSessionType()));
        if (stored != null) {
            stored.setTag(recent.getTag());
            stored.setMsgStatus(recent.getMsgStatus());
        }
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        RecentContactImpl removed;
        synchronized (this) {
            removed = recents.remove(key(recent.getContactId(), recent.getSessionType()));
        }
        if (removed != null) {
            recentDeletedObservers.notify(removed);
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContactImpl changed = null;
        synchronized (this) {
            RecentContactImpl recent = recents.get(key(account, sessionType));
            if (recent != null && recent.getUnreadCount() > 0) {
                recent.setUnreadCount(0);
                changed = recent.copy();
            }
        }
        if (changed != null) {
            recentObservers.notify(Collections.singletonList(changed));
        }
    }

    @Override
    public void clearAllUnreadCount() {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            for (RecentContactImpl recent : recents.values()) {
                if (recent.getUnreadCount() > 0) {
                    recent.setUnreadCount(0);
                    changed.add(recent.copy());
                }
            }
        }
        if (!changed.isEmpty()) {
            recentObservers.notify(changed);
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContactImpl recent : recents.values()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
    }

    /** There is no other client in this process to receive it; only the sender's side is done. */
    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        AuthServiceImpl auth = auth();
        if (auth.getStatus() != StatusCode.LOGINED) {
            return LocalFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        notification.setFromAccount(auth.getAccount());
        notification.setTime(System.currentTimeMillis());
        return LocalFuture.success(null);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeletedObservers.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notificationObservers.register(observer, register);
    }

    private MsgAttachment overTheWire(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        MsgAttachmentParser parser;
        synchronized (this) {
            parser = attachmentParser;
        }
        if (attachment == null || parser == null || message.getMsgType() != MsgTypeEnum.custom) {
            return attachment;
        }
        return parser.parse(attachment.toJson(true));
    }

    private void store(IMMessageImpl message) {
        if (!message.keepsHistory() || messagesByUuid.containsKey(message.getUuid())) {
            return;
        }
        messagesByUuid.put(message.getUuid(), message);
        List<IMMessageImpl> messages = history.get(key(message.getSessionId(), message.getSessionType()));
        if (messages == null) {
            messages = new ArrayList<>();
            history.put(key(message.getSessionId(), message.getSessionType()), messages);
        }
        messages.add(message);
    }

    private RecentContactImpl recentFor(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        RecentContactImpl recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContactImpl(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        return recent;
    }

    private boolean isChatting(String sessionId, SessionTypeEnum sessionType) {
        return sessionType == chattingType && sessionId.equals(chattingAccount);
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    private static AuthServiceImpl auth() {
        return (AuthServiceImpl) NIMClient.getService(AuthService.class);
    }
}
