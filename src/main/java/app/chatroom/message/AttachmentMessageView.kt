/*
 * Shows only chat room messages whose attachment kind is 3 or 12, by overriding two MessageView
 * hooks. filterMessages builds a new list from a batch, and isDisplayable turns down one report
 * route for those same kinds. resetState does nothing here.
 */
package app.chatroom.message

import android.content.Context
import android.util.AttributeSet
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.room.avroom.widget.MessageView

/**
 * 只显示附件类型为 3 或 12 的消息
 * 参照MessageView
 */
class AttachmentMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MessageView(context, attrs) {

    override fun resetState() {
    }

    /**
     * 需要过滤的消息
     *
     * @param chatRoomMessages 消息list
     * @return 自己需要的消息list
     */
    override fun filterMessages(chatRoomMessages: List<ChatRoomMessage>): List<ChatRoomMessage> {
        val msgList: MutableList<ChatRoomMessage> = ArrayList()
        // 遍历消息列表
        for (chatRoomMessage in chatRoomMessages) {
            if (chatRoomMessage.route == "ChatRoomTip") {
                continue
            }
            // A message with no attachment is dropped, so only the kind check below can admit one.
            if (chatRoomMessage.attachment != null && (chatRoomMessage.attachment.first == 3 || chatRoomMessage.attachment.first == 12)) {
                msgList.add(chatRoomMessage)
            }
        }
        return msgList
    }

    override fun isDisplayable(chatRoomMessage: ChatRoomMessage): Boolean {
        // Since && binds tighter than ||, this reads as !A || (B && C). It is false only when the
        // route matches "sendMessageReport" in any case and the kind is 3 or 12. For example,
        // route "SENDMESSAGEREPORT" with kind 12 gives false.
        return (!"sendMessageReport".equals(chatRoomMessage.route, ignoreCase = true)
                || chatRoomMessage.attachment.first != 3
                && chatRoomMessage.attachment.first != 12)
    }

}
