package com.pelridor.xchat_core.bean;

/**
 * Whether the current user is writing to the other user for the first time.
 */
public class FirstChatFlagInfo {

    private boolean firstChatFlag;

    public boolean isFirstChatFlag() {
        return firstChatFlag;
    }

    public void setFirstChatFlag(boolean firstChatFlag) {
        this.firstChatFlag = firstChatFlag;
    }
}
