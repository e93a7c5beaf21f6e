/*
 * Opens the room screen by sending an Intent to RoomFrameActivity with the room's uid, type, name,
 * cover, id, view type, mic flag and angel value. Every public entry point fills a
 * RoomParams.Builder through its setters and its public roomId and viewType properties. The
 * Builder's start() then builds a RoomParams and launches it at once. openRoom is the shared path
 * and the only one here that picks viewType from room state. showRoomWithViewType takes viewType
 * from the caller, and enterOwnRoom picks which room to start from the current room data.
 */
package com.minevo.mobile.room.avroom.other

import android.content.Context
import android.content.Intent
import com.pelridor.xchat_core.bean.LivePrepareInfo
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.utils.RoomType
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object RoomLauncher {

    /**
     * Same as openRoom with createAndEnter = true, so the view type always comes out as 1.
     */
    @JvmStatic
    fun start(activityContext: Context, roomUid: Long, roomType: Int, roomName: String = "", avatar: String? = "") =
        openRoom(activityContext, roomUid, roomType, roomName, avatar, createAndEnter = true)
    /**
     * True only for 1, the viewType that openRoom uses for its default launch.
     */
    @JvmStatic
    fun isPrimaryViewType(viewType: Int): Boolean {
        return viewType == 1
    }


    @JvmStatic
    @JvmOverloads
    fun openRoom(activityContext: Context, roomUid: Long, roomType: Int, roomName: String = "", avatar: String? = "",
                 roomId: Long = 0, isUpperMicro: Boolean = false, isAngel: Int = 0, createAndEnter: Boolean = true) {
        val isFirstEnterRoomOrChangeOtherRoom =
            AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(
                roomUid,
                roomType
            )
        if (isFirstEnterRoomOrChangeOtherRoom) {
            // viewType 2 needs all four of these: a first entry or change of room as
            // AvRoomDataManager reports it for this uid and type, createAndEnter false, the caller
            // owning roomUid, and a video room type. Among the helpers here only enterRoomSimple
            // passes false.
            if (!createAndEnter && AvRoomDataManager.get().isOwner(roomUid) && RoomInfo.isVideoRoom(
                    roomType
                )
            ) {
                RoomParams.Builder().apply {
                    setContext(activityContext)
                    setRoomUid(roomUid)
                    setRoomType(roomType)
                    // roomId and viewType have no setter methods, so they are assigned as Builder
                    // properties inside apply.
                    this.roomId = roomId
                    setRoomName(roomName)
                    setAvatar(avatar)
                    setUpperMicro(isUpperMicro)
                    this.viewType = 2
                    setIsAngel(isAngel)
                }.start()
            } else {
                RoomParams.Builder().apply {
                    setContext(activityContext)
                    setRoomUid(roomUid)
                    setRoomType(roomType)
                    this.roomId = roomId
                    setRoomName(roomName)
                    setAvatar(avatar)
                    setUpperMicro(isUpperMicro)
                    this.viewType = 1
                    setIsAngel(isAngel)
                }.start()
            }
        } else {
            // Re-entering the same room always launches with viewType 1, whatever createAndEnter
            // says.
            RoomParams.Builder().apply {
                setContext(activityContext)
                setRoomUid(roomUid)
                setRoomType(roomType)
                this.roomId = roomId
                setRoomName(roomName)
                setAvatar(avatar)
                setUpperMicro(isUpperMicro)
                this.viewType = 1
                setIsAngel(isAngel)
            }.start()
        }
    }

    @JvmStatic
    fun enterRoom(activityContext: Context, roomUid: Long, roomType: Int) = openRoom(activityContext, roomUid, roomType)

    @JvmStatic
    fun enterOwnRoom(activityContext: Context, userInfo: UserInfo?, livePrepareInfo: LivePrepareInfo?) {
        // With no current room, the user's own room starts with type 3. Its title and avatar come
        // from livePrepareInfo when set and from the user otherwise; title!! throws if both the
        // title and the nick are null.
        if (AvRoomDataManager.get()?.currentRoomInfo == null && userInfo != null) {
            val uid: Long = userInfo.uid
            val title = livePrepareInfo?.title ?: userInfo.nick
            val avatar = livePrepareInfo?.cover ?: userInfo.avatar
            start(activityContext, uid, 3, title!!, avatar)
        } else if (AvRoomDataManager.get().isRoomOwner) {
            val rd = AvRoomDataManager.get()?.currentRoomInfo
            rd?.let { start(activityContext, it.uid, it.type, it.title, it.avatar) }
        }

    }

    @JvmStatic
    @JvmOverloads
    fun enterRoomWithId(activityContext: Context, roomUid: Long, roomType: Int,
                        isUpperMicro: Boolean = false, roomId: Long = 0) =
        openRoom(activityContext, roomUid, roomType, roomId = roomId, isUpperMicro = isUpperMicro, createAndEnter = true)

    /**
     * The only entry here that passes createAndEnter = false, which lets an owner of a video room
     * open it with viewType 2 on first entry.
     */
    @JvmStatic
    fun enterRoomSimple(activityContext: Context, roomUid: Long, roomType: Int) =
        openRoom(activityContext, roomUid, roomType, createAndEnter = false)

    fun showRoomWithViewType(activityContext: Context, roomUid: Long, @RoomType roomType: Int, viewType: Int) {
        RoomParams.Builder()
            .apply {
            setContext(activityContext)
            setRoomUid(roomUid)
            setRoomType(roomType)
            this.viewType = viewType
        }.start()
    }

    private class RoomParams private constructor(
        private val context: Context,
        private val roomUid: Long,
        private val roomType: Int,
        private val roomId: Long,
        private val roomName: String?,
        private val avatar: String?,
        private val isUpperMicro: Boolean,
        private val isAngel: Int,
        private val viewType: Int
    ) {

        private constructor(builder: Builder) : this(
            builder.context,
            builder.roomUid,
            builder.roomType,
            builder.roomId,
            builder.roomName,
            builder.avatar,
            builder.isUpperMicro,
            builder.isAngel,
            builder.viewType
        )

        /**
         * roomName and avatar can be null, and then the extra is put as null.
         */
        fun launch() {
            val context = this.context
            val intent = Intent(context, RoomFrameActivity::class.java)
            intent.putExtra("ROOM_UID", roomUid)
            intent.putExtra("ROOM_TYPE", roomType)
            intent.putExtra("ROOM_NAME", roomName)
            intent.putExtra("ROOM_ID", roomId)
            intent.putExtra("ROOM_COVER", avatar)
            intent.putExtra("ROOM_VIEW_TYPE", viewType)
            intent.putExtra("ROOM_UPPER_MICRO", isUpperMicro)
            intent.putExtra("ROOM_ANGEL", isAngel)
            context.startActivity(intent)
        }

        class Builder() {
            /**
             * Defaults are read once, when the Builder is constructed: the application context
             * from BasicConfig and the current uid from IAuthCore. Every path in this file
             * overrides both through the setters.
             */
            var context : Context = BasicConfig.INSTANCE.appContext
                private set
            var roomUid : Long =
                CoreManager.getCore(IAuthCore::class.java).currentUid
                private set
            var roomType = 9
                private set
            var roomName: String? = ""
                private set
            var avatar: String? = ""
                private set
            var isUpperMicro = false
                private set
            var roomId: Long = 0
            var isAngel = 0
                private set
            var viewType = 0

            fun setContext(activityContext: Context): Builder {
                this.context = activityContext
                return this
            }

            fun setIsAngel(isAngel: Int): Builder {
                this.isAngel = isAngel
                return this
            }

            fun setAvatar(avatar: String?): Builder {
                this.avatar = avatar
                return this
            }

            fun setRoomName(roomName: String?): Builder {
                this.roomName = roomName
                return this
            }

            fun setRoomType(roomType: Int): Builder {
                this.roomType = roomType
                return this
            }

            fun setRoomUid(roomUid: Long): Builder {
                this.roomUid = roomUid
                return this
            }

            fun setUpperMicro(isUpperMicro: Boolean): Builder {
                this.isUpperMicro = isUpperMicro
                return this
            }

            /**
             * Builds and launches in one step, with no separate build(), so each call starts the
             * activity again.
             */
            fun start() {
                val params = RoomParams(this)
                params.launch()
            }

            override fun toString(): String {
                return "Builder(activityContext=$context, roomUid=$roomUid, roomType=$roomType, roomName='$roomName'" +
                        ", avatar='$avatar', isUpperMicro=$isUpperMicro, isAngel=$isAngel)"
            }
        }

        companion object
    }
}
