/*
 * Names the three face-effect categories: beauty, filter and sticker.
 */
package com.minevo.mobile.ui.faceconfigure

enum class LiveRoomFaceunityType {
    Beauty,
    Filter,
    Sticker,
}
