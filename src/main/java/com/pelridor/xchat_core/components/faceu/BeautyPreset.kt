/*
 * Two beauty presets: a custom one or the default.
 */
package com.pelridor.xchat_core.components.faceu

/**
 * 美颜预设
 */
enum class BeautyPreset {
    CUSTOM,
    DEFAULT,
}
