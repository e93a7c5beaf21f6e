package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

/**
 * Callback that receives a lucky-bag ID.
 */
interface LuckyBagCallback {

    /**
     * Called with the luckyBagsId of the chosen lucky bag.
     */
    fun onLuckyBagSelected(luckyBagsId: Long)
}
