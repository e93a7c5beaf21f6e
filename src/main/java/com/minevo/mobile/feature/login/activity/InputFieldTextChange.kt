/*
 * Text-change handler that first stores the new value in inputFieldContentState through
 * setInputFieldContent.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.runtime.MutableState

internal class InputFieldTextChange(
        private val onTextChange: (String) -> Unit,
        private val inputFieldContentState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        RegisterInfoFillOutActivity.setInputFieldContent(inputFieldContentState, value)
        // It then notifies the outer onTextChange callback with the same string.
        onTextChange(value)
    }
}
