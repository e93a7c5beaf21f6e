// Stand-in for the NIM SDK's UserService (the SDK is not usable here): the user profiles known to the IM service.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** Null when the account is unknown. */
    NimUserInfo getUserInfo(String account);

    /** The known ones among accounts, in the same order. */
    List<NimUserInfo> getUserInfoList(List<String> accounts);

    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
