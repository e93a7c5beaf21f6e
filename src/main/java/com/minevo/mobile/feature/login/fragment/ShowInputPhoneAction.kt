/*
 * When invoked, sends a new InputPhoneFragment through UiMessageUtils under message id 898 to
 * whatever listens for it.
 */
package com.minevo.mobile.feature.login.fragment

import com.blankj.utilcode.util.UiMessageUtils

internal class ShowInputPhoneAction() : Function0<Unit> {
    override fun invoke() {
        UiMessageUtils.getInstance().send(898, InputPhoneFragment.Companion.newInstance())
    }
}
