/*
 * Gift events a screen implements: gifts received, in several kinds, each carried as a
 * GiftReceiveInfo, free gift refreshes, expiry notices and send failures.
 */
package com.pelridor.xchat_core.components.gift;

import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * Callbacks of IGiftCore, delivered by name through CoreManager.notifyClients.
 */
public interface IGiftCoreClient extends CoreView {

    void onReceiveGiftMsg(GiftReceiveInfo giftReceiveInfo);

    void onReceiveMultiGiftMsg(GiftReceiveInfo giftReceiveInfo);

    void onSuperGiftMsg(GiftReceiveInfo giftReceiveInfo);

    void onReceivePersonalGift(GiftReceiveInfo giftReceiveInfo);

    void refreshFreeGift();

    void onGiftPastDue();

    void onGiftMysteryNotEnough();

    /**
     * Room gift failures carry a code and a message, while personal gift failures below carry only
     * the code.
     */
    void onSendGiftFail(int code, String message);

    void onSendPersonalGiftFail(int code);
}
