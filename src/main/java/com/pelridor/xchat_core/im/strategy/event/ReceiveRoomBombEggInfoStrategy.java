/*
 * Handles the egg-smashing room notice: a null payload returns at once, otherwise a fresh
 * VideoRoomMessage is created.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 砸蛋消息
 */
public class ReceiveRoomBombEggInfoStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        if (json == null) {
            return;
        }
        VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
    }
}
