// Stand-in for the NIM SDK's Team (the SDK is not usable here): a group conversation.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();
}
