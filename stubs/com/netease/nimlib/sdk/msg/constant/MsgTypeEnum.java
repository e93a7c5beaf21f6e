// Stand-in for the NIM SDK's MsgTypeEnum (the SDK is not usable here): the kind of message content.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef,
    text,
    image,
    audio,
    video,
    location,
    file,
    avchat,
    notification,
    tip,
    robot,
    custom
}
