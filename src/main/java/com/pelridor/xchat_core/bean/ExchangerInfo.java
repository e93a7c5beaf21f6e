package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * Result of an exchange request.
 */
public class ExchangerInfo implements Serializable {
}
