/*
 * Builds a TextItem from two texts and a second colour, then sets textColor. It wraps the optional
 * listener so that running the item's action with no listener given does nothing.
 */
package com.minevo.mobile.room.avroom.other

import dialog.TextItem

object TextItemFactory {

    @JvmStatic
    fun create(
        text: String,
        textColor: Int,
        secondText: String,
        secondTextColor: Int,
        onClickListener: (() -> Unit)? = null
    ): TextItem {
        return TextItem(text, secondText, secondTextColor) {
            onClickListener.invokeIfNotNull()
        }.also {
            it.textColor = textColor
        }
    }

    private fun (() -> Unit)?.invokeIfNotNull() {
        this?.invoke()
    }
}
