/*
 * Tags that say which room function a RoomFuncInfo entry represents. ROOM_NONE is one of the
 * constants.
 */
package com.pelridor.xchat_core.bean;

public enum RoomFunctionEnum {
    ROOM_REVERSAL,
    ROOM_MIRROR,
    ROOM_REMOTE,
    ROOM_SOUND,
    ROOM_SHARE,
    ROOM_TICKET,
    ROOM_NONE,
    ROOM_BEAUTY,
    ROOM_STICKER,
    ROOM_NOTICE,
    ROOM_CHARM,
    ROOM_GIFT_WALL,
    ROOM_LUCKY_PULLS,
    ROOM_BACKGROUND,
    ROOM_PHOTO,
    ROOM_SETTINGS,
    ROOM_EFFECT,
    ROOM_ANIMATION,
    ROOM_CLEAR_CHAT,
    ROOM_MANAGER,
    ROOM_BLACK,
    ROOM_TURNTABLE,
    ROOM_LOCK,
    ROOM_RED_PACKAGE,
    ROOM_PK;

}
