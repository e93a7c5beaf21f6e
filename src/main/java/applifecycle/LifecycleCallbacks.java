package applifecycle;

import creators.ViewModelBuilderFactory;

/**
 * Entry point of the application component that hands out builders of the Mavericks view-model
 * component.
 */
public interface LifecycleCallbacks {
    ViewModelBuilderFactory viewModelBuilder();
}
