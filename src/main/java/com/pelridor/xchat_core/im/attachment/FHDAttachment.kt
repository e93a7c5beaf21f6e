/*
 * Parses an IM custom attachment into one of two models, chosen by its second code: 10022 fills
 * fhdStateModel and 10023 fills fhdExpiredModel.
 */
package com.pelridor.xchat_core.im.attachment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.FHDExpiredModel
import com.pelridor.xchat_core.bean.FHDStateModel

/**
 * 清晰度高清
 */
class FHDAttachment(first: Int, second: Int): IMCustomAttachment(first, second) {
    var fhdStateModel: FHDStateModel? = null
        private set
    var fhdExpiredModel: FHDExpiredModel? = null
        private set

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Any other second value leaves both models null, so readers must null-check each
        // property.
        when(second) {
            10022 ->
                fhdStateModel = JSON.parseObject(data.toJSONString(), FHDStateModel::class.java)
            10023 ->
                fhdExpiredModel  = JSON.parseObject(data.toJSONString(), FHDExpiredModel::class.java)
        }
    }
}
