/*
 * Turns a room-type-change notice into a room event by reading uid and type from the optional
 * room_info object into a new VideoRoomMessage. It then publishes that message as event 81.
 * Without room_info, the event is still sent with an empty message.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

public class RoomTypeChangeNoticeStrategy implements Strategy {

	@Override
	public void dealEventAction(SafeJson ext) {
		VideoRoomMessage roomMessage = new VideoRoomMessage();
		if (ext.has("room_info")) {
			SafeJson roomInfoObject = ext.getJson("room_info");
			roomMessage.setRoomUid(roomInfoObject.getLong("uid"));
			roomMessage.setType(roomInfoObject.getInt("type"));
		}

		getChatRoomEventObservable().onNext(new RoomEvent()
						.setEvent(81)
						.setChatRoomMessage(roomMessage)
		);
	}
}
