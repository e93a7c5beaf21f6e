package com.minevo.mobile.feature.login.fragment

import com.blankj.utilcode.util.u1d54u1d54_2

internal class ShowInputPhoneAction() : Function0<Unit> {
    override fun invoke() {
        // A new InputPhoneFragment is built on every call, never reused.
        u1d54u1d54_2.b().g(898, InputPhoneFragment.Companion.newInstance())
    }
}
