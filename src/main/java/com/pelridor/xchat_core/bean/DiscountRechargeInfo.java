/*
 * Holds a sale flag and a list of strings behind getters only; with no setters, the list is null
 * and the flag false until something else fills the fields.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class DiscountRechargeInfo {

    private boolean  sale;
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public boolean isSale() {
        return sale;
    }

    @Override
    public String toString() {
        return "DiscountRechargeInfo{" +
                "sale=" + sale +
                ", list=" + list +
                '}';
    }
}
