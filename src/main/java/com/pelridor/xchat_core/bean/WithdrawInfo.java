package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The user's withdrawal account details.
 */
public class WithdrawInfo implements Serializable {
}
