/*
 * Defines the view contract for the chat presenters. Its three hooks have empty default bodies, so
 * an implementer overrides only the ones it needs.
 */
package com.netease.nim.uikit.presenter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface INimMessageView extends IMvpBaseView, CoreView {
    default void sendNimMessage(IMMessage message) {
        //发送消息
    }

    @Override
    default void showChargeDialog() {

    }

    default void showShowRecordDialog(long uuid) {
        //需要录像认证
    }
}
