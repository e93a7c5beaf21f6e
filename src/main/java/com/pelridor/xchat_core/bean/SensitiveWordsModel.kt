/*
 * Holds two read-only word lists, screen and chat, each empty by default.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

/**
 * 敏感/违禁词
 */
@Keep
class SensitiveWordsModel {
    val sensitiveWordsScreen: List<String> = listOf()

    val sensitiveWordsChat: List<String> = listOf()
}
