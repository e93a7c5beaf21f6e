/*
 * Binding view contract whose callbacks have empty default bodies, so implementers override only
 * what they need.
 */
package com.minevo.mobile.contract

import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.bean.BindInfo

interface PhoneBindView : IMvpBaseView {
    fun showBindInfo(phone: BindInfo?) {}

    fun onPhoneBound(type:Int) {}
    /*
    *  ThirdBinding callback success
    * */
    fun onThirdBindSuccess(thirdType: Int){}
}
