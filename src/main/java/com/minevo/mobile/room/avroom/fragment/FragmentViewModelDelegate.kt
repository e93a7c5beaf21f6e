/*
 * Lets a fragment declare a property with this delegate and get a lazily created view model whose
 * state type is fixed to AudioRoomPkState. provideDelegate passes the view model class, the
 * existingViewModel flag and keyFactory to Mavericks' global view model delegate factory. The key
 * lambda returns the name of stateClass, so the key depends on the state class passed in and not
 * on the property.
 */
package com.minevo.mobile.room.avroom.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.minevo.mobile.room.audio.pk.state.AudioRoomPkState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Lazily provides a fragment-scoped view model holding [AudioRoomPkState].
 */
class FragmentViewModelDelegate<T, VM : MavericksViewModel<AudioRoomPkState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val keyFactory: (MavericksStateFactory<VM, AudioRoomPkState>) -> VM,
    private val stateClass: KClass<*>) :
    MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Kotlin calls this when the property is delegated; the returned Lazy creates or looks up the
     * view model on first access.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { stateClass.java.name },
            AudioRoomPkState::class,
            existingViewModel,
            keyFactory)
    }
}
