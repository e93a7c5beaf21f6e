/*
 * Turns a key function of index and item into an index-only one by looking up items[index].
 */
package com.minevo.mobile.room.theme

private class ItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
