/*
 * Keeps the last gift selection, as giftType, giftTypePosition and position, serialized to JSON
 * under the Selected_Position key, and reads it back.
 */
package com.minevo.mobile.room.newgift.repository

import com.blankj.utilcode.util.GsonUtils
import app.room.mic.GiftSelectedRecord
import app.storage.KeyValueStore

class SelectedPositionStore {

    fun getSelectedPosition(): GiftSelectedRecord? {
        // A blank stored string, or any exception while reading or parsing, yields null, so
        // callers see both cases as no saved selection.
        return try {
            KeyValueStore.getString("Selected_Position")
                .takeIf { it.isNotBlank() }
                ?.let { GsonUtils.fromJson(it, GiftSelectedRecord::class.java) }
        } catch (e: Exception) {
            null
        }
    }

    fun saveSelectedPosition(giftType: Int, giftTypePosition: Int, position: Int) {
        val json = GsonUtils.toJson(
            GiftSelectedRecord(
                giftType = giftType,
                giftTypePosition = giftTypePosition,
                position = position
            )
        )
        KeyValueStore.putString("Selected_Position", json)
    }
}
