package com.minevo.mobile.room.audio.pk

/**
 * Receives the outcome of a PK check, e.g. whether a camp change was confirmed.
 */
fun interface PkResultCallback<T> {
    fun onResult(result: T)
}
