/*
 * Compose-side RTL check that reads the composition's layout direction instead of the saved
 * locale.
 */
@file:JvmName("RtlUtilsKt")

package com.minevo.mobile.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun isRtl() = LocalLayoutDirection.current == LayoutDirection.Rtl
