/*
 * Declares the typed view fields for the common web-view screen layout and the static entry points
 * that create or attach them. Each inflate overload ends in inflateInternal with
 * R.layout.activity_common_web_view, and each bind overload ends in ViewDataBinding.bind with the
 * same layout ID. Where the caller gives no component, DataBindingUtil's default component is
 * filled in. The concrete subclass resolves the views and supplies them to the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * 通用WebView窗口布局绑定类
 * <p>
 * DataBinding自动生成的基类，用于替代findViewById()直接访问视图
 * 提供编译时类型安全的视图引用
 */
public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * The fields are final and set only here, so the subclass must pass each view in this parameter
   * order. The implementation passes 0 for _localFieldCount.
   */
  protected ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolbar, TextView tvMenu, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvMenu = tvMenu;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and with attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebViewBinding>inflateInternal(inflater, R.layout.activity_common_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebViewBinding>inflateInternal(inflater, R.layout.activity_common_web_view, null, false, component);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonWebViewBinding)bind(component, view, R.layout.activity_common_web_view);
  }
}
