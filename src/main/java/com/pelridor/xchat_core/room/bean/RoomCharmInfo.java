/*
 * A plain mutable holder for a value, a gift value, a withHat flag and a hatUrl, with no logic
 * beyond getters, setters and toString.
 */
package com.pelridor.xchat_core.room.bean;

public class RoomCharmInfo {
    private double value;
    /**
     * withHat and hatUrl are independent fields. Nothing here keeps hatUrl set when withHat is
     * true, or clears it when withHat is false.
     */
    private boolean withHat;
    private String hatUrl;
    private double giftValue;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isWithHat() {
        return withHat;
    }

    public void setWithHat(boolean withHat) {
        this.withHat = withHat;
    }

    public String getHatUrl() {
        return hatUrl;
    }

    public void setHatUrl(String hatUrl) {
        this.hatUrl = hatUrl;
    }

    public double getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(double giftValue) {
        this.giftValue = giftValue;
    }

    @Override
    public String toString() {
        return "RoomCharmInfo{" +
                "value=" + value +
                ", withHat=" + withHat +
                ", hatUrl='" + hatUrl + '\'' +
                ", giftValue=" + giftValue +
                '}';
    }
}
