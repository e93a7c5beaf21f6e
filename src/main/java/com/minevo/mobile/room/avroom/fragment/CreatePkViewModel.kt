/*
 * Builds or fetches a fragment-scoped Mavericks view model whose state is AudioRoomPkState, as a
 * function that takes the state factory. Calling it makes a view model context from the host
 * activity, the fragment arguments and the fragment. It then asks MavericksViewModelProvider for
 * the instance, passing the given factory.
 */
package com.minevo.mobile.room.avroom.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.minevo.mobile.room.audio.pk.state.AudioRoomPkState
import kotlin.reflect.KClass

class CreatePkViewModel<VM : MavericksViewModel<AudioRoomPkState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<VM>
) : (MavericksStateFactory<VM, AudioRoomPkState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, AudioRoomPkState>): VM {
        val viewModelClazz = viewModelClass.java
        val stateClazz = AudioRoomPkState::class.java
        // requireActivity throws when the fragment is not attached, so invoke must only run while
        // it is attached.
        val viewModelContext = FragmentViewModelContext(
            activity = fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment
        )
        // The store key is the JVM name of inlinedViewModelClass, which can differ from
        // viewModelClass, the class actually requested.
        val viewModelKeyName = inlinedViewModelClass.java.name
        return MavericksViewModelProvider.get(
            viewModelClazz,
            stateClazz,
            viewModelContext,
            viewModelKeyName,
            false,
            stateFactory
        )
    }
}
