package com.minevo.mobile.room.gift

/**
 * The lucky gift tip of the gift panel: its text, and the coins-back multiple that picks its badge.
 */
class LuckyGiftTipUiModel(private val tipText: String?, private val multiple: Int?) {

    fun tipText(): String? = tipText

    fun multiple(): Int? = multiple
}
