/*
 * Holds a lucky-gift reward notice with a nickname, an amount, a proportion and a gift name, and
 * packData writes all four into a JSON object.
 */
package com.pelridor.xchat_core.im.attachment.nim

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

import com.google.gson.annotations.SerializedName

class LuckyGiftRewardNoticeMsgAttachment : IMCustomAttachment {
    //用户昵称
    @SerializedName("nick")
    var nick = ""

    @SerializedName("amount")
    var amount = 0.0

    @SerializedName("proportion")
    var proportion = 0.0

    //礼物名称
    @SerializedName("giftName")
    var giftName = ""

    constructor(first: Int, second: Int) : super(first, second)

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("nick", nick)
        data.put("amount", amount)
        data.put("proportion", proportion)
        data.put("giftName", giftName)
        return data
    }

    /**
     * Returns an empty string whatever send is.
     */
    override fun toJson(send: Boolean): String {
        return ""
    }
}
