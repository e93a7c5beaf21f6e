// Stand-in for the NIM SDK's NimUserInfo (the SDK is not usable here): a user profile kept by the IM service.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
}
