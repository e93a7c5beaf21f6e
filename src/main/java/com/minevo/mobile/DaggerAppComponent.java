/*
 * Builds the app's dependency graph as a chain of nested components: singleton, activity-retained,
 * activity and fragment, plus a Hilt view-model component and a separate component that serves
 * Mavericks view-model creators. Each builder collects its required inputs, checks them in
 * build(), and passes its parent component references down, so every child in a tree reaches the
 * same singleton and retained components. At retained level the only memoized object is the
 * ActivityRetainedLifecycle. View-model creators are memoized per ViewModelCImpl, while
 * repositories and use cases are created fresh on every request. Every inject method here has an
 * empty body and both Hilt view-model maps are empty, so in this file view models are built only
 * through getViewModelCreators().
 */
package com.minevo.mobile;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.minevo.mobile.feature.MainActivity;
import com.minevo.mobile.feature.debug.DebugActivity;
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository;
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsRankingsListUseCase;
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsRewardsListUseCase;
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsWinningRecordsListUseCase;
import com.minevo.mobile.feature.game.lukcypulls.domain.LuckyPullsBettingUseCase;
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyFullsViewModel;
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsDialog;
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsState;
import com.minevo.mobile.feature.game.lukcypulls.ui.rank.LuckyPullsRankingsState;
import com.minevo.mobile.feature.game.lukcypulls.ui.rank.LuckyPullsRankingsViewModel;
import com.minevo.mobile.feature.game.lukcypulls.ui.record.LuckyPullsRecordsState;
import com.minevo.mobile.feature.game.lukcypulls.ui.record.LuckyPullsWinningRecordsViewModel;
import com.minevo.mobile.feature.game.lukcypulls.ui.reward.LuckyPullsRewardsListState;
import com.minevo.mobile.feature.game.lukcypulls.ui.reward.LuckyPullsRewardsListViewModel;
import com.minevo.mobile.feature.login.LoginModuleRepository;
import com.minevo.mobile.feature.login.RegisterInfoFillOutRepository;
import com.minevo.mobile.feature.login.activity.LoginModuleActivity;
import com.minevo.mobile.feature.login.fragment.InputPhoneFragment;
import com.minevo.mobile.feature.login.fragment.SelectedLoginModeFragment;
import com.minevo.mobile.feature.login.vm.InputPhoneViewModel;
import com.minevo.mobile.feature.login.vm.LoginModuleViewModel;
import com.minevo.mobile.feature.login.vm.RegisterInfoFillOutViewModel;
import com.minevo.mobile.feature.login.vm.SelectedLoginModeViewModel;
import com.minevo.mobile.feature.user.VipPrivilegeSwitchDialog;
import com.minevo.mobile.room.RoomFrameActivity;
import com.minevo.mobile.room.lv.RoomProfileDialog;
import com.minevo.mobile.room.lv.RoomProfileRepository;
import com.minevo.mobile.room.lv.RoomProfileState;
import com.minevo.mobile.room.lv.RoomProfileViewModel;
import com.minevo.mobile.room.theme.RoomThemeActivity;
import com.minevo.mobile.room.theme.RoomThemeRepository;
import com.minevo.mobile.room.theme.RoomThemeState;
import com.minevo.mobile.room.theme.RoomThemeViewModel;
import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedActivity;
import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedState;
import com.minevo.mobile.room.theme.customized.RoomThemeCustomizedViewModel;
import com.minevo.mobile.room.theme.renew.RenewRoomThemeState;
import com.minevo.mobile.room.theme.renew.RenewRoomThemeViewModel;
import login.state.InputPhoneState;
import login.state.LoginModuleState;
import login.state.RegisterInfoFillOutState;
import login.state.SelectedLoginModeState;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import creators.ViewModelBuilderFactory;
import creators.ViewModelCreator;

import java.util.Map;
import java.util.Set;

