/*
 * Hands back the isLastLoginByPhone flag of whatever SelectedLoginModeState it is given, as a
 * function object.
 */
package com.minevo.mobile.feature.login.fragment

import login.state.SelectedLoginModeState

internal final class IsLastLoginByPhoneGetter : Function1<SelectedLoginModeState, Boolean> {
   override fun invoke(`state`: SelectedLoginModeState): Boolean {
      return state.isLastLoginByPhone;
   }
}
