/*
 * Compose field for a numeric code, controlled by its caller. code is shown as given, and each
 * edit goes through a digits-only filter with a length cap before onCodeChange is called. The
 * field's own interaction source tracks focus, which chooses between the two borders.
 */
package com.minevo.mobile.feature.login.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Single-line field for a numeric verification code: only digits are accepted, up to [maxLength].
 */
@Composable
fun CodeTextField(
    code: String,
    onCodeChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke,
    focusedBorder: BorderStroke,
    textStyle: TextStyle,
    cursorBrush: Brush = SolidColor(Color.Black),
    maxLength: Int = 6
) {
    // The same source is passed to BasicTextField below, so the focus it collects is this field's
    // focus.
    val interactionSource = remember { MutableInteractionSource() }
    // Drives the border switch: focusedBorder while the field has focus, border otherwise.
    val focused by interactionSource.collectIsFocusedAsState()
    // The text shown is always the code parameter, so an edit appears only after the caller passes
    // the new code back.
    BasicTextField(
        value = code,
        onValueChange = { input ->
            val digits = input.filter { it.isDigit() }.take(maxLength)
            if (digits != code) {
                // The callback is skipped when filtering gives back the current code, for instance
                // when only a letter was typed. The field then keeps showing the old code.
                onCodeChange(digits)
            }
        },
        modifier = modifier
            .background(backgroundColor, shape)
            .border(if (focused) focusedBorder else border, shape),
        textStyle = textStyle.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        cursorBrush = cursorBrush,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text sits centred in a full-width box with 12dp of horizontal padding.
                innerTextField()
            }
        }
    )
}
