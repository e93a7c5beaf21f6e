// Stand-in for the NIM SDK's message implementation (the SDK is not usable here): a message held in memory.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Holds one chat message in memory, built only through two factories: outgoing stamps the
 * logged-in account as sender with a fresh dash-free random uuid, status sending and direction
 * Out, while incoming copies a source message's uuid, type, content, config and local extension
 * into a received copy with status success, direction In and a new timestamp. The sender's nick is
 * looked up once, when the message is built or its sender changes, so later profile edits do not
 * reach it. A null config counts as both history and unread being enabled.
 */
public class IMMessageImpl implements IMMessage {
    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType;
    private MsgStatusEnum status;
    private MsgDirectionEnum direct;
    private String content;
    private MsgAttachment attachment;
    private long time;
    private CustomMessageConfig config;
    private Map<String, Object> localExtension;

    private IMMessageImpl() {
    }

    /** A new message from the logged-in account, not yet sent. */
    public static IMMessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                         String content, MsgAttachment attachment, CustomMessageConfig config) {
        IMMessageImpl message = new IMMessageImpl();
        message.uuid = UUID.randomUUID().toString().replace("-", "");
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.fromAccount = ((AuthServiceImpl) NIMClient.getService(AuthService.class)).getAccount();
        message.fromNick = UserServiceImpl.nickOf(message.fromAccount);
        message.msgType = msgType;
        message.status = MsgStatusEnum.sending;
        message.direct = MsgDirectionEnum.Out;
        message.content = content;
        message.attachment = attachment;
        message.config = config;
        message.time = System.currentTimeMillis();
        return message;
    }

    /** The copy of source that arrives from fromAccount; a P2P message belongs to the sender's session. */
    static IMMessageImpl incoming(IMMessage source, String fromAccount, MsgAttachment attachment) {
        IMMessageImpl message = new IMMessageImpl();
        message.uuid = source.getUuid();
        message.sessionType = source.getSessionType();
        message.sessionId = source.getSessionType() == SessionTypeEnum.P2P ? fromAccount : source.getSessionId();
        message.fromAccount = fromAccount;
        message.fromNick = UserServiceImpl.nickOf(fromAccount);
        message.msgType = source.getMsgType();
        message.status = MsgStatusEnum.success;
        message.direct = MsgDirectionEnum.In;
        message.content = source.getContent();
        message.attachment = attachment;
        message.config = source.getConfig();
        message.localExtension = source.getLocalExtension();
        message.time = System.currentTimeMillis();
        return message;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
        this.fromNick = UserServiceImpl.nickOf(fromAccount);
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public String getContent() {
        return content == null ? "" : content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    /** Whether the message is kept in the conversation history. */
    boolean keepsHistory() {
        return config == null || config.enableHistory;
    }

    /** Whether the message, when received, raises the unread count. */
    boolean countsUnread() {
        return config == null || config.enableUnreadCount;
    }
}
