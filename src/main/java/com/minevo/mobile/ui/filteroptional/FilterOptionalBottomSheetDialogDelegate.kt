/*
 * Receives the filter model after the user taps a country in the sheet.
 */
package com.minevo.mobile.ui.filteroptional

interface FilterOptionalBottomSheetDialogDelegate {
    fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel)
}
