/*
 * Declares package-level Compose Color constants: one group of named palette roles and one group
 * of per-level theme colours, each written as an ARGB literal.
 */
package com.minevo.mobile.room.lv

import androidx.compose.ui.graphics.Color

/**
 * Every literal begins with 0xFF, so each colour is fully opaque; the last six hex digits are the
 * red, green and blue channels.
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

// Theme colours of the room levels (see RoomLevel).
val BlackIronColor = Color(0xFF3A3F47)
val BronzeColor = Color(0xFF5A3A24)
val SilverColor = Color(0xFF4A5563)
val GoldColor = Color(0xFF6B4E12)
val DiamondColor = Color(0xFF1E4C6E)
val RoyalColor = Color(0xFF4B2470)
val FalconColor = Color(0xFF234A3A)
val LeopardColor = Color(0xFF6A3A14)
val LionColor = Color(0xFF6E2A1E)
val DragonColor = Color(0xFF5C1426)
val SupremeColor = Color(0xFF2A1A5E)
