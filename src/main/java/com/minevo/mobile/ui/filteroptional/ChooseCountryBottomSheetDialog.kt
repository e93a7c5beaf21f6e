/*
 * Shows the filter bottom sheet from FilterOptionalBottomSheetDialog with the same context and UI
 * model. Once the base onCreate has run, it hides the two sections that are not about country.
 */
package com.minevo.mobile.ui.filteroptional

import android.content.Context
import android.os.Bundle
import android.view.View

class ChooseCountryBottomSheetDialog(
    context: Context,
    uiModel: FilterOptionalUIModel
) : FilterOptionalBottomSheetDialog(context, uiModel) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the country options are shown in this dialog
        binding.firstNonCountrySection.visibility = View.GONE
        binding.secondNonCountrySection.visibility = View.GONE
    }

    companion object {
        /**
         * Only forwards its arguments to the constructor, and no Bundle is involved.
         */
        fun newInstance(requireContext: Context, uiModel: FilterOptionalUIModel): ChooseCountryBottomSheetDialog {
            return ChooseCountryBottomSheetDialog(requireContext, uiModel)
        }
    }

}
