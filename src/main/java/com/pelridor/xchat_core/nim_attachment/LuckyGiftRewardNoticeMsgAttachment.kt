/*
 * Lucky-gift win notice attachment that holds the winner's nick, amount, proportion and gift name.
 * packData writes these four values under the same names as their SerializedName aliases, so Gson
 * and fastjson output share field names. toJson returns an empty string whatever the send flag is.
 */
package com.pelridor.xchat_core.nim_attachment

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * 功能：幸运礼物中奖通知消息
 */
class LuckyGiftRewardNoticeMsgAttachment(first: Int, second: Int) :
    IMCustomAttachment(first, second) {

    /**
     * "amount": 0.01            中奖金币数
     * "proportion": 5.0
     * "nick": 测试昵称
     * "giftName":礼物名称
     */
    @FieldAlias("amount")
    var amount = 0.0

    @FieldAlias("proportion")
    var proportion = 0.0

    @FieldAlias("nick")
    var nick = ""

    @FieldAlias("giftName")
    var giftName = ""

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["nick"] = nick
        data["amount"] = amount
        data["proportion"] = proportion
        data["giftName"] = giftName
        return data
    }

    /**
     * Returns "" for both send values, so this attachment produces no JSON text through toJson.
     */
    override fun toJson(send: Boolean): String {
        return ""
    }
}
