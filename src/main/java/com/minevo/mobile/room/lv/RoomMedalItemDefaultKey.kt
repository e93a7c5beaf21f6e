/*
 * A key function that returns null for every item it receives.
 */
package com.minevo.mobile.room.lv

val RoomMedalItemDefaultKey: Function1<Any?, Any?> = object : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
