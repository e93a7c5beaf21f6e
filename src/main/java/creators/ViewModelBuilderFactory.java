package creators;

import applifecycle.LifecycleListener;

/**
 * Builds a new Mavericks view-model component on each call.
 */
public interface ViewModelBuilderFactory {
    LifecycleListener build();
}
