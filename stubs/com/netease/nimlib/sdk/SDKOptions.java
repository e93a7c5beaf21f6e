// Stand-in for the NIM SDK's SDKOptions (the SDK is not usable here): start-up options handed to NIMClient.config.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
