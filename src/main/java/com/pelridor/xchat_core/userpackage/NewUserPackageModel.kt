/*
 * Carries the received flag, an optional reward list, and an init flag that defaults to true.
 */
package com.pelridor.xchat_core.userpackage

data class NewUserPackageModel(
    val receiveNewUserReword: Boolean,
    var newUserRewordList: ArrayList<NewUserRewordModel>? = null,
    var init: Boolean = true
)
