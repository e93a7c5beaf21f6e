/*
 * Gives typed access to the four views of the item_online_users_vip_ride_body layout: a recycler
 * list, an empty-state text, a level medal view and the root container. Each static inflate or
 * bind call hands the layout id to ViewDataBinding, which builds the concrete subclass and fills
 * these final fields through the protected constructor. Callers then use the fields directly
 * instead of looking views up by id. The fields are assigned once, so a binding stays tied to the
 * view tree it was created for.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.SlideScrollRecyclerView;
import com.minevo.mobile.feature.view.VipLevelMedalView;
import com.minevo.mobile.view.VipExclusiveTextView;

public abstract class ItemOnlineUsersVipRideBodyBinding extends ViewDataBinding {
  @NonNull
  public final SlideScrollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VipExclusiveTextView emptyTextView;

  @NonNull
  public final VipLevelMedalView vipLevelMedalView;

  /**
   * Subclasses pass views they have already resolved from the inflated tree; _localFieldCount
   * tells the base class how many observable fields it must track, and the subclass here passes 0.
   */
  protected ItemOnlineUsersVipRideBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideScrollRecyclerView recyclerView, ConstraintLayout rootLayout,
      VipExclusiveTextView emptyTextView, VipLevelMedalView vipLevelMedalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.emptyTextView = emptyTextView;
    this.vipLevelMedalView = vipLevelMedalView;
  }

  /**
   * Pass the list or other parent with attachToRoot false so the root's layout_ attributes are
   * resolved against it without adding the view to it.
   */
  @NonNull
  public static ItemOnlineUsersVipRideBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the root's layout_ attributes have nothing to resolve against, so this form
   * suits views that code adds elsewhere later.
   */
  @NonNull
  public static ItemOnlineUsersVipRideBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideBodyBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_body, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideBodyBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_body, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the cast in the two-argument form
   * relies on the view coming from item_online_users_vip_ride_body.
   */
  public static ItemOnlineUsersVipRideBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineUsersVipRideBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOnlineUsersVipRideBodyBinding)bind(component, view, R.layout.item_online_users_vip_ride_body);
  }
}
