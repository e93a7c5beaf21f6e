package applifecycle;

/**
 * The Mavericks view-model component, as returned by {@link creators.ViewModelBuilderFactory}.
 */
public interface LifecycleListener {
}
