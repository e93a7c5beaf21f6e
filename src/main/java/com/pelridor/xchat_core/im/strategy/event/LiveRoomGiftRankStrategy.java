/*
 * Implements Strategy without overriding anything, so only the interface's own methods apply.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.im.strategy.Strategy;

public class LiveRoomGiftRankStrategy implements Strategy {
}
