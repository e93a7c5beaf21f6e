/*
 * Keeps only image and text report messages, by overriding the same MessageView hooks.
 * filterMessages first drops tip messages. It then keeps a report from anyone else only if the
 * screen sensitive-word check passes its content. isDisplayable turns down both report routes.
 */
package app.chatroom.message

import android.content.Context
import android.util.AttributeSet
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.utils.SensitiveWordsFilterManager
import com.minevo.mobile.room.avroom.widget.MessageView

/**
 * 仅显示图片和文字举报消息
 * 参照MessageView
 */
class ReportMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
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
            // These route checks are exact and case-sensitive, while isDisplayable ignores case.
            if (chatRoomMessage.route == "sendImageReport" || chatRoomMessage.route == "sendTextReport") {
                //显示 自己的消息 、不含敏感词的消息
                if (chatRoomMessage.imChatRoomMember != null && chatRoomMessage.imChatRoomMember.account == uid.toString() || !SensitiveWordsFilterManager.isSensitiveWordsByScreen(
                        chatRoomMessage.content ?: ""
                    )
                ) {
                    msgList.add(chatRoomMessage)
                }
            }
        }
        return msgList
    }

    override fun isDisplayable(chatRoomMessage: ChatRoomMessage): Boolean {
        // Returns false for either report route, matched in any case, and true for every other
        // route.
        return (!"sendImageReport".equals(chatRoomMessage.route, ignoreCase = true)
                && !"sendTextReport".equals(chatRoomMessage.route, ignoreCase = true)
       )
    }

}
