/*
 * Combines four dialog listener interfaces into one type and redeclares eight of their callbacks,
 * so a single object can be attached to the dialogs that use those interfaces.
 */
package app.turntable.view

import com.pelridor.xchat_core.bean.TurntableDetails
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableBaseView
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableIUserWinDialogDelegate
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableInfoListenerDelegate
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableStatusListener

/**
 * Callbacks of the turntable dialogs, implemented by [app.turntable.presenter.TurntableDialogPresenter],
 * which forwards them to its handler.
 */
interface TurntableView :
    TurntableStatusListener, TurntableInfoListenerDelegate, TurntableIUserWinDialogDelegate, TurntableBaseView {

    /**
     * The details may be null, so implementers must handle their absence.
     */
    override fun onDetailsUpdated(outTurntableDetails: TurntableDetails?)

    override fun onFinish()

    override fun onCloseRequested()

    override fun onRuleRequested()

    /**
     * Gold and people arrive here as strings.
     */
    override fun onStatus(gold: String, people: String, sign: Boolean)

    override fun onStartRequested()

    override fun onInfoRequested()

    /**
     * Here gold is an Int, unlike the String in onStatus.
     */
    override fun onJoinRequested(gold: Int)

}
