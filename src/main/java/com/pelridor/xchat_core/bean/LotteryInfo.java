package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * A lucky-gift prize as sent in the lottery message.
 */
public class LotteryInfo implements Serializable {
}
