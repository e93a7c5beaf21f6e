/*
 * Keeps four on/off switches for animation effects in memory and writes each change through to the
 * default MMKV store, so the values survive restarts. Each setter saves to its own key. init reads
 * all four keys back, with true as the default, so a switch that was never saved counts as
 * enabled. Call init after MMKV is set up and before reading the flags, or the in-memory defaults
 * of true are returned whatever was stored.
 */
package com.minevo.mobile.utils

import com.tencent.mmkv.MMKV

/**
 * 动播效果设置
 */
object AnimationEffectSetting {
    const val config_key_of_gifts_animation = "config_key_of_gifts_animation"
    const val config_key_of_gifts_sending = "config_key_of_gifts_sending"
    const val config_key_of_rides_animation = "config_key_of_rides_animation"
    const val config_key_of_lucky_gift_animation = "config_key_of_lucky_gift_animation"

    /**
     * 礼物动画总开关
     */
    @JvmStatic
    var giftsEnable: Boolean = true
        set(value) {
            field = value
            // Because init assigns through these setters, every load also writes the value it just
            // read back to the same key.
            MMKV.defaultMMKV().putBoolean(config_key_of_gifts_animation, value)
        }

    /**
     * 坐骑动画
     */
    @JvmStatic
    var ridesEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_rides_animation, value)
        }

    /**
     * 送礼面板礼物动画
     */
    @JvmStatic
    var giftsSendingEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_gifts_sending, value)
        }

    /**
     * 幸运礼物动画开关
     */
    @JvmStatic
    var luckyGiftEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_lucky_gift_animation, value)
        }


    fun init() {
        giftsEnable = MMKV.defaultMMKV().getBoolean(config_key_of_gifts_animation, true)
        ridesEnable = MMKV.defaultMMKV().getBoolean(config_key_of_rides_animation, true)
        giftsSendingEnable = MMKV.defaultMMKV().getBoolean(config_key_of_gifts_sending, true)
        luckyGiftEnable = MMKV.defaultMMKV().getBoolean(config_key_of_lucky_gift_animation, true)
    }
}
