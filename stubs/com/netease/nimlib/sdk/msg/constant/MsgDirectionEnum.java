// Stand-in for the NIM SDK's MsgDirectionEnum (the SDK is not usable here): sent or received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
