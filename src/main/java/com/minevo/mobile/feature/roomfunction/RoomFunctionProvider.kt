/*
 * Builds the entries shown in room function menus: each RoomFuncInfo pairs a RoomFunctionEnum kind
 * with an icon resource and a title resource, and list order is display order. The caller picks
 * the menu with an integer type code, compared against the private constants, or with owner and
 * admin flags. Some entries also depend on live state read while the list is built:
 * RtcEngineManager mute flags choose the mic and remote icons, the current room's password chooses
 * the lock or unlock look, and PkStateManager or Constants switches decide whether PK, lucky pulls
 * and red packet entries appear. The class keeps no fields, and every public method returns a
 * newly built list, so a menu only shows changed mute or switch state after it is built again.
 * getFunctionList and getAdminFunctions build their lists inline, while getFunctionsByType and
 * getPartyFunctions hand one mutable list to private add helpers that append to it in sequence.
 */
package com.minevo.mobile.feature.roomfunction

import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.R

/**
 * 房间功能列表数据提供者
 *
 * 使用方式:
 * ```
 * val provider = RoomFunctionProvider()
 * val list = provider.getFunctionList(functionType, avLinkType)
 * ```
 */
class RoomFunctionProvider {

    /**
     * Type codes 0 to 6 shared by getFunctionList, getFunctionsByType and getPartyFunctions. They
     * are private, so callers pass the raw numbers, and a code outside this set matches no case:
     * getFunctionsByType and getPartyFunctions then return an empty list, while getFunctionList
     * treats it like any code other than TYPE_REMOTE.
     */
    companion object {
        private const val TYPE_REMOTE = 0
        private const val TYPE_LIVE = 1
        private const val TYPE_LIVE_TICKET = 2
        private const val TYPE_ROOM_MANAGER = 3
        private const val TYPE_GAME = 4
        private const val TYPE_GIFT = 5
        private const val TYPE_OWNER = 6
    }

