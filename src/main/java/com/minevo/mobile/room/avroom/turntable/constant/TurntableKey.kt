/*
 * MmkvStore keys under which turntable choices are persisted.
 */
package com.minevo.mobile.room.avroom.turntable.constant

internal enum class TurntableKey(val value: String) {

    MONEY("turntable_gold"),

    PEOPLE("turntable_people"),

    SIGN("turntable_sign");


}
