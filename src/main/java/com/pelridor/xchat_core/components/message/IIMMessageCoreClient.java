/*
 * Callbacks for incoming personal messages and for changes to the recent-contact list.
 */
package com.pelridor.xchat_core.components.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

/**
 * Callbacks of IIMMessageCore, delivered by name through CoreManager.notifyClients.
 */
public interface IIMMessageCoreClient extends CoreView {

    void onReceivePersonalMessages(List<IMMessage> messages);

    void onReceiveRecentContactChanged(List<RecentContact> recentContacts);

    /**
     * Only a count is passed here; the contacts removed are not.
     */
    void onRemoveRecentContactChanged(int count);
}
