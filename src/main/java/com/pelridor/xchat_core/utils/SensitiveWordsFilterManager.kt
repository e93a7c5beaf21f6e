/*
 * Implements the sensitive-word checks with two independent SensitiveWordsFilter instances, one
 * fed private-chat words and one fed live-room words. Word lists reach the filters only through
 * init. Each check tests the text three ways: as given, upper-cased with Locale.ROOT and
 * lower-cased with Locale.ROOT. It reports a hit if any of the three forms matches, and logs all
 * three results.
 */
package com.pelridor.xchat_core.utils

import com.blankj.utilcode.util.LogUtils

import java.util.Locale

/**
 * @des 敏感词过滤管理
 **/
object SensitiveWordsFilterManager : ISensitiveWordsFilterManager {

    const val TAG = "SensitiveWordsFilterManager"
    private val p2pSensitiveWordsFilter = SensitiveWordsFilter()
    private val screenSensitiveWordsFilter = SensitiveWordsFilter()

    override fun init(p2pSensitiveWords: List<String>, screenSensitiveWords: List<String>) {
        // An empty list leaves that filter untouched, so whatever words it held before stay in
        // use.
        if (p2pSensitiveWords.isNotEmpty()) {
            LogUtils.iTag(TAG, "私聊导入敏感词：${p2pSensitiveWords.size}个")
            p2pSensitiveWordsFilter.initSensitiveWordMap(p2pSensitiveWords)
        }
        if (screenSensitiveWords.isNotEmpty()) {
            LogUtils.iTag(TAG, "直播间导入敏感词：${screenSensitiveWords.size}个")
            screenSensitiveWordsFilter.initSensitiveWordMap(screenSensitiveWords)
        }
    }

    override fun isSensitiveWordsByP2P( content: String): Boolean {
        if (content.isEmpty()) return false
        val conditions = p2pSensitiveWordsFilter.contains(content)
        // All three lookups run even after a hit, because each result is logged. For example, the
        // text "ABC" is also tested as "abc", so a word stored in lower case can still be found.
        val conditionsUppercase = p2pSensitiveWordsFilter.contains(content.uppercase(Locale.ROOT))
        val conditionsLowercase = p2pSensitiveWordsFilter.contains(content.lowercase(Locale.ROOT))
        LogUtils.iTag(TAG, "p2p:conditions:" + conditions+",conditionsUppercase:"+conditionsUppercase+",conditionsLowercase:"+conditionsLowercase)
        return conditions || conditionsUppercase || conditionsLowercase
    }

    override fun isSensitiveWordsByScreen( content: String): Boolean {
        if (content.isEmpty()) return false
        val conditions = screenSensitiveWordsFilter.contains(content)
        val conditionsUppercase = screenSensitiveWordsFilter.contains(content.uppercase(Locale.ROOT))
        val conditionsLowercase = screenSensitiveWordsFilter.contains(content.lowercase(Locale.ROOT))
        LogUtils.iTag(TAG,
            "screen conditions:" + conditions+",conditionsUppercase:"+conditionsUppercase+",conditionsLowercase:"+conditionsLowercase)
        return conditions || conditionsUppercase || conditionsLowercase
    }
}
