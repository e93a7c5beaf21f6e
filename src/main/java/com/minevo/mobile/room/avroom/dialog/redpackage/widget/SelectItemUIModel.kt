/*
 * Supplies the preset choices for a picker by type: 0, 1 and any other value each read a different
 * list from Constants, falling back to a fixed four-item list.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.widget

import com.pelridor.xchat_core.Constants

/**
 * Only type is in the primary constructor, so equals and hashCode compare type alone, not items.
 */
data class SelectItemUIModel constructor(private val type: Int) {

    companion object Factory {

        fun create(type: Int): SelectItemUIModel {
            return SelectItemUIModel(type)
        }

    }

    var items: MutableList<String>
        private set

    /**
     * A list from Constants is used only when it is non-null and non-empty, and it is copied with
     * toMutableList. As a result, items is never empty.
     */
    init {
        items = when (type) {
            0 -> {
                val roomLuckyBagGolds = Constants.roomLuckyBagGolds
                if (!roomLuckyBagGolds.isNullOrEmpty())
                    roomLuckyBagGolds.toMutableList()
                else
                    mutableListOf("3333", "5555", "7777", "9999")
            }

            1 -> {
                val luckyBagNum = Constants.luckyBagNum
                if (!luckyBagNum.isNullOrEmpty())
                    luckyBagNum.toMutableList()
                else
                    mutableListOf("5", "10", "20", "30")
            }

            else -> {
                val allRoomLuckyBagGolds = Constants.allRoomLuckyBagGolds
                if (!allRoomLuckyBagGolds.isNullOrEmpty())
                    allRoomLuckyBagGolds.toMutableList()
                else
                    mutableListOf("11111", "66666", "88888", "99999")
            }
        }
    }

}
