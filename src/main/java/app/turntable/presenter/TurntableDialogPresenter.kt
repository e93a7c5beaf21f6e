package app.turntable.presenter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.pelridor.xchat_core.bean.TurntableCreateInfo
import com.pelridor.xchat_core.bean.TurntableDetails
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableCreateDialog
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableInfoDialog
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableOutDialog
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableWinDialog
import com.minevo.mobile.utils.weak
import app.turntable.view.TurntableView

/**
 * Owns the turntable dialogs and forwards their callbacks to [_handlerDelegate].
 */
class TurntableDialogPresenter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
) : TurntableView {

    /**
     * Each dialog is created on first use and then reused. Only the info dialog is ever reset to
     * null.
     */
    private var createDialog: TurntableCreateDialog? = null
    private var infoDialog: TurntableInfoDialog? = null
    private var pondDialog: TurntableWinDialog? = null
    private var userDialog: TurntableOutDialog? = null

    // Held weakly so the presenter does not keep the handler alive.
    var _handlerDelegate: TurntableView? by weak()

    private var turntableDetails: TurntableDetails? = null

    /** Number of participants in the last details shown. */
    val participantCount: Int
        get() = turntableDetails?.participate?.size ?: 0

    /**
     * Holds the last details passed to showInfoDialog. It is null before that call and after
     * reset.
     */
    val details: TurntableDetails?
        get() = turntableDetails

    /** Shows the create dialog, creating it on first use. */
    fun showCreateDialog(turntableCreateInfo: TurntableCreateInfo) {
        if (createDialog == null) {
            createDialog = TurntableCreateDialog(context).also { it.listener = this }
        }
        createDialog?.let {
            it.applyCreateInfo(turntableCreateInfo)
            // Info is applied before the visibility check, so an open dialog updates in place
            // instead of being shown again.
            it.takeIf { dialog -> !dialog.isShowing }?.show()
        }
    }

    /** Shows the user dialog with the avatar and nick of the given details. */
    fun showUserDialog(turntableDetails: TurntableDetails?) {
        if (userDialog == null) {
            userDialog = TurntableOutDialog(context)
        }
        // Null details pass a null avatar and nick.
        userDialog?.showUser(turntableDetails?.avatar, turntableDetails?.nick)
        userDialog?.takeIf { !it.isShowing }?.show()
    }

    /** Shows the pond dialog for the given details. */
    fun showPondDialog(turntableDetails: TurntableDetails) {
        if (pondDialog == null) {
            pondDialog = TurntableWinDialog(context).also { it._delegate = this }
        }
        val dialog = pondDialog ?: return
        // Show only when hidden, but always setData
        dialog.takeIf { !it.isShowing }?.show()
        // setData runs even when the dialog was already visible, so new data always reaches it.
        dialog.showWin(turntableDetails.avatar, turntableDetails.nick, turntableDetails.pond, turntableDetails.initiatorUid)
    }

    /**
     * Shows the info dialog with the given details, or hands them to the dialog and re-initiates it
     * if it already exists.
     */
    fun showInfoDialog(turntableDetails: TurntableDetails) {
        // Stored before branching, so participantCount and details reflect this call in both
        // branches.
        this.turntableDetails = turntableDetails
        if (infoDialog == null) {
            infoDialog = TurntableInfoDialog().also { it._delegate = this }
            // Details are set before show, so the first render has them.
            infoDialog?.setDetails(turntableDetails)
            infoDialog?.show(fragmentManager, "TurntableInfoDialog")
        } else {
            infoDialog?.setDetails(turntableDetails)
            // An existing dialog is re-initiated with the new details rather than shown again.
            infoDialog?.initiate()
        }
    }

    /** Whether the info dialog is currently on screen. */
    fun isInfoShowing(): Boolean = infoDialog?.dialog?.isShowing == true

    /** Calls [TurntableInfoDialog.showResult] when the info dialog is on screen. */
    fun updateInfoDialog() {
        // Only when the dialog window is live
        val dialog = infoDialog ?: return
        // The dialog window is null until the fragment creates it.
        if (dialog.dialog?.isShowing != true) return
        dialog.showResult()
    }

    /** Passes new details to the info dialog while it is on screen. */
    fun refreshInfoDialog(turntableDetails: TurntableDetails) {
        // Skipped while hidden. Unlike showInfoDialog, the details are not stored.
        if (isInfoShowing()) {
            infoDialog?.applyDetails(turntableDetails)
        }
    }

    override fun onDetailsUpdated(outTurntableDetails: TurntableDetails?) {
        _handlerDelegate?.onDetailsUpdated(outTurntableDetails)
    }

    override fun onCloseRequested() {
        _handlerDelegate?.onCloseRequested()
    }

    override fun onRuleRequested() {
        _handlerDelegate?.onRuleRequested()
    }

    override fun onFinish() {
        _handlerDelegate?.onFinish()
    }

    override fun onStatus(gold: String, people: String, sign: Boolean) {
        _handlerDelegate?.onStatus(gold, people, sign)
    }

    override fun onStartRequested() {
        _handlerDelegate?.onStartRequested()
    }

    override fun onInfoRequested() {
        _handlerDelegate?.onInfoRequested()
    }

    fun dismissInfoDialog() {
        infoDialog?.dismiss()
        // Cleared so the next showInfoDialog shows a new fragment instead of re-initiating a
        // dismissed one.
        infoDialog = null
    }

    override fun onJoinRequested(gold: Int) {
        _handlerDelegate?.onJoinRequested(gold)
    }

    override fun onConfirm() {
        _handlerDelegate?.onConfirm()
    }

    override fun onDismissed() {
        // Only the info dialog is dismissed, and the other dialogs are kept.
        dismissInfoDialog()
    }

    override fun dismissAll() {
        // The handler is told first, then this presenter's info dialog is dismissed.
        _handlerDelegate?.dismissAll()
        dismissInfoDialog()
    }

    /** Dismisses the info dialog and forgets the cached details. */
    fun reset() {
        infoDialog?.dismiss()
        infoDialog = null
        // Unlike dismissInfoDialog, this also drops the details, so participantCount returns 0.
        turntableDetails = null
    }

}
