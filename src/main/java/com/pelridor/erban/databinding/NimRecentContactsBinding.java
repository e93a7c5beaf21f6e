/*
 * Abstract binding for the nim_recent_contacts layout, exposing an ImageView ivInviteActivity, a
 * RecyclerView rvBaseList, a SwipeRefreshLayout srlBaseRefresh and a StatusLayout. The subclass
 * maps these views and passes them to the constructor. Static entry points either bind an existing
 * root view or inflate the layout; the non-deprecated overloads add DataBindingUtil's default
 * component and delegate to deprecated ones that call ViewDataBinding's bind or inflateInternal
 * with the layout id, then cast the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;

public abstract class NimRecentContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInviteActivity;

  @NonNull
  public final RecyclerView rvBaseList;

  @NonNull
  public final SwipeRefreshLayout srlBaseRefresh;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Receives the views already cast by the subclass; the parameter order here is alphabetical and
   * does not follow their slot numbers in the binding array.
   */
  protected NimRecentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInviteActivity, RecyclerView rvBaseList, SwipeRefreshLayout srlBaseRefresh,
      StatusLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInviteActivity = ivInviteActivity;
    this.rvBaseList = rvBaseList;
    this.srlBaseRefresh = srlBaseRefresh;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static NimRecentContactsBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout; any other view is not a valid input for
    // this lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component; the result is this abstract type, backed at runtime by
    // the generated subclass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimRecentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimRecentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimRecentContactsBinding)bind(component, view, R.layout.nim_recent_contacts);
  }

  @NonNull
  @Deprecated
  public static NimRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with false, a non-null root
    // only supplies layout parameters.
    return (NimRecentContactsBinding)inflateInternal(inflater, R.layout.nim_recent_contacts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NimRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return (NimRecentContactsBinding)inflateInternal(inflater, R.layout.nim_recent_contacts, null, false, component);
  }
}
