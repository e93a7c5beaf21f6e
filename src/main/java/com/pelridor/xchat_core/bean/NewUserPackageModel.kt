package com.pelridor.xchat_core.bean

import java.util.ArrayList

/**
 * 新用户奖励领取接口返回数据
 */
data class NewUserPackageModel(
    val receiveNewUserReword: Boolean,//是否领取新用户奖励
    var newUserRewordList: ArrayList<NewUserRewordModel>? = null,//奖励列表
    var init: Boolean = true //本地标记，默认为 true
)
