/*
 * Builds a VideoRoomMessage from whichever recommendation-popup fields the payload carries
 * (member, room uid and id, type, two gifts) and publishes it as event 70. A missing key leaves
 * its field unset. The nested member and gift objects are turned back into strings and parsed into
 * beans.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;
import app.storage.SafeJson;

import app.json.JsonUtils;

public class RoomUserRecommendPopupStrategy implements Strategy {

	@Override
	public void dealEventAction(SafeJson ext) {
		VideoRoomMessage roomMessage = new VideoRoomMessage();
		try {
			if (ext.has("mother")) {
				SafeJson mother = ext.getJson("mother");
				IMChatRoomMember member =
						JsonUtils.fromJson(mother.toString(), IMChatRoomMember.class);
				roomMessage.setImChatRoomMember(member);
			}
			if (ext.has("roomUid")) {
				long roomUid = ext.getLong("roomUid");
				roomMessage.setRoomUid(roomUid);
			}
			if (ext.has("roomid")) {
				String roomId = ext.getString("roomid");
				roomMessage.setRoom_id(roomId);
			}
			if (ext.has("type")) {
				int type = ext.getInt("type");
				roomMessage.setType(type);
			}
			if (ext.has("commonGift")) {
				SafeJson commonGiftObject = ext.getJson("commonGift");
				GiftInfo mGiftInfo = JsonUtils.fromJson(commonGiftObject.toString(), GiftInfo.class);
				roomMessage.setNoteGift(mGiftInfo);
			}

			if (ext.has("friendGift")) {
				SafeJson friendGiftObject = ext.getJson("friendGift");
				GiftInfo mGiftInfo = JsonUtils.fromJson(friendGiftObject.toString(), GiftInfo.class);
				roomMessage.setFriendGift(mGiftInfo);
			}

			// This line runs only if every present field was read and parsed, so subscribers get
			// either the whole message or nothing.
			getChatRoomEventObservable().onNext(new RoomEvent()
							.setEvent(70)
							.setChatRoomMessage(roomMessage)
			);
		} catch (Exception e) {
			// Any read or parse failure lands here, and the event is then not published at all; a
			// half-filled message is dropped.
			e.printStackTrace();
		}

	}
}
