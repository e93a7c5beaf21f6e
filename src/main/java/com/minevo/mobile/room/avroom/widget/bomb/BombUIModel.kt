/*
 * Converts either a room snapshot or a room egg update push into one mutable model for the bomb
 * widget. Both factories map the same fields in the same way. blastGrade sets the blast level and
 * the countdown flag, and rocketTime sets the countdown. rocketGrade and rocketWater together set
 * the level, progress and visibility. The update factory also writes its four values back into the
 * current room info, so a later build from that room info matches the last update.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.attachment.RoomEggUpdate

/**
 * UI 层统一模型：把 [RoomInfo] 与 [RoomEggUpdate] 的字段对齐为一份结构。
 */
data class BombUIModel(
    /** 是否需要播放 SVGA 爆炸动画 */
    var isPlayBombSvga: Boolean = false,
    /** 爆炸等级 */
    var bombSvgaLevel: Int = -1,
    /** 是否显示倒计时 */
    var isShowCountDown: Boolean = false,
    /** 倒计时秒数 */
    var countDownInSec: Long = 0L,
    /** 当前等级进度 */
    var progress: Float = 0f,
    /** 当前等级 */
    var level: Int = 0,
    /** 是否显示 */
    var isShow: Boolean = false,
) {
    companion object {
        /**
         * At this grade or above the widget is hidden; for example, rocketGrade 8 gives isShow
         * false whatever the water level.
         */
        private const val MAX_GRADE = 8

        @JvmStatic
        fun fromRoomInfo(roomInfo: RoomInfo): BombUIModel {
            return BombUIModel(
                isPlayBombSvga = false,
                bombSvgaLevel = roomInfo.blastGrade.toInt(),
                isShowCountDown = roomInfo.blastGrade.toInt() > 0,
                countDownInSec = roomInfo.rocketTime.toLong(),
                progress = BombFloatView.getLevelProgress(
                    roomInfo.rocketGrade.toInt(),
                    roomInfo.rocketWater
                ),
                level = roomInfo.rocketGrade.toInt(),
                // 水位达到 L0 且等级未满时显示
                isShow = roomInfo.rocketWater >= EggLevel.L0.expValue && roomInfo.rocketGrade.toInt() < MAX_GRADE
            )
        }

        /**
         * Writes the values back first so the shared current room stays in step with the push; if
         * no room is current, the writes are skipped and the model is still returned.
         */
        fun fromRoomEggUpdate(roomEggUpdate: RoomEggUpdate): BombUIModel {
            AvRoomDataManager.get().currentRoomInfo?.blastGrade = roomEggUpdate.blastGrade
            AvRoomDataManager.get().currentRoomInfo?.rocketGrade = roomEggUpdate.rocketGrade
            AvRoomDataManager.get().currentRoomInfo?.rocketTime = roomEggUpdate.rocketTime
            AvRoomDataManager.get().currentRoomInfo?.rocketWater = roomEggUpdate.rocketWater
            return BombUIModel(
                isPlayBombSvga = false,
                bombSvgaLevel = roomEggUpdate.blastGrade.toInt(),
                isShowCountDown = roomEggUpdate.blastGrade.toInt() > 0,
                countDownInSec = roomEggUpdate.rocketTime.toLong(),
                progress = BombFloatView.getLevelProgress(
                    roomEggUpdate.rocketGrade.toInt(),
                    roomEggUpdate.rocketWater
                ),
                level = roomEggUpdate.rocketGrade.toInt(),
                // 水位达到 L0 且等级未满时显示
                isShow = roomEggUpdate.rocketWater >= EggLevel.L0.expValue && roomEggUpdate.rocketGrade.toInt() < MAX_GRADE
            )
        }
    }
}
