/*
 * Subscribes once, at construction, to NIM incoming messages and recent-contact changes, and
 * forwards each non-empty batch to IIMMessageCoreClient listeners under a callback name given as a
 * string.
 */
package com.pelridor.xchat_core.im.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import java.util.List;

public class IMMessageCoreImpl extends CoreManagerBase implements IIMMessageCore {

    public IMMessageCoreImpl() {
        Observer<List<IMMessage>> incomingMessageObserver = imMessages -> {
            // A null or empty batch returns early, so listeners only ever receive lists with at
            // least one message.
            if (imMessages == null || imMessages.size() <= 0) {
                return;
            }
            notifyClients(IIMMessageCoreClient.class, "onReceivePersonalMessages", imMessages);
        };
        // The true flag registers the observer with NIM; it stays subscribed for the life of this
        // object.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        Observer<List<RecentContact>> incomingRRecentObserver = recentContacts -> {
            // Same guard as above: null or empty contact lists are dropped before notifying.
            if (recentContacts == null || recentContacts.size() <= 0) {
                return;
            }
            notifyClients(IIMMessageCoreClient.class, "onReceiveRecentContactChanged", recentContacts);
        };
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(incomingRRecentObserver, true);
    }
}
