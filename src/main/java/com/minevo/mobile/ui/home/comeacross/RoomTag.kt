package com.minevo.mobile.ui.home.comeacross

/**
 * Two tags, declared in this order: Friend, then Sing.
 */
enum class RoomTag {

    /**
     * Friend tag
     */
    Friend,

    /**
     * Sing tag
     */
    Sing,
}
