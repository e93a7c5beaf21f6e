package com.pelridor.xchat_core.im.unit

import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.pelridor.xchat_core.im.attachment.OnlineMemberAttachment

/**
 * Builds an empty attachment for a message unit; the caller sets first and second afterwards.
 */
class MsgAttachmentUnitFactory {
    companion object {
        const val UNIT_ONLINE_MEMBER = 2

        fun getMsgAttachment(unit: Int): IMCustomAttachment = when (unit) {
            UNIT_ONLINE_MEMBER -> OnlineMemberAttachment()
            else -> IMCustomAttachment()
        }
    }
}
