// Stand-in for the NIM SDK's CustomMessageConfig (the SDK is not usable here): per-message switches.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Push the message to the receiver's devices that are offline. */
    public boolean enablePush = true;
    /** Keep the message in the conversation history. */
    public boolean enableHistory = true;
    /** Count the message in the receiver's unread count. */
    public boolean enableUnreadCount = true;
}
