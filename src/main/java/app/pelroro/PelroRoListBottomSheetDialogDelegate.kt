package app.pelroro

interface PelroRoListBottomSheetDialogDelegate {
    /**
     * Called on bottom-button dismissal only, not on toolbar close.
     */
    fun onDismissed()
}
