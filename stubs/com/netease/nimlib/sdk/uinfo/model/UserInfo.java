// Stand-in for the NIM SDK's UserInfo (the SDK is not usable here): the name and avatar shown for an account.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
