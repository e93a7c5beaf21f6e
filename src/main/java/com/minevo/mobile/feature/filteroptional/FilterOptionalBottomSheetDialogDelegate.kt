/*
 * Lets the filter dialog hand the confirmed filter model to its owner.
 */
package com.minevo.mobile.feature.filteroptional

interface FilterOptionalBottomSheetDialogDelegate {
    fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel)
}
