/*
 * Callbacks for mic seat changes. Only onMicItemClick must be implemented, and every other method
 * defaults to a no-op.
 */
package com.minevo.mobile.room.avroom.other;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomMicInfo;

public interface RoomMicListener {

    default void onMicInfoChanged(int micPosition, RoomMicInfo micInfo) {
    }

    default void onMicStatusChanged(int micPosition) {
    }

    default void onMemberUpdated(IMChatRoomMember member) {
    }

    default void onMicIndexChanged(int position) {
    }

    default void onMicUidChanged(int position, long uid){

    }

    /**
     * The one abstract method, so every implementor handles seat taps.
     */
    void onMicItemClick(int position);

    default void onMemberOnMic(int micPosition, IMChatRoomMember member) {

    }
}
