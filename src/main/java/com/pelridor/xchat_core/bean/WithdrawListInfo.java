package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One withdrawal product of the withdrawal list: its id, its name and the diamonds it costs.
 * isSelected is list state only.
 */
public class WithdrawListInfo implements Serializable {
    public int cashProdId;
    public String cashProdName;
    public long diamondNum;
    public transient boolean isSelected;
}
