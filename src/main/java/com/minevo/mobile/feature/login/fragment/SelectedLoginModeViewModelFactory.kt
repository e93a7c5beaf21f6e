/*
 * Gets or builds a Mavericks view model of SelectedLoginModeState for a fragment, with a context
 * made from the fragment's activity, its arguments and the fragment itself, keyed by the inlined
 * class name.
 */
package com.minevo.mobile.feature.login.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import login.state.SelectedLoginModeState
import kotlin.reflect.KClass

class SelectedLoginModeViewModelFactory<VM : MavericksViewModel<SelectedLoginModeState>>(
   private val viewModelClass: KClass<VM>,
   private val fragment: Fragment,
   private val inlinedViewModelClass: KClass<VM>
) : Function1<MavericksStateFactory<VM, SelectedLoginModeState>, VM> {

   override fun invoke(stateFactory: MavericksStateFactory<VM, SelectedLoginModeState>): VM {
      // requireActivity throws when the fragment is not attached, so this runs only after
      // attachment, and the false flag lets the provider create the view model when none is stored
      // under the key.
      return MavericksViewModelProvider.get(
              viewModelClass.java,
              SelectedLoginModeState::class.java,
              FragmentViewModelContext(
                      this.fragment.requireActivity(),
                      this.fragment._fragmentArgsProvider(),
                      this.fragment
              ),
              inlinedViewModelClass.java.name,
              false,
              stateFactory
      )
   }
}
