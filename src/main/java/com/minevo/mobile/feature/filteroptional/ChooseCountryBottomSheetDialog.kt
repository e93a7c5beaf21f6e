/*
 * Reuses FilterOptionalBottomSheetDialog with the same UI model and hides the other filter entry
 * and panel, so only the country choice stays visible.
 */
package com.minevo.mobile.feature.filteroptional

import android.content.Context
import android.os.Bundle
import android.view.View

class ChooseCountryBottomSheetDialog(context: Context,uiModel: FilterOptionalUIModel) : FilterOptionalBottomSheetDialog(context,uiModel) {

    companion object {
        fun newInstance(requireContext: Context, uiModel: FilterOptionalUIModel): ChooseCountryBottomSheetDialog{
            return ChooseCountryBottomSheetDialog(requireContext,uiModel)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //除了：国家 其他入口都隐藏
        binding.otherFilterEntry.visibility = View.GONE
        // These are hidden after super.onCreate, once the parent dialog has done its own setup.
        binding.otherFilterPanel.visibility = View.GONE
    }


}
