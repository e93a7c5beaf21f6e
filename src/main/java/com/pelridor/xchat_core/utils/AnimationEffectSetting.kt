/*
 * Keeps five user switches (gift, ride, gift-sending and lucky-gift animations, and lucky-gift
 * sound effects) in memory and persists each one to the default MMKV instance. Every assignment
 * goes through a setter that first updates the field and then writes the value under its key, so
 * callers only need to assign the property. Until init runs, all five flags read true. After that
 * they hold the stored values, with true as the fallback.
 */
package com.pelridor.xchat_core.utils

import com.tencent.mmkv.MMKV

object AnimationEffectSetting {

    /**
     * These strings are the stored MMKV keys. If one is renamed, init falls back to true for that
     * switch.
     */
    const val config_key_of_gifts_animation = "config_key_of_gifts_animation"
    const val config_key_of_rides_animation = "config_key_of_rides_animation"
    const val config_key_of_gifts_sending = "config_key_of_gifts_sending"
    const val config_key_of_lucky_gift_animation = "config_key_of_lucky_gift_animation"
    const val config_key_of_lucky_gift_sound_effects = "config_key_of_lucky_gift_sound_effects"

    @JvmStatic
    var giftsEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_gifts_animation, value)
        }

    @JvmStatic
    var ridesEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_rides_animation, value)
        }
    @JvmStatic
    var giftsSendingEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_gifts_sending, value)
        }
    @JvmStatic
    var luckyGiftEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_lucky_gift_animation, value)
        }

    @JvmStatic
    var luckyGiftSoundEffectsEnable: Boolean = true
        set(value) {
            field = value
            MMKV.defaultMMKV().putBoolean(config_key_of_lucky_gift_sound_effects, value)
        }

    @JvmStatic
    fun displayDailyHint(): Boolean {
        // True when at least one switch is off. For example, giftsEnable false with the other four
        // true gives true.
        return !giftsEnable || !ridesEnable || !giftsSendingEnable || !luckyGiftEnable || !luckyGiftSoundEffectsEnable
    }

    @JvmStatic
    fun init() {
        // Assigning through the setter also writes each loaded value straight back to MMKV.
        giftsEnable = MMKV.defaultMMKV().getBoolean(config_key_of_gifts_animation, true)
        ridesEnable = MMKV.defaultMMKV().getBoolean(config_key_of_rides_animation, true)
        giftsSendingEnable = MMKV.defaultMMKV().getBoolean(config_key_of_gifts_sending, true)
        luckyGiftEnable = MMKV.defaultMMKV().getBoolean(config_key_of_lucky_gift_animation, true)
        luckyGiftSoundEffectsEnable = MMKV.defaultMMKV().getBoolean(config_key_of_lucky_gift_sound_effects, true)
    }
}
