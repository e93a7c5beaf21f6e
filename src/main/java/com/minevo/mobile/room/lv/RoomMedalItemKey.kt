/*
 * Gives a lazy-list index its key by applying the key function to the item at that index.
 */
package com.minevo.mobile.room.lv

class RoomMedalItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
