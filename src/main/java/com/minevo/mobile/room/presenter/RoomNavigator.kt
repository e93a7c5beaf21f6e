package com.minevo.mobile.room.avroom.other

import android.content.Context
import com.pelridor.xchat_core.bean.LivePrepareInfo
import com.pelridor.xchat_core.bean.UserInfo

/**
 * Named entry points for opening rooms; each one is a RoomLauncher route.
 */
object RoomNavigator {

    @JvmStatic
    @JvmOverloads
    fun openRoom(context: Context, roomUid: Long, roomType: Int, roomName: String? = "", avatar: String? = "", roomId: Long = 0) =
        RoomLauncher.openRoom(context, roomUid, roomType, roomName ?: "", avatar, roomId)

    /** Every launch option spelled out, in RoomLauncher.openRoom's order. */
    @JvmStatic
    fun navigate(context: Context, roomUid: Long, roomType: Int, roomName: String?, avatar: String?, roomId: Long,
                 isUpperMicro: Boolean, isAngel: Int, createAndEnter: Boolean) =
        RoomLauncher.openRoom(context, roomUid, roomType, roomName ?: "", avatar, roomId, isUpperMicro, isAngel, createAndEnter)

    @JvmStatic
    fun startRoom(context: Context, roomUid: Long, roomType: Int, roomName: String?, avatar: String?) =
        RoomLauncher.start(context, roomUid, roomType, roomName ?: "", avatar)

    @JvmStatic
    @JvmOverloads
    fun enterRoom(context: Context, roomUid: Long, roomType: Int, isUpperMicro: Boolean = false, roomId: Long = 0) =
        RoomLauncher.enterRoomWithId(context, roomUid, roomType, isUpperMicro, roomId)

    /** From a recommended-room invitation; isUpperMicro asks for a seat on entry. */
    @JvmStatic
    fun enterRoomFromRecommend(context: Context, roomUid: Long, roomType: Int, isUpperMicro: Boolean) =
        RoomLauncher.enterRoomWithId(context, roomUid, roomType, isUpperMicro)

    /** The user's own room; an owner of a video room gets the live prepare screen first. */
    @JvmStatic
    fun openUserRoom(context: Context, roomUid: Long, roomType: Int) =
        RoomLauncher.enterRoomSimple(context, roomUid, roomType)

    @JvmStatic
    fun openUserRoom(context: Context, userInfo: UserInfo?, prepareInfo: LivePrepareInfo?) =
        RoomLauncher.enterOwnRoom(context, userInfo, prepareInfo)

    @JvmStatic
    fun showAudioPrepare(context: Context, userInfo: UserInfo?, prepareInfo: LivePrepareInfo?) =
        RoomLauncher.enterOwnRoom(context, userInfo, prepareInfo)

    @JvmStatic
    fun createLiveRoom(context: Context, roomUid: Long, roomType: Int) =
        RoomLauncher.enterRoomSimple(context, roomUid, roomType)

    /** Opens the room with the given view type; 2 shows the live prepare screen. */
    @JvmStatic
    fun openLivePrepare(context: Context, roomUid: Long, roomType: Int, viewType: Int) =
        RoomLauncher.showRoomWithViewType(context, roomUid, roomType, viewType)
}
