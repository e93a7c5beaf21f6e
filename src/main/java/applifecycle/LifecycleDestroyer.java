package applifecycle;

import com.airbnb.mvrx.MavericksViewModel;

import java.util.Map;

import creators.ViewModelCreator;

/**
 * Entry point of the Mavericks view-model component: the creator of each view model, by class.
 */
public interface LifecycleDestroyer {
    Map<Class<? extends MavericksViewModel<?>>, ViewModelCreator<?, ?>> getViewModelCreators();
}
