/*
 * Subscribes once, in the constructor, to the NIM SDK's incoming-message and recent-contact change
 * streams. Each non-empty batch is forwarded to IIMMessageCoreClient listeners by method name. The
 * class keeps no fields, and nothing here unregisters the observers.
 */
package com.pelridor.xchat_core.components.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import java.util.List;

public class IMMessageCoreImpl extends CoreManagerBase implements IIMMessageCore {

    public IMMessageCoreImpl() {
        // 监听在线消息
        Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                // Null or empty batches are dropped, so listeners only ever receive lists holding
                // at least one message.
                if (messages == null || messages.size() <= 0) {
                    return;
                }
                //接受单聊消息
                notifyClients(IIMMessageCoreClient.class, "onReceivePersonalMessages", messages);
            }
        };
        // Passing true registers the observer with the SDK, while false would remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);

        // 监听最近联系人变化
        Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recents) {
                if (recents == null || recents.size() <= 0) {
                    return;
                }
                // Dispatch goes by string name, so the listener method must be named exactly
                // onReceiveRecentContactChanged and take the list.
                notifyClients(IIMMessageCoreClient.class, "onReceiveRecentContactChanged", recents);

            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }
}
