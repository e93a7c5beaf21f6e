/*
 * Chooses how a chat bubble is drawn: a non-blank URL gives type 3 with no resource. Otherwise it
 * uses the default drawable (type 1), or a grade-specific nine-patch (type 2) when a positive VIP
 * grade has a matching drawable.
 */
package com.minevo.mobile.view.chatmessagebubblelayout

import com.pelridor.xchat_framework.util.config.BasicConfig

data class ChatMessageBubbleUiModel(
        val bubbleDrawRes: Int?,
        val bubbleUrl: String?,

        val bubbleType: Int
) {
    companion object {
        fun create(vipGrade: Int, bubbleUrl: String?, defBackgroundDrawResID: Int): ChatMessageBubbleUiModel {
            if (bubbleUrl.isNullOrBlank()) {
                var drawID = defBackgroundDrawResID
                var type = 1
                if (vipGrade > 0) {
                    try {
                        // Looks the drawable up by name, so grade 3 looks for
                        // nine_patch_bg_vip3_room_chat_bubble; getIdentifier returns 0 when it is
                        // absent, which keeps the default.
                        val identifier = BasicConfig.INSTANCE.appContext.resources.getIdentifier(
                                "nine_patch_bg_vip${vipGrade}_room_chat_bubble",
                                "drawable",
                                BasicConfig.INSTANCE.appContext.packageName)
                        if (identifier != 0) {
                            drawID = identifier
                            type = 2
                        }
                    } catch (ignored: Exception) {
                    }
                }
                return ChatMessageBubbleUiModel(drawID, null, type)
            }
            return ChatMessageBubbleUiModel(null, bubbleUrl, 3)
        }
    }

    override fun toString(): String {
        return "ChatMessageBubbleUIModel(bubbleDrawRes=$bubbleDrawRes, bubbleUrl=$bubbleUrl, bubbleType=$bubbleType)"
    }

}
