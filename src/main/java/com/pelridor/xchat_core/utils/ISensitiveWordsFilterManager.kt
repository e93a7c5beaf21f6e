/*
 * Contract for loading two separate sensitive-word lists, one for private chat and one for the
 * live room, and for testing text against each list.
 */
package com.pelridor.xchat_core.utils

interface ISensitiveWordsFilterManager {

    fun init(p2pSensitiveWords: List<String>, screenSensitiveWords: List<String>)

    /**
     *  私聊 是否包含敏感词
     */
    fun isSensitiveWordsByP2P(content: String):Boolean

    /**
     *  直播间 是否包含敏感词
     */
    fun isSensitiveWordsByScreen(content: String):Boolean

}
