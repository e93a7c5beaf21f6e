/*
 * Gives a lazy-list index its content type by applying contentType to the item at that index.
 */
package com.minevo.mobile.room.lv

class RoomMedalItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
