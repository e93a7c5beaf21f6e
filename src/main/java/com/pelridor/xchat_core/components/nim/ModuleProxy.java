package com.pelridor.xchat_core.components.nim;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息模块代理
 */
public interface ModuleProxy {
    // 发送消息
    void sendMessage(IMMessage message);

    // 点击消息列表底部 回调
    void onItemFooterClick(IMMessage message);

    // 是否允许长按消息列表
    boolean isLongClickEnabled();

    // 收起输入面板
    void shouldCollapseInputPanel();

    // 输入面板展开
    void onInputPanelExpand();

}
