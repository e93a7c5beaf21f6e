// Stand-in for the NIM SDK's SessionTypeEnum (the SDK is not usable here): the kind of conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P,
    Team
}
