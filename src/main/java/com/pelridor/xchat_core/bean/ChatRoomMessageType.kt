/*
 * Maps chat room message kinds to integer codes; an image is 1.
 */
package com.pelridor.xchat_core.bean

enum class ChatRoomMessageType(val type: Int) {
    IMAGE(1);
}
