/*
 * Gives fragments a property delegate that lazily creates or finds a Mavericks view model of
 * SelectedLoginModeState through the global Mavericks view model delegate factory.
 */
package com.minevo.mobile.feature.login.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import login.state.SelectedLoginModeState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class SelectedLoginModeViewModelDelegate<VM : MavericksViewModel<SelectedLoginModeState>>(
   private val viewModelClass: KClass<VM>,
   private val forExistingViewModel: Boolean,
   private val stateFactory: (MavericksStateFactory<VM, SelectedLoginModeState>) -> VM,
   private val inlinedViewModelClass: KClass<VM>
) : MavericksDelegateProvider<Fragment, VM>() {

   override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
      // The key comes from a ViewModelClassName built on inlinedViewModelClass, not
      // viewModelClass, and forExistingViewModel and stateFactory are passed on unchanged.
      return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, this.viewModelClass, ViewModelClassName(this.inlinedViewModelClass), SelectedLoginModeState::class, this.forExistingViewModel, this.stateFactory)
   }
}
