package app.turntable.view

import com.pelridor.xchat_core.bean.TurntableDetails
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableBaseView
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableInfoListener
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableStatusListener

/**
 * Callbacks of the turntable dialogs, implemented by [app.turntable.presenter.TurntableDialogPresenter],
 * which forwards them to its handler.
 */
interface TurntableView :
    TurntableStatusListener, TurntableInfoListener, TurntableBaseView {

    /**
     * Details may be null, and implementers must accept that.
     */
    override fun showDetails(outTurntableDetails: TurntableDetails?)

    override fun onRefresh()

    override fun onClose()

    override fun onRule()

    /**
     * Here gold and people are Strings.
     */
    override fun onResult(gold: String, people: String, sign: Boolean)

    override fun onStart()

    override fun onEnd()

    /**
     * Here gold is an Int.
     */
    override fun onCoinsChanged(gold: Int)

}
