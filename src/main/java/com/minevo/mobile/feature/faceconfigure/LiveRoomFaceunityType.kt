/*
 * Names the face-effect categories a live room can configure.
 */
package com.minevo.mobile.feature.faceconfigure

enum class LiveRoomFaceunityType {
    Beauty, Filter, Sticker,
}
