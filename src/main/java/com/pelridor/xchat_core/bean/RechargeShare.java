/*
 * Serializable value holder for a recharge-share record: two bonus figures kept as text, a code
 * and two int counts, each read and written only through plain getters and setters with no checks.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class RechargeShare implements Serializable {

    /**
     * The bonus amounts are strings rather than numbers, so any arithmetic on them needs parsing
     * by the caller; both stay null until their setters run.
     */
    private String bonus;
    private String bonusTotal;
    private String code;
    private int number;
    private int numberTotal;

    public String getBonus() {
        return bonus;
    }

    public String getBonusTotal() {
        return bonusTotal;
    }

    public String getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberTotal() {
        return numberTotal;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusTotal(String bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumberTotal(int numberTotal) {
        this.numberTotal = numberTotal;
    }
}
