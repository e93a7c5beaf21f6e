package com.minevo.mobile.room.lv

import androidx.compose.ui.graphics.Color

/**
 * ARGB hex values; the leading FF keeps every colour fully opaque.
 */
val primary = Color(0xFF3B3B3B)
val onPrimary = Color(0xFF2F2019)
val secondary = Color(0xFF19262F)
val tertiary = Color(0xFF2F2919)
val background = Color(0xFF21192F)
val surface = Color(0xFF1D1D1D)
val onSurface = Color(0xFF2A2620)
val outline = Color(0xFF2C281C)
val divider = Color(0xFF352D15)
val error = Color(0xFF32280A)
val success = Color(0xFF4A3806)
