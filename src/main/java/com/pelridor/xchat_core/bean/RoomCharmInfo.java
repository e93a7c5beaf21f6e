/*
 * Plain holder for a room charm figure: a charm value and a gift value as doubles, plus whether a
 * hat is shown and the hat image URL, with unchecked getters and setters.
 */
package com.pelridor.xchat_core.bean;

public class RoomCharmInfo {

    private double value;
    /**
     * withHat and hatUrl are set independently; nothing here clears hatUrl when withHat is false
     * or requires a URL when it is true.
     */
    private boolean withHat;
    private String hatUrl;
    private double giftValue;


    public double getGiftValue() {
        return giftValue;
    }

    public String getHatUrl() {
        return hatUrl;
    }

    public double getValue() {
        return value;
    }

    public boolean isWithHat() {
        return withHat;
    }

    public void setGiftValue(double giftValue) {
        this.giftValue = giftValue;
    }

    public void setHatUrl(String hatUrl) {
        this.hatUrl = hatUrl;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setWithHat(boolean withHat) {
        this.withHat = withHat;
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
