package com.minevo.mobile.room.avroom.widget.messagechannelview

/**
 * The channels of the room's public chat.
 */
enum class ChannelType {
    ALL,
}
