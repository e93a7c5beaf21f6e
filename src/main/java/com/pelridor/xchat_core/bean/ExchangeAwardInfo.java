/*
 * Extends WalletInfo with a draw message and a draw link; each can be read either as a public
 * field or through its getter and setter.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 *
 * @Describe 抽奖钱包信息
 */
public class ExchangeAwardInfo extends WalletInfo implements Serializable {

    public String drawMsg;

    public String drawUrl;

    public String getDrawMsg() {
        return drawMsg;
    }

    public void setDrawMsg(String drawMsg) {
        this.drawMsg = drawMsg;
    }

    public String getDrawUrl() {
        return drawUrl;
    }

    public void setDrawUrl(String drawUrl) {
        this.drawUrl = drawUrl;
    }
}
