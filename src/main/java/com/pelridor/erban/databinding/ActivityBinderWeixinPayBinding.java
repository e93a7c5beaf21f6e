/*
 * Holds typed references to the six views of the activity_binder_weixin_pay layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * or bind overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload. That overload calls ViewDataBinding with the fixed layout
 * id. A concrete subclass such as ActivityBinderWeixinPayBindingImpl locates the views and passes
 * them through the protected constructor. The fields are final, so they hold the same views for
 * the whole life of the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityBinderWeixinPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinder;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etSmscode;

  @NonNull
  public final RelativeLayout rlySms;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Views arrive in the alphabetical order of the fields, not in their order in the layout.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityBinderWeixinPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinder, TextView btnGetCode, EditText etSmscode, RelativeLayout rlySms,
      AppToolBar toolbar, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinder = btnBinder;
    this.btnGetCode = btnGetCode;
    this.etSmscode = etSmscode;
    this.rlySms = rlySms;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ActivityBinderWeixinPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout_ attributes have no parent
    // LayoutParams to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinderWeixinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBinderWeixinPayBinding>inflateInternal(inflater, R.layout.activity_binder_weixin_pay, null, false, component);
  }

  @NonNull
  public static ActivityBinderWeixinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinderWeixinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBinderWeixinPayBinding>inflateInternal(inflater, R.layout.activity_binder_weixin_pay, parent, attachToParent, component);
  }

  public static ActivityBinderWeixinPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinderWeixinPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_binder_weixin_pay, because the
    // lookup is keyed by that id.
    return (ActivityBinderWeixinPayBinding)bind(component, view, R.layout.activity_binder_weixin_pay);
  }
}
