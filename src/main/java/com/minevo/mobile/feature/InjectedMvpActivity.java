package com.minevo.mobile.feature;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * MVP Activity 的公共父类。
 *
 * <p>在 {@link BaseMvpActivity} 的基础上实现 {@link GeneratedComponentManagerHolder}：</p>
 * <ul>
 *   <li>在构造时通过 {@code addOnContextAvailableListener} 注册回调，context 可用后调用 {@code injectActivity()}。</li>
 *   <li>在 {@code onDestroy} 里释放视图模型句柄。</li>
 *   <li>{@code getDefaultViewModelProviderFactory} 经由 {@link DefaultViewModelFactories#getActivityFactory} 包装。</li>
 * </ul>
 */
abstract class InjectedMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends BaseMvpActivity<V, P>
        implements GeneratedComponentManagerHolder {

    /**
     * 当前 Activity 的组件管理器，懒加载创建。
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards only the one-time creation of componentManager in getComponentManager.
     */
    private final Object componentLock = new Object();

    /**
     * This is set before the inject call, so a repeated context-available callback does not inject
     * a second time.
     */
    private boolean injected = false;

    /**
     * 用于管理视图模型的内部组件保留的句柄。
     */
    private SavedStateHandleHolder viewModelHandle;

    /**
     * The listener is registered in the constructor so that it is in place before onCreate.
     * ComponentActivity dispatches context-available from its onCreate.
     */
    InjectedMvpActivity() {
        registerContextListener();
    }

    /**
     * 注册一个上下文监听器，在 Activity context 可用后调用 {@link #injectActivity()} 完成注入。
     */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    /**
     * 当 Application 实现 {@link GeneratedComponentManagerHolder} 时初始化视图模型句柄，需要时传入默认的创建参数。
     */
    private void initViewModelHandle() {
        // A handle is created only when the Application is also a GeneratedComponentManagerHolder. Otherwise
        // viewModelHandle stays null and onDestroy skips clear.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            ActivityComponentManager manager = componentManager();
            viewModelHandle = manager.getSavedStateHandleHolder();
            // Extras are supplied only when the handle asks for them, and they come from the
            // activity's default creation extras.
            if (viewModelHandle.isInvalid()) {
                viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * 返回当前 Activity 的 {@link ActivityComponentManager} 实例，双重检查锁定保证线程安全地懒初始化。
     *
     * @return activity-specific {@link ActivityComponentManager}
     */
    public final ActivityComponentManager componentManager() {
        // The field is volatile, so this unlocked read sees a fully built manager. The second
        // check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * 对 MainActivity 执行注入，只执行一次。
     */
    protected void injectActivity() {
        // generatedComponent() must implement MainActivityInjector and this activity must cast to
        // MainActivity, or a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * 创建一个新的 {@link ActivityComponentManager} 实例，默认返回一个新的 {@link ActivityComponentManager}。
     *
     * @return 一个新的 {@link ActivityComponentManager} 实例。
     */
    protected ActivityComponentManager createComponentManager() {
        // Through getComponentManager this is called at most once per activity, so overrides can
        // supply a different manager.
        return new ActivityComponentManager(this);
    }

    /**
     * 返回组件管理器为当前 Activity 生成的组件。
     *
     * @return 当前 Activity 的生成组件
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * {@inheritDoc}
     *
     * @return 经 {@link DefaultViewModelFactories} 包装后的 {@link ViewModelProvider.Factory}
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, not replaced.
        return DefaultViewModelFactories.getActivityFactory(
                InjectedMvpActivity.this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 ViewModel 句柄
        initViewModelHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelHandle != null) {
            // 释放视图模型句柄
            viewModelHandle.clear();
        }
    }
}
