/*
 * Attachment that adds no fields of its own; all parsing is left to the base class.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSONObject

class AvLinkSwitchAttachment(first: Int, second: Int): IMCustomAttachment(first, second){

    override fun parseData(data: JSONObject) {
        super.parseData(data)
    }
}
