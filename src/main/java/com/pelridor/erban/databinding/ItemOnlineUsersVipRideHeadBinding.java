/*
 * Gives typed access to the four views of the item_online_users_vip_ride_head layout: two text
 * views, an empty-tip container and a scrolling list. Each static inflate and bind call passes
 * that layout id to ViewDataBinding, which creates the concrete subclass and fills these final
 * fields through the protected constructor, so callers never look views up by id. The root
 * container gets no public field and is reached through getRoot().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.SlideScrollRecyclerView;

public abstract class ItemOnlineUsersVipRideHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView becomeVipTextView;

  @NonNull
  public final AppCompatTextView buyRideTextView;

  /**
   * Filled from the view with id empty_tip_text_view but typed as LinearLayout, so that view in
   * the layout must be a LinearLayout or the cast in the subclass fails.
   */
  @NonNull
  public final LinearLayout emptyTipLayout;

  @NonNull
  public final SlideScrollRecyclerView recyclerView;

  /**
   * Parameters follow this class's field order, not the slot order of the bindings array the
   * subclass takes them from.
   */
  protected ItemOnlineUsersVipRideHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView becomeVipTextView, AppCompatTextView buyRideTextView,
      LinearLayout emptyTipLayout, SlideScrollRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becomeVipTextView = becomeVipTextView;
    this.buyRideTextView = buyRideTextView;
    this.emptyTipLayout = emptyTipLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Give the parent list with attachToRoot false so the root's layout_ attributes are measured
   * against it without attaching the view.
   */
  @NonNull
  public static ItemOnlineUsersVipRideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineUsersVipRideHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next method; the two differ only in whether a parent
   * is given.
   */
  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideHeadBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideHeadBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_head, null, false, component);
  }

  /**
   * Uses the default binding component; the view must be the root of an inflated
   * item_online_users_vip_ride_head.
   */
  public static ItemOnlineUsersVipRideHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineUsersVipRideHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOnlineUsersVipRideHeadBinding)bind(component, view, R.layout.item_online_users_vip_ride_head);
  }
}
