package com.minevo.mobile.room.avroom.other;

/**
 * Clicks of the room's bottom bar, handed from the bar to the room screen.
 */
public interface BottomActions {

    void onRoomMenuClick();

    void onMicClick();

    void onMessageClick();

    void onRemoteMuteClick();

    void onMoreClick();

    void onToolsClick();

    void onGameClick();

    void onGiftClick();

    void onInputClick();
}
