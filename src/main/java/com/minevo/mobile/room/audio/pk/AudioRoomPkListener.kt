package com.minevo.mobile.room.audio.pk

/**
 * Receives what the user does on the audio room's PK panel.
 */
interface AudioRoomPkListener {

    fun onPkUserClicked(uid: Long)

    fun onBattleItemSend(battleItemId: Int)

    fun onPkInfoRefresh()
}