    /**
     * 获取房间功能列表
     * @param functionType 当前功能类型
     * @param avLinkType 连线类型
     * @return 功能列表
     */
    fun getFunctionList(functionType: Int, avLinkType: Int): List<RoomFuncInfo> {
        // buildList returns a read-only list whose order follows the add calls. Worked cases:
        // functionType 1 with avLinkType 2 gives reversal, mirror, beauty, sticker, sound, remote,
        // animation (7 entries); functionType 2 with avLinkType 0 gives the same four camera
        // entries because of the ticket mode, then sound, remote, ticket, animation (8);
        // functionType 1 with avLinkType 0 gives only sound, remote, animation (3).
        return buildList {
            // The remote type ignores avLinkType entirely and offers just the remote-mute toggle
            // and animation effects.
            if (functionType == TYPE_REMOTE) {
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_REMOTE).apply {
                    // The icon is taken from the remote mute flag at build time, with the closed
                    // icon when remote audio is muted; the entry does not follow later changes to
                    // that flag.
                    imgRes = if (RtcEngineManager.get().isRemoteMute()) {
                        R.mipmap.ic_remote_mute_close
                    } else {
                        R.mipmap.ic_remote_mute_open
                    }
                    title = R.string.mute_remote
                })
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_ANIMATION).apply {
                    imgRes = R.drawable.ic_function_animation
                    title = R.string.s_1620_effects
                })
            } else {
                // 连线类型为 2 或直播票模式时提供镜头相关功能
                if (avLinkType == 2 || functionType == TYPE_LIVE_TICKET) {
                    add(RoomFuncInfo(RoomFunctionEnum.ROOM_REVERSAL).apply {
                        imgRes = R.mipmap.icon_room_reversal_open
                        title = R.string.turn_over
                    })
                    add(RoomFuncInfo(RoomFunctionEnum.ROOM_MIRROR).apply {
                        imgRes = R.drawable.ic_functions_mirror
                        title = R.string.s_15120_mirror
                    })
                    add(RoomFuncInfo(RoomFunctionEnum.ROOM_BEAUTY).apply {
                        imgRes = R.drawable.ic_beauty
                        title = R.string.beauty
                    })
                    add(RoomFuncInfo(RoomFunctionEnum.ROOM_STICKER).apply {
                        imgRes = R.mipmap.ic_room_function_sticker
                        title = R.string.s_ic_room_function_sticker
                    })
                }
                // The mic icon shows the local mute state in the same way: the closed-mic icon
                // while muted.
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_SOUND).apply {
                    imgRes = if (RtcEngineManager.get().isMute()) {
                        R.mipmap.ic_room_close_mic
                    } else {
                        R.mipmap.ic_room_open_mic
                    }
                    title = R.string.video_mic
                })
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_REMOTE).apply {
                    imgRes = if (RtcEngineManager.get().isRemoteMute()) {
                        R.mipmap.ic_remote_mute_close
                    } else {
                        R.mipmap.ic_remote_mute_open
                    }
                    title = R.string.mute_remote
                })
                // The ticket entry is placed after the two audio toggles and before animation, and
                // only in ticket mode.
                if (functionType == TYPE_LIVE_TICKET) {
                    add(RoomFuncInfo(RoomFunctionEnum.ROOM_TICKET).apply {
                        imgRes = R.drawable.ic_room_ticket
                        title = R.string.room_ticket
                    })
                }
                // ROOM_ANIMATION here uses a drawable icon, while the private helpers use a mipmap
                // icon for the same kind, so changing one builder does not change the other.
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_ANIMATION).apply {
                    imgRes = R.drawable.ic_function_animation
                    title = R.string.s_1620_effects
                })
            }
        }
    }

    /**
     * 获取房主/管理员功能列表
     */
    fun getAdminFunctions(owner: Boolean, admin: Boolean): List<RoomFuncInfo> {
        // Entries build up by role: an owner gets manager, blacklist, notice and clear chat (4);
        // an admin who is not owner gets blacklist, notice and clear chat (3); anyone else gets
        // notice and clear chat (2). When owner is true the admin flag makes no difference.
        return buildList {
            if (owner) {
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_MANAGER).apply {
                    imgRes = R.drawable.ic_functions_admin
                    title = R.string.s_1420_admins
                })
            }
            if (owner || admin) {
                add(RoomFuncInfo(RoomFunctionEnum.ROOM_BLACK).apply {
                    imgRes = R.drawable.ic_functions_black
                    title = R.string.s_1420_blacklist
                })
            }
            // Notice and clear chat are added whatever the flags, with icons and titles that
            // differ from the ROOM_NOTICE and ROOM_CLEAR_CHAT entries built by the private
            // helpers.
            add(RoomFuncInfo(RoomFunctionEnum.ROOM_NOTICE).apply {
                imgRes = R.drawable.ic_functions_message
                title = R.string.s_1520_message
            })
            add(RoomFuncInfo(RoomFunctionEnum.ROOM_CLEAR_CHAT).apply {
                imgRes = R.drawable.ic_functions_clear_screen
                title = R.string.s_1520_clear_screen
            })
        }
    }

    /**
     * 根据功能类型获取对应功能列表
     * @param funcType 功能类型
     */
    fun getFunctionsByType(funcType: Int): List<RoomFuncInfo> {
        // The when has no else branch, so an unmatched code leaves funs empty and the empty list
        // is returned.
        val funs = ArrayList<RoomFuncInfo>()
        when (funcType) {
            TYPE_REMOTE -> addRemoteFunctions(funs)
            TYPE_LIVE -> addLiveFunctions(funs)
            TYPE_LIVE_TICKET -> addLiveTicketFunctions(funs)
            TYPE_ROOM_MANAGER -> addRoomManageFunctions(funs)
            // Code 4 gets the six-entry set from addOwnerFunctions, while codes 5 and 6 both get
            // the three-entry set from addMinimalFunctions.
            TYPE_GAME -> addOwnerFunctions(funs)
            TYPE_GIFT, TYPE_OWNER -> addMinimalFunctions(funs)
        }
        return funs
    }

    /**
     * 获取聚会类型的功能列表
     * @param partyType 聚会类型
     */
    fun getPartyFunctions(partyType: Int): List<RoomFuncInfo> {
        // Codes 3 and 4 select the game set and codes 5 and 6 the gift set; codes 0 to 2 and any
        // unknown value give an empty list.
        val list = ArrayList<RoomFuncInfo>()
        if (partyType == TYPE_ROOM_MANAGER || partyType == TYPE_GAME) {
            addGameFunctions(list)
        } else if (partyType == TYPE_GIFT || partyType == TYPE_OWNER) {
            addGiftFunctions(list)
        }
        return list
    }

    /**
     * Appends three entries in order: remote mute toggle, notice and share.
     */
    private fun addRemoteFunctions(funs: MutableList<RoomFuncInfo>) {
        val remote = RoomFuncInfo(RoomFunctionEnum.ROOM_REMOTE)
        remote.imgRes = if (RtcEngineManager.get().isRemoteMute())
            R.mipmap.ic_remote_mute_close
        else
            R.mipmap.ic_remote_mute_open
        remote.title = R.string.mute_remote
        funs.add(remote)

        val notice = RoomFuncInfo(RoomFunctionEnum.ROOM_NOTICE)
        notice.imgRes = R.drawable.ic_room_announcement
        notice.title = R.string.notice
        funs.add(notice)

        val share = RoomFuncInfo(RoomFunctionEnum.ROOM_SHARE)
        share.imgRes = R.mipmap.ic_video_room_share
        share.title = R.string.video_share
        funs.add(share)
    }

    /**
     * Appends seven entries in order: reversal, remote mute, mic, share, beauty, sticker and
     * notice, with both audio icons read from RtcEngineManager as they are created.
     */
    private fun addLiveFunctions(funs: MutableList<RoomFuncInfo>) {
        val reversal = RoomFuncInfo(RoomFunctionEnum.ROOM_REVERSAL)
        reversal.imgRes = R.mipmap.icon_room_reversal_open
        reversal.title = R.string.turn_over
        funs.add(reversal)

        val remote = RoomFuncInfo(RoomFunctionEnum.ROOM_REMOTE)
        remote.imgRes = if (RtcEngineManager.get().isRemoteMute())
            R.mipmap.ic_remote_mute_close
        else
            R.mipmap.ic_remote_mute_open
        remote.title = R.string.mute_remote
        funs.add(remote)

        val sound = RoomFuncInfo(RoomFunctionEnum.ROOM_SOUND)
        sound.imgRes = if (RtcEngineManager.get().isMute())
            R.mipmap.ic_room_close_mic
        else
            R.mipmap.ic_room_open_mic
        sound.title = R.string.video_mic
        funs.add(sound)

        val share = RoomFuncInfo(RoomFunctionEnum.ROOM_SHARE)
        share.imgRes = R.mipmap.ic_video_room_share
        share.title = R.string.video_share
        funs.add(share)

        val beauty = RoomFuncInfo(RoomFunctionEnum.ROOM_BEAUTY)
        beauty.imgRes = R.drawable.ic_beauty
        beauty.title = R.string.beauty
        funs.add(beauty)

        val sticker = RoomFuncInfo(RoomFunctionEnum.ROOM_STICKER)
        sticker.imgRes = R.mipmap.ic_room_function_sticker
        sticker.title = R.string.s_ic_room_function_sticker
        funs.add(sticker)

        val notice = RoomFuncInfo(RoomFunctionEnum.ROOM_NOTICE)
        notice.imgRes = R.drawable.ic_room_announcement
        notice.title = R.string.notice
        funs.add(notice)
    }

    /**
     * The live entries are appended first so the ticket entry lands last, eighth in the list.
     */
    private fun addLiveTicketFunctions(funs: MutableList<RoomFuncInfo>) {
        addLiveFunctions(funs)
        val ticket = RoomFuncInfo(RoomFunctionEnum.ROOM_TICKET)
        ticket.imgRes = R.drawable.ic_room_ticket
        ticket.title = R.string.room_ticket
        funs.add(ticket)
    }

    /**
     * Adds a lock entry only when current room info exists, so the list has 8 entries inside a
     * room and 7 when getCurrentRoomInfo returns null.
     */
    private fun addRoomManageFunctions(funs: MutableList<RoomFuncInfo>) {
        // 锁定/解锁
        val currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
        if (currentRoomInfo != null) {
            val pwd = currentRoomInfo.roomPwd
            // A null, empty or whitespace-only password counts as unlocked and offers the lock
            // look; any other value offers unlock. Both branches use ROOM_LOCK, so only the icon
            // and title tell them apart.
            if (pwd.isNullOrBlank()) {
                val lock = RoomFuncInfo(RoomFunctionEnum.ROOM_LOCK)
                lock.imgRes = R.mipmap.ic_room_lock
                lock.title = R.string.s_1420_lock
                funs.add(lock)
            } else {
                val unlock = RoomFuncInfo(RoomFunctionEnum.ROOM_LOCK)
                unlock.imgRes = R.mipmap.ic_room_unlock
                unlock.title = R.string.s_1310_unlock
                funs.add(unlock)
            }
        }

        val photo = RoomFuncInfo(RoomFunctionEnum.ROOM_PHOTO)
        photo.imgRes = R.mipmap.ic_photo_camera
        photo.title = R.string.s_1420_pictures
        funs.add(photo)

        val edit = RoomFuncInfo(RoomFunctionEnum.ROOM_SETTINGS)
        edit.imgRes = R.mipmap.ic_room_info_eidt
        edit.title = R.string.s_1420_room_edit
        funs.add(edit)

        val setMgr = RoomFuncInfo(RoomFunctionEnum.ROOM_MANAGER)
        setMgr.imgRes = R.mipmap.ic_room_info_manager
        setMgr.title = R.string.s_1420_admin_list
        funs.add(setMgr)

        val black = RoomFuncInfo(RoomFunctionEnum.ROOM_BLACK)
        black.imgRes = R.mipmap.ic_room_info_black
        black.title = R.string.s_1420_blacklist
        funs.add(black)

        val effect = RoomFuncInfo(RoomFunctionEnum.ROOM_EFFECT)
        effect.imgRes = R.mipmap.ic_sound_effects
        effect.title = R.string.s_1420_sound
        funs.add(effect)

        val anim = RoomFuncInfo(RoomFunctionEnum.ROOM_ANIMATION)
        anim.imgRes = R.mipmap.ic_animation_effect
        anim.title = R.string.s_1620_effects
        funs.add(anim)

        val clear = RoomFuncInfo(RoomFunctionEnum.ROOM_CLEAR_CHAT)
        clear.imgRes = R.drawable.ic_clear_chat
        clear.title = R.string.s_clear
        funs.add(clear)
    }

    /**
     * Builds the same sequence as addRoomManageFunctions but with no lock and no manager entry:
     * photo, edit, blacklist, sound effects, animation and clear chat (6).
     */
    private fun addOwnerFunctions(funs: MutableList<RoomFuncInfo>) {
        val photo = RoomFuncInfo(RoomFunctionEnum.ROOM_PHOTO)
        photo.imgRes = R.mipmap.ic_photo_camera
        photo.title = R.string.s_1420_pictures
        funs.add(photo)

        val edit = RoomFuncInfo(RoomFunctionEnum.ROOM_SETTINGS)
        edit.imgRes = R.mipmap.ic_room_info_eidt
        edit.title = R.string.s_1420_room_edit
        funs.add(edit)

        val black = RoomFuncInfo(RoomFunctionEnum.ROOM_BLACK)
        black.imgRes = R.mipmap.ic_room_info_black
        black.title = R.string.s_1420_blacklist
        funs.add(black)

        val effect = RoomFuncInfo(RoomFunctionEnum.ROOM_EFFECT)
        effect.imgRes = R.mipmap.ic_sound_effects
        effect.title = R.string.s_1420_sound
        funs.add(effect)

        val anim = RoomFuncInfo(RoomFunctionEnum.ROOM_ANIMATION)
        anim.imgRes = R.mipmap.ic_animation_effect
        anim.title = R.string.s_1620_effects
        funs.add(anim)

        val clear = RoomFuncInfo(RoomFunctionEnum.ROOM_CLEAR_CHAT)
        clear.imgRes = R.drawable.ic_clear_chat
        clear.title = R.string.s_clear
        funs.add(clear)
    }

    /**
     * Appends just photo, animation and clear chat (3), with the same icons and titles as in the
     * larger management sets.
     */
    private fun addMinimalFunctions(funs: MutableList<RoomFuncInfo>) {
        val photo = RoomFuncInfo(RoomFunctionEnum.ROOM_PHOTO)
        photo.imgRes = R.mipmap.ic_photo_camera
        photo.title = R.string.s_1420_pictures
        funs.add(photo)

        val anim = RoomFuncInfo(RoomFunctionEnum.ROOM_ANIMATION)
        anim.imgRes = R.mipmap.ic_animation_effect
        anim.title = R.string.s_1620_effects
        funs.add(anim)

        val clear = RoomFuncInfo(RoomFunctionEnum.ROOM_CLEAR_CHAT)
        clear.imgRes = R.drawable.ic_clear_chat
        clear.title = R.string.s_clear
        funs.add(clear)
    }

    /**
     * The switches are read on every call, so the result runs from 3 entries (charm, gift wall,
     * turntable) when all are off to 6 when all are on, with PK first, lucky pulls after the gift
     * wall and red packets last.
     */
    private fun addGameFunctions(list: MutableList<RoomFuncInfo>) {
        // The PK entry appears only while PkStateManager reports its switch on.
        if (PkStateManager.getSwitch()) {
            val pk = RoomFuncInfo(RoomFunctionEnum.ROOM_PK)
            pk.imgRes = R.drawable.ic_audio_room_pk_flag
            pk.title = R.string.audio_room_pk_text
            list.add(pk)
        }

        val charm = RoomFuncInfo(RoomFunctionEnum.ROOM_CHARM)
        charm.imgRes = R.mipmap.ic_charisma
        charm.title = R.string.s_1420_charm
        list.add(charm)

        val giftWall = RoomFuncInfo(RoomFunctionEnum.ROOM_GIFT_WALL)
        giftWall.imgRes = R.mipmap.ic_popular_gifts_wall
        giftWall.title = R.string.s_1420_gift_wall
        list.add(giftWall)

        if (Constants.luckypullsSwitch) {
            val lucky = RoomFuncInfo(RoomFunctionEnum.ROOM_LUCKY_PULLS)
            lucky.imgRes = R.drawable.ic_lucky_pulls_flag
            lucky.title = R.string.lucky_pulls_game
            list.add(lucky)
        }

        val turntable = RoomFuncInfo(RoomFunctionEnum.ROOM_TURNTABLE)
        turntable.imgRes = R.drawable.turntable_ic_minimize
        turntable.title = R.string.s_1420_wheel
        list.add(turntable)

        if (Constants.luckyBagSwitch) {
            val redPackage = RoomFuncInfo(RoomFunctionEnum.ROOM_RED_PACKAGE)
            redPackage.imgRes = R.drawable.ic_red_package
            redPackage.title = R.string.s_1420_red_packets
            list.add(redPackage)
        }
    }

    /**
     * Appends the gift wall first, followed by lucky pulls and red packets only when their
     * Constants switches are on, giving 1 to 3 entries.
     */
    private fun addGiftFunctions(list: MutableList<RoomFuncInfo>) {
        val giftWall = RoomFuncInfo(RoomFunctionEnum.ROOM_GIFT_WALL)
        giftWall.imgRes = R.mipmap.ic_popular_gifts_wall
        giftWall.title = R.string.s_1420_gift_wall
        list.add(giftWall)

        if (Constants.luckypullsSwitch) {
            val lucky = RoomFuncInfo(RoomFunctionEnum.ROOM_LUCKY_PULLS)
            lucky.imgRes = R.drawable.ic_lucky_pulls_flag
            lucky.title = R.string.lucky_pulls_game
            list.add(lucky)
        }

        if (Constants.luckyBagSwitch) {
            val redPackage = RoomFuncInfo(RoomFunctionEnum.ROOM_RED_PACKAGE)
            redPackage.imgRes = R.drawable.ic_red_package
            redPackage.title = R.string.s_1420_red_packets
            list.add(redPackage)
        }
    }
}
