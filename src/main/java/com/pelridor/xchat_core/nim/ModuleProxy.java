package com.pelridor.xchat_core.nim;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Only isLongClickEnabled returns a value. The other calls return nothing.
 */
public interface ModuleProxy {
    // send the given message
    void sendMessage(IMMessage message);

    // the top bottom panel container is expanded
    void onInputPanelExpand();

    // the top bottom panel container should be collapsed
    void shouldCollapseInputPanel();

    // click event of the avatar
    void onItemFooterClick(IMMessage message);

    // enable message item long click feature
    boolean isLongClickEnabled();
}
