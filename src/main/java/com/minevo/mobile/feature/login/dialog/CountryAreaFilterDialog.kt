/*
 * Reuses the filter bottom sheet to show only the country or area text and its hint. Once the base
 * dialog is created, it hides the header, the option list and the title.
 */
package com.minevo.mobile.feature.login.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel

import kotlin.jvm.JvmStatic

class CountryAreaFilterDialog(
    context: Context,
    uiModel: FilterOptionalUIModel
) : FilterOptionalBottomSheetDialog(context, uiModel) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These run after super.onCreate so that they override whatever visibility the base dialog
        // set on the same views.
        binding.filterHeader.visibility = View.GONE
        binding.filterOptions.visibility = View.GONE
        binding.tvCountryArea.visibility = View.VISIBLE
        binding.tvCountryAreaHint.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(requireContext: Context, uiModel: FilterOptionalUIModel): CountryAreaFilterDialog = CountryAreaFilterDialog(requireContext, uiModel)
    }
}
