package com.pelridor.xchat_core.im.attachment.nim

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

import x6.c_2

class LuckyGiftRewardNoticeMsgAttachment : IMCustomAttachment {
    //用户昵称
    @c_2("nick")
    var nick = ""

    @c_2("amount")
    var amount = 0.0

    @c_2("proportion")
    var proportion = 0.0

    //礼物名称
    @c_2("giftName")
    var giftName = ""

    constructor(first: Int, second: Int) : super(first, second)

    /**
     * Writes the same four keys named in the field annotations, with amount and proportion as
     * doubles.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("nick", nick)
        data.put("amount", amount)
        data.put("proportion", proportion)
        data.put("giftName", giftName)
        return data
    }

    override fun toJson(send: Boolean): String {
        return ""
    }
}
