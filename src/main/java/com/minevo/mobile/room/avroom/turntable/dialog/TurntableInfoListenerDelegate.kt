/*
 * Receives the taps and state changes from TurntableInfoDialog; onDetailsUpdated may receive null.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import com.pelridor.xchat_core.bean.TurntableDetails

interface TurntableInfoListenerDelegate {

    fun onRuleRequested()

    fun onCloseRequested()

    fun onStartRequested()

    fun onInfoRequested()

    fun onJoinRequested(gold: Int)

    fun onDismissed()

    fun onDetailsUpdated(outTurntableDetails: TurntableDetails?)
}
