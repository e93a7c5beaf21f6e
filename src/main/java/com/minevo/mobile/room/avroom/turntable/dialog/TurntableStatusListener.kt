/*
 * Reports turntable status as gold and people strings with a sign flag, and reports its finish.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

interface TurntableStatusListener {

    fun onStatus(gold: String, people: String, sign: Boolean)
    fun onFinish()

}
