/*
 * Carries a set of received bonuses: each list element maps a key to the BonusInfo rows under it,
 * alongside two summary strings.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 领取到的礼包列表数据
 */

public class BonusResult implements Serializable {
    private List<Map<String, List<BonusInfo>>> bonusList;
    /**
     * bonusNew and bonusTotal have package access as well as getters and setters, so classes in
     * this package can also read them directly.
     */
    String bonusNew;
    String bonusTotal;

    public List<Map<String, List<BonusInfo>>> getBonusList() {
        return bonusList;
    }

    public String getBonusNew() {
        return bonusNew;
    }

    public String getBonusTotal() {
        return bonusTotal;
    }

    public void setBonusList(List<Map<String, List<BonusInfo>>> bonusList) {
        this.bonusList = bonusList;
    }

    public void setBonusNew(String bonusNew) {
        this.bonusNew = bonusNew;
    }

    public void setBonusTotal(String bonusTotal) {
        this.bonusTotal = bonusTotal;
    }
}
