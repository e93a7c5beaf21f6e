/*
 * Base banner entry whose index starts at 0; subclasses may override getIndex.
 */
package com.minevo.mobile.room.avroom.widget.flybannerview

open class BannerItem() {
    companion object

    private var index = 0

    open fun getIndex(): Int {
        return index
    }
}