/**
 * Entry point of the chain: builder(), then AppComponentBuilder.build(), yields a SingletonCImpl,
 * and every other component in this file is created from that object.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new builder on each call, so no builder state is shared between callers.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Application component builder used to create SingletonCImpl.
   */
  public static final class AppComponentBuilder {
    /**
     * Private, so the only way to get a builder is DaggerAppComponent.builder().
     */
    private AppComponentBuilder() {
    }

    @Deprecated
    public AppComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
      // Only checks the module for null and returns this builder; the module is not stored and
      // build() does not read it.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ComponentBridge build() {
      // Takes no inputs, so each call returns an independent SingletonCImpl and components from
      // different calls share nothing.
      return new SingletonCImpl();
    }
  }

  /**
   * Application-scoped component implementation.
   */
  private static final class SingletonCImpl extends ComponentBridge {
    /**
     * Alias of this, handed to every child builder so all components in one tree refer to the same
     * singleton component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl() {


    }

    /**
     * Empty body, so the application object gets no members from this component.
     */
    @Override
    public void inject(XChatApplication xChatApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. That builder needs a SavedStateHandleHolder before
      // build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty immutable set, so it holds neither true nor false.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ViewModelBuilderFactory viewModelBuilder() {
      // Each call returns a new builder, and each build() on it yields a separate ViewModelCImpl
      // with its own memoized creators.
      return new ViewModelCBuilder(singletonCImpl);
    }
  }

  /**
   * Activity-retained component builder.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * Parent reference copied into every ActivityRetainedCImpl this builder produces.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() is called, and build() rejects that state.
     */
    private SavedStateHandleHolder activityRetainedModule;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder retainedComponentHandle) {
      // A null holder throws NullPointerException here rather than at build(), and a repeat call
      // replaces the stored holder.
      this.activityRetainedModule = Preconditions.checkNotNull(retainedComponentHandle);
      return this;
    }

    /**
     * Each call returns a new ActivityRetainedCImpl, so building twice from one builder yields two
     * components with separate lifecycle instances.
     */
    @Override
    public CoreServiceBase build() {
      // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(activityRetainedModule, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, activityRetainedModule);
    }
  }

  /**
   * Activity-retained component implementation.
   */
  private static final class ActivityRetainedCImpl extends CoreServiceBase {
    /**
     * Alias of this, passed to the switching provider and to each ActivityCBuilder so children
     * keep this exact retained component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Set once in initialize() and wrapped in DoubleCheck, so every get() returns the same
     * ActivityRetainedLifecycle for this component, even when first calls race.
     */
    private Provider<ActivityRetainedLifecycle> componentProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder retainedComponentHandle) {
      this.singletonCImpl = singletonCImpl;

      // Must run in the constructor so that componentProvider exists before any call to
      // getActivityRetainedLifecycle().
      initialize(retainedComponentHandle);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder retainedComponentHandle) {
      // The id 0 must match case 0 in SwitchingProvider.get(); any other id here would reach the
      // AssertionError default on the first get().
      this.componentProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return componentProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a fresh ActivityCBuilder that shares this retained component, so all
      // activities built from it see one lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Dispatches on an integer id so one class can back each retained-scope binding; this
     * component defines only id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Delegates to Hilt's lifecycle module factory; the DoubleCheck wrapper in
          // componentProvider makes this run at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // initialize() only passes id 0, so this branch is reached only if a provider is built
          // with another id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component builder.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Parent references handed unchanged to the ActivityCImpl built below.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here; a repeat call replaces the earlier
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppFeatureBase build() {
      // Throws IllegalStateException if activity() was never called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity component implementation.
   */
  private static final class ActivityCImpl extends AppFeatureBase {
    /**
     * Alias of this, passed to each FragmentCBuilder so fragments hang off this activity
     * component.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder per call; each fragment built from it shares this activity, retained
      // and singleton component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call with an empty class-to-Boolean map and a fresh
      // ViewModelComponentBuilder that carries only the singleton and retained components, not
      // this activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.<Class<?>, Boolean>of(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * This and the following activity inject methods have empty bodies, so those activities
     * receive no injected members from this component.
     */
    @Override
    public void injectActivity(RoomThemeActivity roomThemeActivity) {
    }

    @Override
    public void injectActivity(RoomThemeCustomizedActivity roomThemeCustomizedActivity) {
    }

    @Override
    public void injectActivity(DebugActivity debugActivity) {
    }

    @Override
    public void inject(RoomFrameActivity roomFrameActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(LoginModuleActivity loginModuleActivity) {
    }
  }

  /**
   * Fragment component builder.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required before build(); fragment(null) throws at once through checkNotNull and a repeat
     * call replaces the stored fragment.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HomeFragmentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each call creates a new FragmentCImpl tied to the activity component given to this
      // builder.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment component implementation.
   */
  private static final class FragmentCImpl extends HomeFragmentBase {
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component, so a fragment gets a factory built the same
      // way as its activity's, though each call still returns a new factory object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Like the activity hooks, these fragment and dialog inject methods have empty bodies.
     */
    @Override
    public void injectDialog(VipPrivilegeSwitchDialog vipPrivilegeSwitchDialog) {
    }

    @Override
    public void inject(SelectedLoginModeFragment selectedLoginModeFragment) {
    }

    @Override
    public void inject(RoomProfileDialog roomProfileDialog) {
    }

    @Override
    public void inject(InputPhoneFragment inputPhoneFragment) {
    }

    @Override
    public void inject(LuckyPullsDialog luckyPullsDialog) {
    }
  }

  /**
   * ViewModel component builder.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this and stateModule must be set before build(); the setters may be called in any order
     * and a later call replaces the earlier value.
     */
    private SavedStateHandle savedStateOwner;

    private ViewModelLifecycle stateModule;

    private ViewModelComponentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateOwner = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle stateModule) {
      this.stateModule = Preconditions.checkNotNull(stateModule);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Each missing input makes build() throw IllegalStateException naming its type,
      // SavedStateHandle checked first.
      Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(stateModule, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateOwner, stateModule);
    }
  }

  /**
   * ViewModel component implementation.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle stateModuleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Empty map, so a lookup of any view-model class here finds no provider.
      return ImmutableMap.<Class<?>, javax.inject.Provider<ViewModel>>of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Also empty, so no class has an assisted factory entry.
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  /**
   * BaseUiContract component builder.
   */
  private static final class ViewModelCBuilder implements ViewModelBuilderFactory {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseUiContract build() {
      // Returns a new ViewModelCImpl per call; creators memoized in one instance are never shared
      // with another.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  /**
   * BaseUiContract component implementation.
   */
  private static final class ViewModelCImpl extends BaseUiContract {
    /**
     * Alias of this, given to each SwitchingProvider so the creators can call this component's
     * use-case factory methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Each of the twelve provider fields is wrapped in SingleCheck, so its creator is built on the
     * first get() and reused afterwards; SingleCheck does not lock, so racing first calls may
     * build more than one creator.
     */
    private Provider<Object> luckyFullsViewModelProvider;

    private Provider<Object> luckyPullsRewardsListViewModelProvider;

    private Provider<Object> luckyPullsRankingsViewModelProvider;

    private Provider<Object> luckyPullsWinningRecordsViewModelProvider;

    private Provider<Object> roomThemeViewModelProvider;

    private Provider<Object> roomThemeCustomizedViewModelProvider;

    private Provider<Object> renewRoomThemeViewModelProvider;

    private Provider<Object> registerInfoFillOutViewModelProvider;

    private Provider<Object> selectedLoginModeViewModelProvider;

    private Provider<Object> inputPhoneViewModelProvider;

    private Provider<Object> loginModuleViewModelProvider;

    private Provider<Object> roomProfileViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run in the constructor so every provider field is set before getViewModelCreators()
      // reads it; an unset field would throw NullPointerException there.
      initialize();

    }

    private GetLuckyPullsRankingsListUseCase getLuckyPullsRankingsListUseCase() {
      // Each call creates a new LuckyPullsRepository, so no two use cases or view models share a
      // repository instance; the other use-case factories below behave the same way.
      return new GetLuckyPullsRankingsListUseCase(new LuckyPullsRepository());
    }

    private GetLuckyPullsRewardsListUseCase getLuckyPullsRewardsListUseCase() {
      return new GetLuckyPullsRewardsListUseCase(new LuckyPullsRepository());
    }

    private GetLuckyPullsWinningRecordsListUseCase getLuckyPullsWinningRecordsListUseCase() {
      return new GetLuckyPullsWinningRecordsListUseCase(new LuckyPullsRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each id must match its case in SwitchingProvider.get(): id 4, for example, selects case 4,
      // which returns the RoomThemeViewModel creator that getViewModelCreators() files under
      // RoomThemeViewModel.class. A wrong id pairs a key with another class's creator, and the raw
      // ViewModelCreator cast does not catch it.
      this.luckyFullsViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 0));
      this.luckyPullsRewardsListViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 1));
      this.luckyPullsRankingsViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 2));
      this.luckyPullsWinningRecordsViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 3));
      this.roomThemeViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 4));
      this.roomThemeCustomizedViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 5));
      this.renewRoomThemeViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 6));
      this.registerInfoFillOutViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 7));
      this.selectedLoginModeViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 8));
      this.inputPhoneViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 9));
      this.loginModuleViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 10));
      this.roomProfileViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 11));
    }

    private LuckyPullsBettingUseCase getLuckyPullsBettingUseCase() {
      // Used only by the LuckyFullsViewModel creator, and called again for each view model it
      // creates.
      return new LuckyPullsBettingUseCase(new LuckyPullsRepository());
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, ViewModelCreator<?, ?>> getViewModelCreators() {
      // The first call forces all twelve providers to build their creators; later calls reuse
      // those creators but assemble a new map each time. Keys must stay distinct, since
      // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key.
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, ViewModelCreator<?, ?>>builderWithExpectedSize(12).put(LuckyFullsViewModel.class, (ViewModelCreator) luckyFullsViewModelProvider.get()).put(LuckyPullsRewardsListViewModel.class, (ViewModelCreator) luckyPullsRewardsListViewModelProvider.get()).put(LuckyPullsRankingsViewModel.class, (ViewModelCreator) luckyPullsRankingsViewModelProvider.get()).put(LuckyPullsWinningRecordsViewModel.class, (ViewModelCreator) luckyPullsWinningRecordsViewModelProvider.get()).put(RoomThemeViewModel.class, (ViewModelCreator) roomThemeViewModelProvider.get()).put(RoomThemeCustomizedViewModel.class, (ViewModelCreator) roomThemeCustomizedViewModelProvider.get()).put(RenewRoomThemeViewModel.class, (ViewModelCreator) renewRoomThemeViewModelProvider.get()).put(RegisterInfoFillOutViewModel.class, (ViewModelCreator) registerInfoFillOutViewModelProvider.get()).put(SelectedLoginModeViewModel.class, (ViewModelCreator) selectedLoginModeViewModelProvider.get()).put(InputPhoneViewModel.class, (ViewModelCreator) inputPhoneViewModelProvider.get()).put(LoginModuleViewModel.class, (ViewModelCreator) loginModuleViewModelProvider.get()).put(RoomProfileViewModel.class, (ViewModelCreator) roomProfileViewModelProvider.get()).build();
    }

    /**
     * Maps an integer id to one creator so a single class backs all twelve providers; it keeps
     * viewModelCImpl so creators can reach the use-case factory methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 11 each return an anonymous creator; any other id falls to the default and
        // throws AssertionError carrying that id.
        switch (id) {
          case 0:
          // Every creator below has the same shape: create() forwards to createViewModel(), which
          // builds a new view model from the given state on each call, so a memoized creator still
          // yields a fresh view model each time.
          return (T) new ViewModelCreator<LuckyFullsViewModel, LuckyPullsState>() {
            @Override
            public LuckyFullsViewModel create(LuckyPullsState state) {
              return createViewModel(state);
            }
            public LuckyFullsViewModel createViewModel(LuckyPullsState state) {
              // Two distinct LuckyPullsRepository instances reach this view model, one inside the
              // betting use case and one passed directly.
              return new LuckyFullsViewModel(state, viewModelCImpl.getLuckyPullsBettingUseCase(), new LuckyPullsRepository());
            }
          };

          case 1:
          return (T) new ViewModelCreator<LuckyPullsRewardsListViewModel, LuckyPullsRewardsListState>() {
            @Override
            public LuckyPullsRewardsListViewModel create(LuckyPullsRewardsListState state) {
              return createViewModel(state);
            }
            public LuckyPullsRewardsListViewModel createViewModel(LuckyPullsRewardsListState state) {
              // The use case comes from its factory method, so each view model here gets its own
              // repository.
              return new LuckyPullsRewardsListViewModel(state, viewModelCImpl.getLuckyPullsRewardsListUseCase());
            }
          };

          case 2:
          return (T) new ViewModelCreator<LuckyPullsRankingsViewModel, LuckyPullsRankingsState>() {
            @Override
            public LuckyPullsRankingsViewModel create(LuckyPullsRankingsState state) {
              return createViewModel(state);
            }
            public LuckyPullsRankingsViewModel createViewModel(LuckyPullsRankingsState state) {
              return new LuckyPullsRankingsViewModel(state, viewModelCImpl.getLuckyPullsRankingsListUseCase());
            }
          };

          case 3:
          return (T) new ViewModelCreator<LuckyPullsWinningRecordsViewModel, LuckyPullsRecordsState>() {
            @Override
            public LuckyPullsWinningRecordsViewModel create(LuckyPullsRecordsState state) {
              return createViewModel(state);
            }
            public LuckyPullsWinningRecordsViewModel createViewModel(LuckyPullsRecordsState state) {
              return new LuckyPullsWinningRecordsViewModel(state, viewModelCImpl.getLuckyPullsWinningRecordsListUseCase());
            }
          };

          case 4:
          return (T) new ViewModelCreator<RoomThemeViewModel, RoomThemeState>() {
            @Override
            public RoomThemeViewModel create(RoomThemeState state) {
              return createViewModel(state);
            }
            public RoomThemeViewModel createViewModel(RoomThemeState state) {
              // Each of the three room-theme creators makes its own RoomThemeRepository, so those
              // view models share no repository.
              return new RoomThemeViewModel(state, new RoomThemeRepository());
            }
          };

          case 5:
          return (T) new ViewModelCreator<RoomThemeCustomizedViewModel, RoomThemeCustomizedState>() {
            @Override
            public RoomThemeCustomizedViewModel create(RoomThemeCustomizedState state) {
              return createViewModel(state);
            }
            public RoomThemeCustomizedViewModel createViewModel(RoomThemeCustomizedState state) {
              return new RoomThemeCustomizedViewModel(state, new RoomThemeRepository());
            }
          };

          case 6:
          return (T) new ViewModelCreator<RenewRoomThemeViewModel, RenewRoomThemeState>() {
            @Override
            public RenewRoomThemeViewModel create(RenewRoomThemeState state) {
              return createViewModel(state);
            }
            public RenewRoomThemeViewModel createViewModel(RenewRoomThemeState state) {
              return new RenewRoomThemeViewModel(state, new RoomThemeRepository());
            }
          };

          case 7:
          return (T) new ViewModelCreator<RegisterInfoFillOutViewModel, RegisterInfoFillOutState>() {
            @Override
            public RegisterInfoFillOutViewModel create(RegisterInfoFillOutState state) {
              return createViewModel(state);
            }
            public RegisterInfoFillOutViewModel createViewModel(RegisterInfoFillOutState state) {
              // A new RegisterInfoFillOutRepository is made for every view model created.
              return new RegisterInfoFillOutViewModel(state, new RegisterInfoFillOutRepository());
            }
          };

          case 8:
          return (T) new ViewModelCreator<SelectedLoginModeViewModel, SelectedLoginModeState>() {
            @Override
            public SelectedLoginModeViewModel create(SelectedLoginModeState state) {
              return createViewModel(state);
            }
            public SelectedLoginModeViewModel createViewModel(SelectedLoginModeState state) {
              // This view model receives only its state; no repository or use case is passed.
              return new SelectedLoginModeViewModel(state);
            }
          };

          case 9:
          return (T) new ViewModelCreator<InputPhoneViewModel, InputPhoneState>() {
            @Override
            public InputPhoneViewModel create(InputPhoneState state) {
              return createViewModel(state);
            }
            public InputPhoneViewModel createViewModel(InputPhoneState state) {
              // The input-phone and login-module creators each make a separate
              // LoginModuleRepository per view model.
              return new InputPhoneViewModel(state, new LoginModuleRepository());
            }
          };

          case 10:
          return (T) new ViewModelCreator<LoginModuleViewModel, LoginModuleState>() {
            @Override
            public LoginModuleViewModel create(LoginModuleState state) {
              return createViewModel(state);
            }
            public LoginModuleViewModel createViewModel(LoginModuleState state) {
              return new LoginModuleViewModel(state, new LoginModuleRepository());
            }
          };

          case 11:
          return (T) new ViewModelCreator<RoomProfileViewModel, RoomProfileState>() {
            @Override
            public RoomProfileViewModel create(RoomProfileState state) {
              return createViewModel(state);
            }
            public RoomProfileViewModel createViewModel(RoomProfileState state) {
              // A new RoomProfileRepository is made for every view model created.
              return new RoomProfileViewModel(state, new RoomProfileRepository());
            }
          };

          // Reached only by an id outside 0 to 11, and initialize() passes none.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
