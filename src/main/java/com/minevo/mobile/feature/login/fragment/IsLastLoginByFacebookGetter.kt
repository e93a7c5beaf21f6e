/*
 * Hands back the isLastLoginByFacebook flag of whatever SelectedLoginModeState it is given, as a
 * function object.
 */
package com.minevo.mobile.feature.login.fragment

import login.state.SelectedLoginModeState

internal final class IsLastLoginByFacebookGetter : Function1<SelectedLoginModeState, Boolean> {
   override fun invoke(`state`: SelectedLoginModeState): Boolean {
      return state.isLastLoginByFacebook;
   }
}
