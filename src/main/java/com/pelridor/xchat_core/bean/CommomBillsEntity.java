/*
 * Wraps one group of bill entries of any type T with a total amount and a date, both kept as text.
 * There are only getters, so the values arrive by other means. toString prints the list through
 * each element's own toString.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class CommomBillsEntity<T> implements Serializable {
    private String amount;
    private String date;
    private List<T> list;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CommomBillsEntity{" +
                "amount='" + amount + '\'' +
                ", date='" + date + '\'' +
                ", list=" + list +
                '}';
    }
}
