/*
 * Holds a selected gift's type, type position and position.
 */
package app.room.mic

data class GiftSelectedRecord(val giftType: Int, val giftTypePosition: Int, val position: Int)
