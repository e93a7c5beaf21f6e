package com.pelridor.xchat_core.model

import x6.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class MelsaTecCreatorUserInfo(
    @c_2("avatar")
    val avatar: String? = null,
    @c_2("coin")
    val coin: Int? = null,
    @c_2("gameType")
    val gameType: Int? = null,
    @c_2("size")
    val size: Int? = null,
    @c_2("uids")
    val uids: String? = null
)
