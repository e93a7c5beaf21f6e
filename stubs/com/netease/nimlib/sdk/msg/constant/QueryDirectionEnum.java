// Stand-in for the NIM SDK's QueryDirectionEnum (the SDK is not usable here): older or newer than a history anchor.
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
