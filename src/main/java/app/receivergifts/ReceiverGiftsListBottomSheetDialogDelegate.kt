/*
 * Declares one callback, onDismissed, for an implementer to react to dismissal.
 */
package app.receivergifts

interface ReceiverGiftsListBottomSheetDialogDelegate {
    fun onDismissed()
}
