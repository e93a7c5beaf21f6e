// Stand-in for the NIM SDK's MsgStatusEnum (the SDK is not usable here): where a message is in its delivery.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
