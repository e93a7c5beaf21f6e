// Stand-in for the NIM SDK's SystemMessage (the SDK is not usable here): a notice from the IM server, such as a friend or team request.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private long messageId;
    private String fromAccount;
    private String targetId;
    private String content;
    private long time;
    private boolean unread = true;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
