package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The user's purse as /purse/query returns it: gold and diamond balances, each also as a
 * display string formatted by the server.
 */
public class WalletInfo implements Serializable {

    private double goldNum;
    private double diamondNum;
    private String goldNumFormatted;
    private String diamondNumFormatted;

    public double getGoldNum() {
        return goldNum;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public String getGoldNumFormatted() {
        return goldNumFormatted;
    }

    public String getDiamondNumFormatted() {
        return diamondNumFormatted;
    }
}
