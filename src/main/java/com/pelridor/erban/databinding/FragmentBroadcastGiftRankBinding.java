/*
 * Typed holder for the broadcast gift-rank layout, exposing its text label, recycler view, refresh
 * layout and status layout. The static bind and inflate methods all target
 * fragment_broadcast_gift_rank. Overloads without a component fill in DataBindingUtil's default
 * component, and the deprecated overloads call ViewDataBinding and cast the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;

public abstract class FragmentBroadcastGiftRankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gmtText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Parameter order (recyclerView, statusLayout, refreshLayout, gmtText) differs from field order.
   * Subclass constructors must follow the parameters, or views of matching types could be swapped.
   */
  protected FragmentBroadcastGiftRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, StatusLayout statusLayout,
      SwipeRefreshLayout refreshLayout, AppCompatTextView gmtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
    this.gmtText = gmtText;
  }

  @NonNull
  public static FragmentBroadcastGiftRankBinding bind(@NonNull View rootView) {
    // Binds an already inflated root of this layout using the default component.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBroadcastGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastGiftRankBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id extends this class.
    return (FragmentBroadcastGiftRankBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_broadcast_gift_rank);
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, then casts to the layout's binding type.
    return (FragmentBroadcastGiftRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast_gift_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBroadcastGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree, which the caller must add to a parent.
    return (FragmentBroadcastGiftRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast_gift_rank, null, false, component);
  }
}
