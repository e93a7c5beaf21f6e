package com.minevo.mobile.room.avroom.widget;

import com.pelridor.xchat_core.nim_attachment.CustomFullServiceAttachment;

/**
 * The room's public chat list: its rows report taps through {@link MessageClickCallback}.
 */
public final class MessageView {

    private MessageView() {
    }

    /**
     * Taps on the links inside the room's chat rows.
     */
    public interface MessageClickCallback {

        void onAvatarClick(long uid);

        void onFollowClick(long armsRoomId);

        void onGiftClick();

        void onGameClick(CustomFullServiceAttachment.GameDetail gameDetail);

        void onPkRoomClick(long armsUid, long armsRoomId);

        void onRoomLinkClick(long roomUid, int roomType);

        void onExtraClick();

        void onLuckyPullsClick();
    }
}
