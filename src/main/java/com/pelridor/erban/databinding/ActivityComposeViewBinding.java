/*
 * Holds the ComposeView and toolbar from the compose-view screen layout and offers static ways to
 * inflate that layout or wrap an already inflated view. The inflate overloads end in
 * inflateInternal with R.layout.activity_compose_view, and the bind overloads end in
 * ViewDataBinding.bind with the same ID. DataBindingUtil's default component is substituted where
 * none is given. The subclass supplies the resolved views through the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * Compose视图窗口布局绑定类
 * 此类对应于布局文件（layout/activity_compose_view.xml）。
 * 使用此类可以避免使用findViewById()来查找视图。
 */
public abstract class ActivityComposeViewBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * The parameter order is composeView, then toolbar, which does not follow slot order: the
   * implementation passes slot 2 first and slot 1 second.
   */
  protected ActivityComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComposeViewBinding>inflateInternal(inflater, R.layout.activity_compose_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComposeViewBinding>inflateInternal(inflater, R.layout.activity_compose_view, null, false, component);
  }

  @NonNull
  public static ActivityComposeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_compose_view, the layout ID
    // passed along here.
    return (ActivityComposeViewBinding)bind(component, view, R.layout.activity_compose_view);
  }
}
