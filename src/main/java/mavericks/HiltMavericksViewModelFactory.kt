package mavericks

import android.app.Application
import applifecycle.LifecycleCallbacks
import applifecycle.LifecycleDestroyer
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import creators.ViewModelCreator
import dagger.hilt.EntryPoints

/**
 * Mavericks factory that builds the view model through the app's object graph: a new view-model
 * component per view model, and the creator registered there for [viewModelClass]. The initial
 * state stays Mavericks' own.
 */
class HiltMavericksViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: Class<out MavericksViewModel<S>>
) : MavericksViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val app = viewModelContext.app<Application>()
        val component = EntryPoints.get(app, LifecycleCallbacks::class.java).viewModelBuilder().build()
        val creator = EntryPoints.get(component, LifecycleDestroyer::class.java).getViewModelCreators()[viewModelClass]
            ?: throw IllegalStateException("No view-model creator is registered for ${viewModelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return (creator as ViewModelCreator<VM, S>).create(state)
    }
}
