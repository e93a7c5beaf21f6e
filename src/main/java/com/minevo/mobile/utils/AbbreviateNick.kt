package com.minevo.mobile.utils

private const val MAX_NICK_LENGTH = 10
private const val KEPT_NICK_LENGTH = 7

/**
 * A nick longer than 10 characters keeps its first 7 followed by "..."; a null nick gives "".
 */
fun getAbbreviateNick(nick: String?): String {
    val text = nick.orEmpty()
    return if (text.length > MAX_NICK_LENGTH) text.substring(0, KEPT_NICK_LENGTH) + "..." else text
}
