package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One recharge product of the charge list: the store product id it is bought with, its name and
 * price text, and the bonus gold it adds. selected and coinsRes are set by the list that shows it.
 */
public class ChargeBean implements Serializable {

    public String chargeProdId;
    public String prodName;
    public String prodDesc;
    private long giftGoldNum;
    private int changeGoldRate;

    private transient boolean selected;
    private transient int coinsRes;

    public String getChargeProdId() {
        return chargeProdId;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public long getGiftGoldNum() {
        return giftGoldNum;
    }

    public int getChangeGoldRate() {
        return changeGoldRate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCoinsRes() {
        return coinsRes;
    }

    public void setCoinsRes(int coinsRes) {
        this.coinsRes = coinsRes;
    }
}
