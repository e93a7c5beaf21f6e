package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One withdrawal product of the withdrawal list.
 */
public class WithdrawListInfo implements Serializable {
}
