/*
 * Gift operations that gift screens call: lookups in the loaded gift list, requests to load it,
 * handling of gift messages from the chat room, and sending gifts to a whole room or to one user.
 */
package com.pelridor.xchat_core.components.gift;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.components.nim.Container;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 礼物
 */
public interface IGiftCore extends IBaseCore {
    void clearGift();

    GiftInfo findGiftInfoById(int giftId);

    List<GiftInfo> getGiftInfosByType(int type);

    List<GiftInfo> getGiftInfosByType2And3();

    boolean isGiftListNotEmpty();

    void onReceiveChatRoomMessages(ChatRoomMessage message);

    void refreshExchangeGift(int giftId, int changeNum);

    void requestGiftInfos(boolean refresh);

    void requestGiftInfos();

    /**
     * The Container is passed through a WeakReference, so a send in progress does not keep the
     * conversation screen from being collected; results come through the ChargeListener.
     */
    void sendGroupGiftToNIM(int pos, long uid, String roomId, int giftNum, int renciNum,
                            WeakReference<Container> reference, ChargeListener chargeListener);

    void sendPersonalGiftToNIM(String giftUrl, int pos, long uid, int giftNum, int renciNum,
                               WeakReference<Container> reference, ChargeListener chargeListener);
}
