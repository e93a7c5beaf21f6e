/*
 * Two capture modes: through Agora, or Custom capture.
 */
package com.pelridor.xchat_core.components.faceu

/**
 * 采集模式
 */
enum class CaptureMode {
    Agora,
    Custom
}
