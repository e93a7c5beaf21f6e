package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * Result of an exchange request: the diamonds left.
 */
public class ExchangerInfo implements Serializable {
    public double diamondNum;
}
