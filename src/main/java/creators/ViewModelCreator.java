package creators;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

/**
 * Builds one Mavericks view model from its initial state, with its other dependencies supplied by
 * the view-model component.
 */
public interface ViewModelCreator<VM extends MavericksViewModel<S>, S extends MavericksState> {
    VM create(S state);
}
