/*
 * Publishes event 88 with a new VideoRoomMessage holding count and toUid from the payload. A
 * missing key leaves its field unset, but the event is still sent.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

public class VipChatComfirmStrategy implements Strategy {

	@Override
	public void dealEventAction(SafeJson ext) {
		VideoRoomMessage roomMessage = new VideoRoomMessage();
		if (ext.has("count")) {
			int count = ext.getInt("count");
			roomMessage.setCount(count);
		}

		if (ext.has("toUid")) {
			long toUid = ext.getLong("toUid");
			roomMessage.setToUid(toUid);
		}

		getChatRoomEventObservable().onNext(new RoomEvent()
						.setEvent(88)
						.setChatRoomMessage(roomMessage)
		);
	}
}
