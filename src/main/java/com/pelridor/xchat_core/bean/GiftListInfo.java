/*
 * Carries a list of GiftInfo entries with an integer version, read through getters and
 * Serializable as one object.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class GiftListInfo implements Serializable{
    private List<GiftInfo> gift;
    private int giftVersion;

    public List<GiftInfo> getGift() {
        return gift;
    }

    public int getGiftVersion() {
        return giftVersion;
    }
}
